/*
 * Finds the running working time and the working times that changed since their last sync.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.j256.ormlite.stmt.ColumnArg
import com.fenverex.timr.terminal.data.model.WorkingTime

class WorkingTimeDao(dao: Dao<WorkingTime, String>) : RuntimeExceptionDao<WorkingTime, String>(dao) {
    /**
     * Matches an entry with no end that is not deleted; if several match, whichever row the
     * database returns first wins.
     */
    val runningWorkingTime: WorkingTime?
        get() = queryBuilder().where().isNull("end").and()
            .eq("deleted", false)
            .queryForFirst()

    /**
     * Clauses nest left to right as ((lastModified after lastSyncTime OR never synced) AND not
     * deleted) OR end is null, so running entries come back even when deleted or already synced;
     * the oldest change comes first.
     */
    val unsyncedNotDeletedAndRunningWorkingTimes: List<WorkingTime>
        get() = queryBuilder().orderBy("lastModified", true)
            .where()
            .gt("lastModified", ColumnArg("lastSyncTime"))
            .or().isNull("lastSyncTime")
            .and()
            .eq("deleted", false)
            .or()
            .isNull("end")
            .query()
}
