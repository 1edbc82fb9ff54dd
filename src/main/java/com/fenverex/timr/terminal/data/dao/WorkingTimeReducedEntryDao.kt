/*
 * Reads reduced working-time entries through ORMLite's RuntimeExceptionDao, which rethrows SQL
 * errors as runtime exceptions. Every query keeps only entries whose end or start lies before the
 * current moment, so running or future entries are left out.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import java.util.Date

class WorkingTimeReducedEntryDao(dao: Dao<WorkingTimeReducedEntry, String>) :
    RuntimeExceptionDao<WorkingTimeReducedEntry, String>(dao) {
    /**
     * Sorting by end descending after filtering end < now returns the entry that finished most
     * recently, or null when none has ended.
     */
    fun getLastWorkingTimeReducedEntry(): WorkingTimeReducedEntry? {
        val entryTesult = queryBuilder().orderBy("end", false).where().lt("end", Date()).queryForFirst()
        return entryTesult
    }

    fun getWorkingTimeReducedEntriesForWorkingTimeTypes(
        workingTimeTypeIds: List<String>?,
    ): List<WorkingTimeReducedEntry> {
        val entries = queryBuilder().orderBy("end", false)
            .where()
            .lt("end", Date())
            .and().`in`("workingTimeType_id", workingTimeTypeIds)
            .query()

        return entries
    }

    /**
     * Only the description column is filled in the returned objects. max(start) ranks each
     * distinct note by its latest use, empty notes and those in excludedNotes are dropped, and
     * limit caps the number of notes.
     */
    fun getRecentWorkingTimeNotes(excludedNotes: List<String>, limit: Long): List<WorkingTimeReducedEntry> {
        val results = queryBuilder()
            .limit(limit)
            .selectColumns("description")
            .groupBy("description")
            .orderByRaw("max(start) DESC")
            .where()
            .notIn("description", excludedNotes)
            .and()
            .ne("description", "")
            .and()
            .lt("start", Date())
            .query()

        return results
    }

    /**
     * Works like getRecentWorkingTimeNotes but is restricted to one working time type and excludes
     * no notes.
     */
    fun getRecentNotesForWorkingTimeType(workingTimeTypeId: String, limit: Long): List<WorkingTimeReducedEntry> {
        val results = queryBuilder()
            .limit(limit)
            .selectColumns("description")
            .groupBy("description")
            .orderByRaw("max(start) DESC")
            .where()
            .ne("description", "")
            .and()
            .lt("start", Date())
            .and()
            .eq("workingTimeType_id", workingTimeTypeId)
            .query()

        return results
    }
}
