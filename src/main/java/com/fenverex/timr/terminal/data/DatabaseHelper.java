/*
 * Opens and maintains the app's local SQLite database through ORMLite. The constructor names the
 * file, sets schema version 13 and supplies a raw-resource table config. Android then calls
 * onCreate on a fresh install, which builds every entity table, or onUpgrade with the stored
 * version, which applies each step above that version in ascending order. onUpgrade records the
 * new version in the shared Preferences only if none of the steps that set needMigration ran.
 * clearDataTables and clearTable empty tables without dropping them, and both turn SQL failures
 * into RuntimeExceptions.
 */
package com.fenverex.timr.terminal.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.CustomField;
import com.fenverex.timr.terminal.data.model.Holiday;
import com.fenverex.timr.terminal.data.model.LastUsedInfo;
import com.fenverex.timr.terminal.data.model.Position;
import com.fenverex.timr.terminal.data.model.ProjectTime;
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry;
import com.fenverex.timr.terminal.data.model.ProjectTimeValidation;
import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.data.model.TeamMember;
import com.fenverex.timr.terminal.data.model.User;
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.WorkingTime;
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry;
import com.fenverex.timr.terminal.data.model.WorkingTimeType;
import com.fenverex.timr.terminal.util.Preferences;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.sql.SQLException;
import java.util.Calendar;

/**
 * Extends OrmLiteSqliteOpenHelper, which supplies the inherited connectionSource that the create
 * and clear methods pass to TableUtils.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The settings store that onUpgrade writes the database version into; it is public and can be
     * reassigned after construction.
     */
    public Preferences preferences;

    public DatabaseHelper(Context context, Preferences preferences) {
        // SQLiteOpenHelper compares this 13 with the version stored in the file to choose between
        // onCreate and onUpgrade. getDatabaseVersion returns the same constant, so changing one
        // means changing the other, and raising it needs a matching oldVersion step in onUpgrade.
        // The raw resource supplies ORMLite's precomputed table configuration.
        super(context, "timrterminal.db", null, 13, R.raw.ormlite_config);
        this.preferences = preferences;
    }

    @Override
    public void onCreate(SQLiteDatabase defaultDB, ConnectionSource connectionSource) {
        // Creates all fifteen entity tables in one pass. onCreate cannot throw the checked
        // SQLException, so any failure is wrapped and rethrown. The helper's surrounding
        // transaction is then not committed, and the database is left without a schema.
        try {
            TableUtils.createTable(connectionSource, WorkTimeCustomFieldDefinition.class);
            TableUtils.createTable(connectionSource, ProjectTimeCustomFieldDefinition.class);

            TableUtils.createTable(connectionSource, CustomField.class);
            TableUtils.createTable(connectionSource, WorkingTime.class);
            TableUtils.createTable(connectionSource, ProjectTime.class);
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, Task.class);
            TableUtils.createTable(connectionSource, WorkingTimeType.class);
            TableUtils.createTable(connectionSource, Holiday.class);
            TableUtils.createTable(connectionSource, LastUsedInfo.class);
            TableUtils.createTable(connectionSource, Position.class);
            TableUtils.createTable(connectionSource, ProjectTimeReducedEntry.class);
            TableUtils.createTable(connectionSource, WorkingTimeReducedEntry.class);
            TableUtils.createTable(connectionSource, TeamMember.class);
            TableUtils.createTable(connectionSource, ProjectTimeValidation.class);
        } catch (SQLException e) {
            // Logs with the class name as the tag before rethrowing, so the open attempt fails
            // instead of continuing with missing tables.
            Log.e(DatabaseHelper.class.getName(), "Can't create database.");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase defaultDB, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Every step sets this to true except the two table rebuilds for versions 7 and 13. At the
        // end it decides whether newVersion is written to Preferences.
        boolean needMigration = false;

        // Each block runs when the stored version is below its number, so the blocks add up.
        // Upgrading from 3 runs the ten steps for 4 through 13 in order, while a database at
        // version 1 runs all eleven.
        if (oldVersion < 2) {
            // Existing users get NULL for fullname because no default is given.
            defaultDB.execSQL("ALTER TABLE user ADD COLUMN fullname VARCHAR");
            needMigration = true;
        }

        if (oldVersion < 4) {
            // There is no step for version 3, so a database at version 2 or 3 starts its upgrade
            // here.
            defaultDB.execSQL("ALTER TABLE teamMember ADD COLUMN lastLogin LONG");
            needMigration = true;
        }

        if (oldVersion < 5) {
            defaultDB.execSQL("ALTER TABLE position ADD COLUMN formattedAddress VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `position` ADD COLUMN `timestampZone` VARCHAR DEFAULT NULL");
            // The device's current time zone is read once and stamped onto existing positions that
            // have a timestamp but no zone yet. Rows without a timestamp keep NULL.
            String timeZoneId = TimeHelper.getTimezoneString(Calendar.getInstance());
            // The zone string is passed as a bind argument rather than concatenated into the SQL.
            defaultDB.execSQL("UPDATE `position` SET `timestampZone` = ? WHERE `timestamp` IS NOT NULL AND `timestampZone` IS NULL", new String[]{timeZoneId});
            needMigration = true;
        }

        if (oldVersion < 6) {
            // Adds three columns to workingTimeType. Existing rows get NULL for
            // nonCreditableDeductible and creditability, and FALSE for initiated.
            defaultDB.execSQL("ALTER TABLE `workingTimeType`" +
                    "ADD COLUMN `nonCreditableDeductible` BIGINT DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `workingTimeType`ADD COLUMN `creditability` DOUBLE DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `workingTimeType`ADD COLUMN `initiated` BOOLEAN DEFAULT FALSE");
            needMigration = true;
        }

        if (oldVersion < 7) {
            // Rebuilds workingTime in four ordered steps: rename it to temp, create the new layout
            // under the old name, copy the rows across, then drop temp.
            String TEMP_WORKING_TIME_TABLE_NAME = "temp";

            defaultDB.execSQL("ALTER TABLE `workingTime` RENAME TO `" + TEMP_WORKING_TIME_TABLE_NAME + "`" );
            // recordId becomes the primary key, so the copy below fails with a constraint error if
            // the old table holds duplicate recordId values.
            defaultDB.execSQL("CREATE TABLE `workingTime` ("
                    + "`workingTimeType_id` VARCHAR,"
                    + "`editUnit`VARCHAR, "
                    + "`recordId` VARCHAR PRIMARY KEY, "
                    + "`breakTime` INTEGER, "
                    + "`changed` SMALLINT,"
                    + "`end` BIGINT, "
                    + "`endTimeZone` VARCHAR, "
                    + "`lastModified` BIGINT,"
                    + "`pausedAt` VARCHAR, "
                    + "`pausedAtTimeZone` VARCHAR,"
                    + "`description` VARCHAR,"
                    + "`start` BIGINT, "
                    + "`startTimeZone` VARCHAR,"
                    + "`deleted` SMALLINT,"
                    + "`version` INTEGER, "
                    + "`lastSyncTime` BIGINT, "
                    + "`endPosition_id` BIGINT, "
                    + "`startPosition_id` BIGINT) ");

            // Names the target columns explicitly, so the copy does not depend on the column order
            // in the CREATE statement above.
            String INSERT_INTO = "INSERT INTO `workingTime` ("
                    + "`workingTimeType_id`, "
                    + "`editUnit`, "
                    + "`recordId`, "
                    + "`breakTime`, "
                    + "`changed`, "
                    + "`end`, "
                    + "`endTimeZone`, "
                    + "`lastModified`, "
                    + "`pausedAt`, "
                    + "`pausedAtTimeZone`, "
                    + "`description`, "
                    + "`start`, "
                    + "`startTimeZone`, "
                    + "`deleted`, `version`, "
                    + "`lastSyncTime`, "
                    + "`endPosition_id`, "
                    + "`startPosition_id`"
                    + ") ";

            // Reads the same eighteen columns in the same order as the insert list. INSERT ...
            // SELECT matches columns by position, so the two lists must stay aligned, and every
            // name here must exist in the old table.
            String SELECT = "SELECT "
                    + "`workingTimeType_id`, "
                    + "`editUnit`, "
                    + "`recordId`, "
                    + "`breakTime`, "
                    + "`changed`, "
                    + "`end`, "
                    + "`endTimeZone`, "
                    + "`lastModified`, "
                    + "`pausedAt`, "
                    + "`pausedAtTimeZone`, "
                    + "`description`, "
                    + "`start`, "
                    + "`startTimeZone`, "
                    + "`deleted`, "
                    + "`version`, "
                    + "`lastSyncTime`, "
                    + "`endPosition_id`, "
                    + "`startPosition_id` "
                    + "FROM `" + TEMP_WORKING_TIME_TABLE_NAME + "`";

            // Copies all rows in one statement before temp is dropped, so the old data still
            // exists if the copy throws.
            defaultDB.execSQL( INSERT_INTO + SELECT);
            // Dropping temp frees that name for the step 13 rebuild, which reuses it.
            defaultDB.execSQL("DROP TABLE `" + TEMP_WORKING_TIME_TABLE_NAME + "`");
        }

        if (oldVersion < 8) {
            // Upgraded databases get this hand-written layout, while fresh installs get whatever
            // the ProjectTimeValidation entity config defines in onCreate. The two need to
            // describe the same columns.
            String CREATE_PROJECT_TIME_VALIDATION = "    CREATE TABLE `projectTimeValidation` (\n" +
                    "    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "    `dateFrom` VARCHAR,\n" +
                    "    `dateTo` VARCHAR,\n" +
                    "    `created` BIGINT,\n" +
                    "    `createdTimeZone` VARCHAR,\n" +
                    "    `lastModified` BIGINT,\n" +
                    "    `lastModifiedTimeZone` VARCHAR,\n" +
                    "    `category` VARCHAR,\n" +
                    "    `projectTime_id` VARCHAR)\n";

            defaultDB.execSQL(CREATE_PROJECT_TIME_VALIDATION);

            // Adds location and address columns to task, all NULL for existing rows.
            // locationRestrictionRadius has no default, so it is NULL as well.
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN latitude REAL  DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN longitude REAL  DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN geohash VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN address VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN city VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN zipCode VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN state VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN country VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE task ADD COLUMN locationRestrictionRadius INTEGER");
            needMigration = true;
        }

        if (oldVersion < 9) {
            defaultDB.execSQL("ALTER TABLE `task`" +
                "ADD COLUMN `start` VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `task`" +
                "ADD COLUMN `end` VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `task`" +
                "ADD COLUMN `lockDate` VARCHAR DEFAULT NULL");

            // remove tables for car
            defaultDB.execSQL("DROP TABLE `car`");
            defaultDB.execSQL("DROP TABLE `driveLog`");
            defaultDB.execSQL("DROP TABLE `driveLogCustomFieldDefinition`");

            needMigration = true;
        }

        if (oldVersion < 10) {
            // Existing working time types get archived = FALSE from the column default.
            defaultDB.execSQL("ALTER TABLE `workingTimeType`" +
                    "ADD COLUMN `archived` BOOLEAN DEFAULT FALSE");
            needMigration = true;
        }

        if (oldVersion < 11) {
            // Creates the holidays table for upgraded installs. The id autoincrements and halfDay
            // defaults to FALSE.
            String CREATE_HOLIDAY = "    CREATE TABLE `holidays` (\n" +
                    "    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "    `date` VARCHAR,\n" +
                    "    `description` VARCHAR,\n" +
                    "    `halfDay` BOOLEAN DEFAULT FALSE)\n";

            defaultDB.execSQL(CREATE_HOLIDAY);
            needMigration = true;
        }

        if (oldVersion < 12) {
            // Adds three custom field columns to task, all NULL for existing rows.
            defaultDB.execSQL("ALTER TABLE `task` " +
                    "ADD COLUMN `customField1` VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `task` " +
                    "ADD COLUMN `customField2` VARCHAR DEFAULT NULL");
            defaultDB.execSQL("ALTER TABLE `task` " +
                    "ADD COLUMN `customField3` VARCHAR DEFAULT NULL");
            needMigration = true;
        }
        
        // Runs for every database below 13, including one that was just rebuilt at step 7. That
        // step dropped its temp table, so the name is free again here.
        if (oldVersion < 13) {
            // rename breakTime column to breakTimeManual
            String TEMP_WORKING_TIME_TABLE_NAME = "temp";

            defaultDB.execSQL("ALTER TABLE `workingTime` RENAME TO `" + TEMP_WORKING_TIME_TABLE_NAME + "`" );
            // Same layout as step 7 except that breakTime is now breakTimeManual.
            defaultDB.execSQL("CREATE TABLE `workingTime` (\n" +
                    "     `workingTimeType_id` VARCHAR,\n" +
                    "     `editUnit` VARCHAR,\n" +
                    "     `recordId` VARCHAR PRIMARY KEY,\n" +
                    "     `breakTimeManual` INTEGER,\n" +
                    "     `changed` SMALLINT,\n" +
                    "     `end` BIGINT,\n" +
                    "     `endTimeZone` VARCHAR,\n" +
                    "     `lastModified` BIGINT,\n" +
                    "     `pausedAt` VARCHAR,\n" +
                    "     `pausedAtTimeZone` VARCHAR,\n" +
                    "     `description` VARCHAR,\n" +
                    "     `start` BIGINT,\n" +
                    "     `startTimeZone` VARCHAR,\n" +
                    "     `deleted` SMALLINT,\n" +
                    "     `version` INTEGER,\n" +
                    "     `lastSyncTime` BIGINT,\n" +
                    "     `endPosition_id` BIGINT,\n" +
                    "     `startPosition_id` BIGINT\n" +
                    " )\n");

            String INSERT_INTO = "INSERT INTO `workingTime` (\n" +
                    "    `workingTimeType_id`,\n" +
                    "    `editUnit`,\n" +
                    "    `recordId`,\n" +
                    "    `breakTimeManual`,\n" +
                    "    `changed`,\n" +
                    "    `end`,\n" +
                    "    `endTimeZone`,\n" +
                    "    `lastModified`,\n" +
                    "    `pausedAt`,\n" +
                    "    `pausedAtTimeZone`,\n" +
                    "    `description`,\n" +
                    "    `start`,\n" +
                    "    `startTimeZone`,\n" +
                    "    `deleted`,\n" +
                    "    `version`,\n" +
                    "    `lastSyncTime`,\n" +
                    "    `endPosition_id`,\n" +
                    "    `startPosition_id`\n" +
                    ")\n";

            // The SELECT still reads breakTime from the old table, and matching by position writes
            // it into breakTimeManual. A row with breakTime 30 ends up with breakTimeManual 30.
            String SELECT = "SELECT\n" +
                    "    `workingTimeType_id`,\n" +
                    "    `editUnit`,\n" +
                    "    `recordId`,\n" +
                    "    `breakTime`,\n" +
                    "    `changed`,\n" +
                    "    `end`,\n" +
                    "    `endTimeZone`,\n" +
                    "    `lastModified`,\n" +
                    "    `pausedAt`,\n" +
                    "    `pausedAtTimeZone`,\n" +
                    "    `description`,\n" +
                    "    `start`,\n" +
                    "    `startTimeZone`,\n" +
                    "    `deleted`,\n" +
                    "    `version`,\n" +
                    "    `lastSyncTime`,\n" +
                    "    `endPosition_id`,\n" +
                    "    `startPosition_id`\n" +
                    "FROM `" + TEMP_WORKING_TIME_TABLE_NAME + "`\n";

            defaultDB.execSQL( INSERT_INTO + SELECT);
            // The workingTime copy has to be dropped here, before projectTime is renamed to the
            // same temp name below.
            defaultDB.execSQL("DROP TABLE `" + TEMP_WORKING_TIME_TABLE_NAME + "`");

            // same for projectTime
            String TEMP_PROJECT_TIME_TABLE_NAME = "temp";
            defaultDB.execSQL("ALTER TABLE `projectTime` RENAME TO `" + TEMP_PROJECT_TIME_TABLE_NAME + "`" );
            // projectTime gets the same rebuild, with task_id and billable in place of
            // workingTimeType_id and editUnit.
            defaultDB.execSQL("CREATE TABLE `projectTime` (\n" +
                    "     `task_id` VARCHAR,\n" +
                    "     `billable` SMALLINT,\n" +
                    "     `recordId` VARCHAR PRIMARY KEY,\n" +
                    "     `breakTimeManual` INTEGER,\n" +
                    "     `changed` SMALLINT,\n" +
                    "     `end` BIGINT,\n" +
                    "     `endTimeZone` VARCHAR,\n" +
                    "     `lastModified` BIGINT,\n" +
                    "     `pausedAt` VARCHAR,\n" +
                    "     `pausedAtTimeZone` VARCHAR,\n" +
                    "     `description` VARCHAR,\n" +
                    "     `start` BIGINT,\n" +
                    "     `startTimeZone` VARCHAR,\n" +
                    "     `deleted` SMALLINT,\n" +
                    "     `version` INTEGER,\n" +
                    "     `lastSyncTime` BIGINT,\n" +
                    "     `endPosition_id` BIGINT,\n" +
                    "     `startPosition_id` BIGINT\n" +
                    " )\n");

            INSERT_INTO = "INSERT INTO `projectTime` (\n" +
                    "    `task_id`,\n" +
                    "    `billable`,\n" +
                    "    `recordId`,\n" +
                    "    `breakTimeManual`,\n" +
                    "    `changed`,\n" +
                    "    `end`,\n" +
                    "    `endTimeZone`,\n" +
                    "    `lastModified`,\n" +
                    "    `pausedAt`,\n" +
                    "    `pausedAtTimeZone`,\n" +
                    "    `description`,\n" +
                    "    `start`,\n" +
                    "    `startTimeZone`,\n" +
                    "    `deleted`,\n" +
                    "    `version`,\n" +
                    "    `lastSyncTime`,\n" +
                    "    `endPosition_id`,\n" +
                    "    `startPosition_id`\n" +
                    ")\n";

            // Again eighteen columns read by position: breakTime feeds breakTimeManual, so this
            // list and the insert list must stay in the same order.
            SELECT = "SELECT\n" +
                    "    `task_id`,\n" +
                    "    `billable`,\n" +
                    "    `recordId`,\n" +
                    "    `breakTime`,\n" +
                    "    `changed`,\n" +
                    "    `end`,\n" +
                    "    `endTimeZone`,\n" +
                    "    `lastModified`,\n" +
                    "    `pausedAt`,\n" +
                    "    `pausedAtTimeZone`,\n" +
                    "    `description`,\n" +
                    "    `start`,\n" +
                    "    `startTimeZone`,\n" +
                    "    `deleted`,\n" +
                    "    `version`,\n" +
                    "    `lastSyncTime`,\n" +
                    "    `endPosition_id`,\n" +
                    "    `startPosition_id`\n" +
                    "FROM `" + TEMP_PROJECT_TIME_TABLE_NAME + "`\n";

            defaultDB.execSQL(INSERT_INTO + SELECT);
            defaultDB.execSQL("DROP TABLE `" + TEMP_PROJECT_TIME_TABLE_NAME + "`");
        }

        // Upgrading from 12 runs only step 13, which leaves needMigration false, so 13 is recorded
        // here. Upgrading from 11 also runs step 12, which sets the flag, so nothing is recorded.
        if (!needMigration) {
            preferences.setDatabaseVersion(newVersion);
        }
    }

    /**
     * Empties thirteen data tables but keeps their schema. LastUsedInfo and TeamMember are not in
     * the list, so their rows survive. No transaction is opened here, so a failure partway leaves
     * the tables cleared before it already empty.
     */
    public void clearDataTables() {
        try {
            TableUtils.clearTable(connectionSource, WorkingTime.class);
            TableUtils.clearTable(connectionSource, ProjectTime.class);
            TableUtils.clearTable(connectionSource, CustomField.class);
            TableUtils.clearTable(connectionSource, User.class);
            TableUtils.clearTable(connectionSource, Task.class);
            TableUtils.clearTable(connectionSource, WorkingTimeType.class);
            TableUtils.clearTable(connectionSource, WorkTimeCustomFieldDefinition.class);
            TableUtils.clearTable(connectionSource, ProjectTimeCustomFieldDefinition.class);
            TableUtils.clearTable(connectionSource, Position.class);

            TableUtils.clearTable(connectionSource, Holiday.class);
            TableUtils.clearTable(connectionSource, ProjectTimeReducedEntry.class);
            TableUtils.clearTable(connectionSource, WorkingTimeReducedEntry.class);
            TableUtils.clearTable(connectionSource, ProjectTimeValidation.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases.");
            throw new RuntimeException(e);
        }
    }

    /**
     * Empties the table of a single entity class. An SQLException, for example when that table
     * does not exist, is rethrown unchecked after logging.
     */
    public void clearTable(Class<?> entity) {
        try {
            TableUtils.clearTable(connectionSource, entity);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases.");
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the same constant that is passed to the constructor, not a value read from the
     * database file.
     */
    public int getDatabaseVersion() {
        return 13;
    }
}
