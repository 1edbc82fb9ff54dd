/*
 * Reads reduced project-time entries: those whose task lies in a time span, the latest finished
 * entry, and recently used distinct notes. A Task DAO on the same connection supplies the join.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.dao.extensions.isWithinTimeSpan
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.Task
import java.time.LocalDate
import java.util.Date

class ProjectTimeReducedEntryDao(dao: Dao<ProjectTimeReducedEntry, String>) :
    RuntimeExceptionDao<ProjectTimeReducedEntry, String>(dao) {

    private val taskDao: Dao<Task, String> = DaoManager.createDao(this.connectionSource, Task::class.java)

    fun getAllProjectTimeReducedEntriesWithinTaskTimeSpan(reference: LocalDate): List<ProjectTimeReducedEntry> {
        // The join links entries to tasks through their foreign field and keeps only entries whose
        // task passes isWithinTimeSpan(reference).
        return this.queryBuilder()
            .join(taskDao.queryBuilder().where().isWithinTimeSpan(reference).queryBuilder())
            .query()
    }

    // latest entry that has already ended
    fun getLastProjectTimeReducedEntry(): ProjectTimeReducedEntry? {
        // Entries whose end is in the future or null fail the comparison and are skipped.
        return this
            .queryBuilder()
            .orderBy("end", false)
            .where()
            .lt("end", Date())
            .queryForFirst()
    }

    /**
     * Only description is selected, so the returned objects carry just that field. Grouping yields
     * each note once, ranked by its newest start, and empty notes and future starts are excluded.
     * For example, note A started at 9 and 11 and note B at 10 give A, then B.
     */
    fun getRecentNotesForTask(taskId: String, limit: Long): List<ProjectTimeReducedEntry> {
        return this.queryBuilder()
            .limit(limit)
            .selectColumns("description")
            .groupBy("description")
            .orderByRaw("max(start) DESC")
            .where()
            .ne("description", "")
            .and()
            .lt("start", Date())
            .and()
            .eq("task_id", taskId)
            .query()
    }

    /**
     * Uses the same ranking across all tasks, leaving out the notes listed in excludedNotes.
     */
    fun getRecentProjectTimeNotes(
        excludedNotes: List<String>,
        limit: Long,
    ): List<ProjectTimeReducedEntry> {
        return this.queryBuilder()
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
    }
}
