/*
 * Builds the data-access wrappers. Each provider asks DatabaseHelper for the ORMLite Dao of one
 * model class and passes it to the matching wrapper's constructor. The model class given to getDao
 * decides which table the wrapper reads and writes, so each wrapper depends on DatabaseHelper
 * already being available. No provider keeps state of its own, and none shares a Dao with another
 * provider.
 */
package com.fenverex.timr.terminal.dependencyinjection

import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.dao.CustomFieldDao
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.PositionDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.dao.UserDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.Holiday
import com.fenverex.timr.terminal.data.model.LastUsedInfo
import com.fenverex.timr.terminal.data.model.Position
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.data.model.User
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeType

class DataModule {

    /**
     * Every provider below has this shape; swapping the class literal would point the wrapper at
     * another entity's table.
     */
    fun provideCustomFieldDao(databaseHelper: DatabaseHelper): CustomFieldDao {
        return CustomFieldDao(databaseHelper.getDao(CustomField::class.java))
    }

    fun provideHolidayDao(databaseHelper: DatabaseHelper): HolidayDao {
        return HolidayDao(databaseHelper.getDao(Holiday::class.java))
    }

    fun provideLastUsedInfoDao(databaseHelper: DatabaseHelper): LastUsedInfoDao {
        return LastUsedInfoDao(databaseHelper.getDao(LastUsedInfo::class.java))
    }

    fun providePositionDao(databaseHelper: DatabaseHelper): PositionDao {
        return PositionDao(databaseHelper.getDao(Position::class.java))
    }

    /**
     * Named without the Dao suffix, unlike most providers here, yet it still returns the DAO for
     * ProjectTimeCustomFieldDefinition rows.
     */
    fun provideProjectTimeCustomFieldDefinitions(databaseHelper: DatabaseHelper): ProjectTimeCustomFieldDefinitionsDao {
        return ProjectTimeCustomFieldDefinitionsDao(databaseHelper.getDao(ProjectTimeCustomFieldDefinition::class.java))
    }

    fun provideProjectTimeDao(databaseHelper: DatabaseHelper): ProjectTimeDao {
        return ProjectTimeDao(databaseHelper.getDao(ProjectTime::class.java))
    }

    /**
     * Serves the reduced project time table, which is separate from the full ProjectTime table
     * served by the provider above.
     */
    fun provideProjectTimeReducedEntryDao(databaseHelper: DatabaseHelper): ProjectTimeReducedEntryDao {
        return ProjectTimeReducedEntryDao(databaseHelper.getDao(ProjectTimeReducedEntry::class.java))
    }

    fun provideTaskDao(databaseHelper: DatabaseHelper): TaskDao {
        return TaskDao(databaseHelper.getDao(Task::class.java))
    }

    fun provideTeamMemberDao(databaseHelper: DatabaseHelper): TeamMemberDao {
        return TeamMemberDao(databaseHelper.getDao(TeamMember::class.java))
    }

    fun provideUserDao(databaseHelper: DatabaseHelper): UserDao {
        return UserDao(databaseHelper.getDao(User::class.java))
    }

    /**
     * The DAO is paired with the model class WorkTimeCustomFieldDefinition, spelled differently
     * from the DAO's own name.
     */
    fun provideWorkingTimeCustomFieldDefinitions(databaseHelper: DatabaseHelper): WorkingTimeCustomFieldDefinitionsDao {
        return WorkingTimeCustomFieldDefinitionsDao(databaseHelper.getDao(WorkTimeCustomFieldDefinition::class.java))
    }

    /**
     * Serves full WorkingTime rows, the same local model that WorkingTimeReducedEntry can be built
     * from.
     */
    fun provideWorkingTimeDao(databaseHelper: DatabaseHelper): WorkingTimeDao {
        return WorkingTimeDao(databaseHelper.getDao(WorkingTime::class.java))
    }

    /**
     * Serves WorkingTimeReducedEntry rows, which ORMLite instantiates through that class's empty
     * constructor before filling the fields.
     */
    fun provideWorkingTimeReducedEntryDao(databaseHelper: DatabaseHelper): WorkingTimeReducedEntryDao {
        return WorkingTimeReducedEntryDao(databaseHelper.getDao(WorkingTimeReducedEntry::class.java))
    }

    /**
     * WorkingTimeReducedEntry rows point into this table through their foreign workingTimeType
     * column.
     */
    fun provideWorkingTimeTypeDao(databaseHelper: DatabaseHelper): WorkingTimeTypeDao {
        return WorkingTimeTypeDao(databaseHelper.getDao(WorkingTimeType::class.java))
    }
}
