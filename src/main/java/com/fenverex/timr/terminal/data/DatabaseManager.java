/*
 * Central write and query layer for working-time and project-time records, built on ORMLite DAOs:
 * it stamps sync timestamps, keeps each record's start and end positions and custom fields in step
 * with the record row, and picks the next record that needs uploading. Every public method is
 * synchronized on the manager, so a multi-step write (old positions deleted, custom fields saved,
 * row updated) never interleaves with another caller's use of the same instance. A record counts
 * as pending sync when lastModified is later than lastSyncTime or lastSyncTime is null.
 * handleUserInitiatedFlag sets these two dates so that device-made changes pass that test and
 * other changes are marked as already synced. User-initiated creates and updates end by enqueueing
 * a background sync.
 */
package com.fenverex.timr.terminal.data;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.stmt.ColumnArg;
import com.j256.ormlite.stmt.QueryBuilder;
import com.fenverex.timr.terminal.data.dao.CustomFieldDao;
import com.fenverex.timr.terminal.data.dao.PositionDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.ProjectTime;
import com.fenverex.timr.terminal.data.model.Record;
import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.data.model.WorkingTime;
import com.fenverex.timr.terminal.data.model.WorkingTimeType;
import com.fenverex.timr.terminal.syncservice.SyncOptions;
import com.fenverex.timr.terminal.syncservice.SyncWorker;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseManager {
  private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseManager.class);
  /**
   * Used only to enqueue the background sync after user-initiated writes.
   */
  private final Context context;

  /**
   * Receives the table-clearing calls; the constructor also asks it for a writable database before
   * any DAO is used.
   */
  private final DatabaseHelper helper;
  private final WorkingTimeTypeDao workingTimeTypeDao;
  private final WorkingTimeDao workingTimeDao;
  private final CustomFieldDao customFieldDao;
  private final WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao;
  private final ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao;
  private final PositionDao positionDao;
  private final WorkingTimeReducedEntryDao workingTimeReducedEntryDao;
  private final TaskDao taskDao;
  private final ProjectTimeDao projectTimeDao;
  private final ProjectTimeReducedEntryDao projectTimeReducedEntryDao;


  public DatabaseManager(Context context,
      DatabaseHelper helper,
      WorkingTimeTypeDao workingTimeTypeDao,
      WorkingTimeDao workingTimeDao,
      CustomFieldDao customFieldDao,
      WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao,
      PositionDao positionDao,
      WorkingTimeReducedEntryDao workingTimeReducedEntryDao,
      TaskDao taskDao,
      ProjectTimeDao projectTimeDao,
      ProjectTimeReducedEntryDao projectTimeReducedEntryDao) {
    this.context = context;
    this.helper = helper;
    this.workingTimeTypeDao = workingTimeTypeDao;
    this.workingTimeDao = workingTimeDao;
    this.customFieldDao = customFieldDao;
    this.workingTimeCustomFieldDefinitionsDao = workingTimeCustomFieldDefinitionsDao;
    this.projectTimeCustomFieldDefinitionsDao = projectTimeCustomFieldDefinitionsDao;
    this.positionDao = positionDao;
    this.workingTimeReducedEntryDao = workingTimeReducedEntryDao;
    this.taskDao = taskDao;
    this.projectTimeDao = projectTimeDao;
    this.projectTimeReducedEntryDao = projectTimeReducedEntryDao;

    // Check if helper is opened
    helper.getWritableDatabase();
  }

  /**
   * Mutates and returns the same object. Example for a device edit: now is 10,000 ms and the
   * stored lastSyncTime is 12,000 ms; lastModified becomes 10,000, lastSyncTime is pulled back to
   * 9,999, and lastModified > lastSyncTime now holds, so the sync query finds the record. For any
   * other change, lastSyncTime is copied from lastModified, so the two are equal and the gt test
   * fails; if lastModified is null, lastSyncTime becomes null and the isNull branch still matches.
   */
  private Record handleUserInitiatedFlag(Record record, boolean isUserInitiated) {
    /*
      Changes initiated on the device are subject to sync, so lastModified is set to now.
      All other database operations (e.g. updates synced from the backend) are not subject to sync.
    */
    if (isUserInitiated) {
      record.setLastModified(new Date());
      // A null lastSyncTime already marks the record as unsynced, so only a set one needs
      // adjusting.
      if (record.getLastSyncTime() != null) {
        if (record.getLastModified().before(record.getLastSyncTime())) {
          LOGGER.debug("for recordId= " + record.getRecordId() + " lastSync IS AFTER lastModified! setting old lastSync (" + record.getLastSyncTime().getTime() + ") to: " + (record.getLastModified().getTime() - 1));

          record.setLastSyncTime(new Date(record.getLastModified().getTime() - 1));
        }
      }
    } else {
      /*
        Initial creation or updates that are not made in the app are not subject to sync.
       */
      record.setLastSyncTime(record.getLastModified());
    }
    return record;
  }

  /**
   * First deletes the stored positions of the record with the given record's id, then creates the
   * given record's positions. For types other than WorkingTime or ProjectTime nothing is deleted.
   */
  private void updatePositionsForRecord(Record record) {
    // Delete the stored start & end positions of this record.
    Record storedRecord = getRecordById(record);
    // The lookup reads the row as currently stored, which is why both updateRecord overloads call
    // this before updating the row. A record that is not yet stored, or that is of another type,
    // yields null here, and only the create steps below run.
    if (storedRecord != null) {
      if (storedRecord.getStartPosition() != null) {
        positionDao.delete(storedRecord.getStartPosition());
      }
      if (storedRecord.getEndPosition() != null) {
        positionDao.delete(storedRecord.getEndPosition());
      }
    }

    // Positions are inserted again after the old rows were removed, rather than being updated in
    // place.
    if (record.getStartPosition() != null) {
      positionDao.create(record.getStartPosition());
    }
    if (record.getEndPosition() != null) {
      positionDao.create(record.getEndPosition());
    }
  }

  /**
   * Delegates to the helper. Being synchronized, it cannot run in the middle of a record write
   * made through this manager.
   */
  public synchronized void clearDataTables() {
    helper.clearDataTables();
  }

  public synchronized void clearTable(Class recordClass) {
    helper.clearTable(recordClass);
  }

  public synchronized void createRecord(Record record, boolean isUserInitiated) {
    LOGGER.debug("create record (user initiated -> " + (isUserInitiated ? "yes" : "no") + "): " + record);
    // A caller may pass a record that already has an id; only a missing id is filled with a random
    // UUID.
    if (record.getRecordId() == null) {
      record.setRecordId(UUID.randomUUID().toString());
    }

    record = handleUserInitiatedFlag(record, isUserInitiated);

    // update customFields before saving the record
    customFieldDao.updateCustomFieldsForRecord(record);

    // Only WorkingTime and ProjectTime get a row inserted; any other Record subtype still goes
    // through the timestamp and custom-field steps above.
    if (record instanceof WorkingTime) {
      WorkingTime workingTime = (WorkingTime) record;
      // Swaps the type object on the record for the stored one with the same workingTimeTypeId; if
      // none is stored, the object passed in is kept.
      List<WorkingTimeType> type = workingTimeTypeDao.queryForEq("workingTimeTypeId",
              workingTime.getWorkingTimeType().getWorkingTimeTypeId());
      if (!type.isEmpty()) {
        workingTime.setWorkingTimeType(type.get(0));
      }

      workingTimeDao.create(workingTime);
    } else if (record instanceof ProjectTime) {
      ProjectTime projectTime = (ProjectTime) record;
      // The same swap for the project time's task, looked up by taskId.
      List<Task> type = taskDao.queryForEq("taskId",
              projectTime.getTask().getTaskId());
      if (!type.isEmpty()) {
        projectTime.setTask(type.get(0));
      }
      projectTimeDao.create(projectTime);
    }

    LOGGER.debug("created " + record.getClass().getSimpleName() + " with id=" + record.getRecordId());

    // Only device-made records trigger an upload; records written from other sources do not.
    if (isUserInitiated) {
      LOGGER.info("start sync service");
      SyncWorker.enqueueSync(context, SyncOptions.NO_REFRESH_NEEDED, SyncWorker.EnqueueReason.RECORD_CREATED);
    }
  }

  public synchronized void deleteRecord(Record record, boolean isUserInitiated) {
    if (record == null) {
      return;
    }

    // A non-user delete removes the custom fields, the row and both positions at once. A user
    // delete only sets the deleted flag and goes through updateRecord with isUserInitiated true.
    // That call stamps lastModified and keeps the row, so the record stays pending for sync. It
    // also enqueues a sync with reason RECORD_UPDATED.
    if (!isUserInitiated) {
      customFieldDao.delete(record.getCustomFields());

      if(record instanceof WorkingTime) {
        workingTimeDao.delete((WorkingTime) record);
      } else if(record instanceof ProjectTime) {
        projectTimeDao.delete((ProjectTime) record);
      }

      if (record.getStartPosition() != null) {
        positionDao.delete(record.getStartPosition());
      }
      if (record.getEndPosition() != null) {
        positionDao.delete(record.getEndPosition());
      }
    } else {
      record.setDeleted(true);
      updateRecord(record, true);
    }
  }

  /**
   * Returns the definitions in ascending fieldNumber order. It returns null for any class other
   * than WorkingTime or ProjectTime, and null after a SQLException, which is logged and reported
   * to Crashlytics, so callers must handle null.
   */
  public synchronized List<? extends CustomFieldDefinition> getCustomFieldDefinitionsByRecordType(Class recordClass) {
    try {
      if(recordClass == WorkingTime.class) {
        return workingTimeCustomFieldDefinitionsDao.queryBuilder().orderBy("fieldNumber", true).query();
      } else if(recordClass == ProjectTime.class) {
        return projectTimeCustomFieldDefinitionsDao.queryBuilder().orderBy("fieldNumber", true).query();
      }
    } catch(SQLException e) {
      LOGGER.error("failed to get customfield definitions", e);
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    return null;
  }

  /**
   * Returns null for unsupported classes, when no row is pending, or after a SQLException.
   */
  public synchronized Record getOldestRecordWithSyncNeeded(Class recordClass) {
    QueryBuilder returnQueryBuilder;
    Record returnRecord = null;
    try {
      if(recordClass == WorkingTime.class) {
        returnQueryBuilder = workingTimeDao.queryBuilder();
      } else if(recordClass == ProjectTime.class){
        returnQueryBuilder = projectTimeDao.queryBuilder();
      } else {
        return null;
      }


      // Ascending lastModified plus queryForFirst yields the oldest pending row. ColumnArg
      // compares the two columns of the same row rather than a fixed value. For example,
      // lastModified 5,000 with lastSyncTime 4,000 matches, equal values do not, and a null
      // lastSyncTime matches whatever lastModified holds.
      returnQueryBuilder.orderBy("lastModified", true).where()
          .gt("lastModified", new ColumnArg("lastSyncTime"))
          .or()
          .isNull("lastSyncTime");

      returnRecord = (Record) returnQueryBuilder.queryForFirst();

    } catch (SQLException ex) {
      FirebaseCrashlytics.getInstance().recordException(ex);
      LOGGER.error("failed to get working time", ex);
    }

    return returnRecord;
  }

  public synchronized Record getRecordById(Record record) {
    if(record instanceof WorkingTime) {
      return workingTimeDao.queryForId(record.getRecordId());
    } else if(record instanceof ProjectTime) {
      return projectTimeDao.queryForId(record.getRecordId());
    }

    return null;
  }

  /**
   * Working times take precedence: a project time is returned only when no working time is
   * pending.
   */
  public synchronized Record getRecordToSync() {
    Record record = getOldestRecordWithSyncNeeded(WorkingTime.class);
    if (record == null) {
      record = getOldestRecordWithSyncNeeded(ProjectTime.class);
    }

    return record;
  }

  public synchronized long getRecordToSyncCount() {

    long workingTimeSyncCount = 0;
    long projectTimeSyncCount = 0;

    try {
      @SuppressWarnings("unchecked")
      QueryBuilder<WorkingTime, String> workingTimePreparedQuery = workingTimeDao.queryBuilder();
      @SuppressWarnings("unchecked")
      QueryBuilder<ProjectTime, String> projectTimePreparedQuery = projectTimeDao.queryBuilder();

      // The same pending condition as getOldestRecordWithSyncNeeded, counted per table; 2 pending
      // working times and 3 pending project times give 5.
      workingTimePreparedQuery.where().gt("lastModified", new ColumnArg("lastSyncTime")).or().isNull("lastSyncTime");
      projectTimePreparedQuery.where().gt("lastModified", new ColumnArg("lastSyncTime")).or().isNull("lastSyncTime");

      workingTimeSyncCount = workingTimePreparedQuery.countOf();
      projectTimeSyncCount = projectTimePreparedQuery.countOf();

    } catch(SQLException ex) {
      FirebaseCrashlytics.getInstance().recordException(ex);
      LOGGER.error("failed to get count", ex);
      // A failure in either count gives 0, even if the other count already succeeded.
      return 0;
    }

    return workingTimeSyncCount + projectTimeSyncCount;
  }

  /**
   * The argument only selects the table; none of its field values are used in the lookup.
   */
  public synchronized Record getRunningRecord(Record record) {
    if(record instanceof WorkingTime) {
      return workingTimeDao.getRunningWorkingTime();
    } else if(record instanceof ProjectTime) {
      return projectTimeDao.getRunningProjectTime();
    }

    return null;
  }

  /**
   * Reloads the stored column values into the given object; other Record types are left untouched.
   */
  public synchronized void refreshRecord(Record record) {
    if(record instanceof WorkingTime) {
      workingTimeDao.refresh((WorkingTime) record);
    } else if(record instanceof ProjectTime) {
      projectTimeDao.refresh((ProjectTime) record);
    }
  }

  public synchronized void updateRecord(Record record, boolean isUserInitiated) {
     LOGGER.debug("update record (user initiated -> " + (isUserInitiated ? "yes" : "no") + "): " + record);

     // Timestamps are set first so that the row written below carries them.
     record = handleUserInitiatedFlag(record, isUserInitiated);

     // Must run before the row update, because it reads the still-stored row to find the old
     // positions to delete.
     updatePositionsForRecord(record);

    // customFields are updated before the record itself
    customFieldDao.updateCustomFieldsForRecord(record);

     // And now update the record itself.
    if(record instanceof WorkingTime) {
      workingTimeDao.update((WorkingTime) record);
    } else if(record instanceof ProjectTime) {
      projectTimeDao.update((ProjectTime) record);
    }

     LOGGER.info("updated record with id=" + record.getRecordId() + " version=" + record.getVersion() + " userInitiated=" + isUserInitiated);

     if (isUserInitiated) {
       LOGGER.info("start sync service because record was updated on user action");
       SyncWorker.enqueueSync(context, SyncOptions.NO_REFRESH_NEEDED, SyncWorker.EnqueueReason.RECORD_UPDATED);
     }
  }

  /**
   * Writes the positions and the row only. lastModified and lastSyncTime stay as the caller set
   * them, custom fields are not saved, and no sync is enqueued.
   */
  public synchronized void updateRecord(Record record) {
    LOGGER.debug("updated record: " + record);

    updatePositionsForRecord(record);

    // And now update the record itself.
    if(record instanceof WorkingTime) {
      workingTimeDao.update((WorkingTime) record);
    } else if(record instanceof ProjectTime) {
      projectTimeDao.update((ProjectTime) record);
    }

  }
}
