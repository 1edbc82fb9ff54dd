/*
 * Queries the task tree: root and child tasks, bookable tasks, location checks and a word search
 * over breadCrumbs. Every query except hasTasksWithLocationOrGeohash adds isWithinTimeSpan for the
 * reference date. Conditions are pushed onto one Where and then combined by and/or, which pop the
 * clauses they join.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.Where
import com.fenverex.timr.terminal.data.dao.extensions.isWithinTimeSpan
import com.fenverex.timr.terminal.data.model.Task
import java.time.LocalDate

class TaskDao(dao: Dao<Task, String>) : RuntimeExceptionDao<Task, String>(dao) {
    /**
     * Root tasks have a null parentTask_id, and the result is sorted by name ignoring case.
     */
    fun getRootTasks(referenceDate: LocalDate): List<Task> {
        val where: Where<Task, String> = queryBuilder()
            .orderByRaw("name" + COLLATE_NOCASE)
            .where()
        return where.and(
            where.isNull("parentTask_id"),
            where.isWithinTimeSpan(referenceDate)
        ).query()
    }

    fun getSubTasks(parentTaskId: String?, referenceDate: LocalDate): List<Task> {
        val builder = queryBuilder().orderByRaw("name" + COLLATE_NOCASE)
        val where: Where<Task, String> = builder.where()
        return where.and(
            where.eq("parentTask_id", parentTaskId),
            where.isWithinTimeSpan(referenceDate)
        ).query()
    }

    /**
     * Passes the Task itself as the parentTask_id value; the result is true when at least one
     * child lies in the span.
     */
    fun hasSubTasks(task: Task, referenceDate: LocalDate): Boolean {
        val where: Where<Task, String> = queryBuilder().where()
        return where.and(
            where.eq("parentTask_id", task),
            where.isWithinTimeSpan(referenceDate)
        ).countOf() > 0
    }

    /**
     * True when any task has a geohash, or has both latitude and longitude.
     */
    fun hasTasksWithLocationOrGeohash(): Boolean {
        val where = queryBuilder().where()
        return where.or(
            where.isNotNull("geohash"),
            where.and(
                where.isNotNull("latitude"),
                where.isNotNull("longitude")
            )
        ).countOf() > 0
    }

    fun getFirstBookableTask(currentDate: LocalDate): Task? {
        val where = queryBuilder()
            .orderBy("breadCrumbs", true)
            .where()
        where.and(
            where.isWithinTimeSpan(currentDate),
            where.eq("bookable", true)
        )
        // The and() call above is not assigned, yet it changes this Where, so the query applies
        // both conditions; the lowest breadCrumbs comes first.
        return where.queryForFirst()
    }

    fun getTasksBySearchValue(search: String, referenceDate: LocalDate): List<Task> {
        val where = queryBuilder()
            .orderBy("breadCrumbs", true)
            .where()
        // The time-span check stays a clause of its own and is joined with the word clauses at
        // the end.
        var builder = where.isWithinTimeSpan(referenceDate)
        // Trims spaces and control characters, then splits on single spaces, so runs of spaces
        // leave empty words. The backward scan finds the last non-empty word and keeps everything
        // up to it, so a blank search yields no words. For example, " foo bar " gives foo and bar,
        // while "a  b" gives a, an empty word and b. An empty word becomes %%, which matches any
        // non-null breadCrumbs.
        val split = search.trim { it <= ' ' }.split(Regex(" "))

        val listOfWords = if (split.isNotEmpty()) {
            val iterator: ListIterator<String> = split.listIterator(split.size)
            var result = emptyList<String>()
            while (iterator.hasPrevious()) {
                val word = iterator.previous()
                if (word.isEmpty()) continue
                result = split.take(iterator.nextIndex() + 1)
                break
            }
            result.toTypedArray()
        } else {
            emptyArray()
        }
        for (word in listOfWords) {
            // The value is bound as a parameter, but % and _ inside a word still act as LIKE
            // wildcards, and SQLite LIKE ignores case for ASCII letters.
            val selectArg = SelectArg()
            selectArg.setValue("%$word%")
            builder = builder.like("breadCrumbs", selectArg)
        }
        // Joins the time-span check and the word clauses with AND, so every word must appear
        // somewhere in breadCrumbs.
        builder.and(listOfWords.size + 1)
        // With no words the count is 1, so only the time-span clause applies.
        return builder.query()
    }

    /**
     * Returns null unless the task exists, is bookable and lies in the span.
     */
    fun getBookableTaskById(id: String, referenceDate: LocalDate): Task? {
        val where = queryBuilder()
            .where()
        return where.and(
            where.eq("bookable", true),
            where.eq("taskId", id),
            where.isWithinTimeSpan(referenceDate)
        ).queryForFirst()
    }

    /**
     * Sorted by name with ties broken by breadCrumbs, both ignoring case.
     */
    fun getAllBookableTasksOrderedByName(referenceDate: LocalDate): List<Task> {
        val where: Where<Task, String> = queryBuilder()
            .orderByRaw("name" + COLLATE_NOCASE)
            .orderByRaw("breadCrumbs" + COLLATE_NOCASE).where()

        return where.and(
            where.isWithinTimeSpan(referenceDate),
            where.eq("bookable", true)
        ).query()
    }

    fun getAllBookableTasksOrderedByPath(referenceDate: LocalDate): List<Task> {
        val where: Where<Task, String> = queryBuilder()
            .orderByRaw("breadCrumbs" + COLLATE_NOCASE).where()

        return where.and(
            where.isWithinTimeSpan(referenceDate),
            where.eq("bookable", true)
        ).query()
    }

    /**
     * Both coordinates must be set; a geohash alone does not count here.
     */
    fun getBookableTasksWithLocation(referenceDate: LocalDate): List<Task> {
        val where = queryBuilder().where()
        return where.and(
            where.isWithinTimeSpan(referenceDate),
            where.isNotNull("latitude"),
            where.isNotNull("longitude"),
            where.eq("bookable", true)
        ).query()
    }

    /**
     * Counts every task in the span, whether bookable or not.
     */
    fun isTaskListEmpty(referenceDate: LocalDate): Boolean {
        val where = queryBuilder().where()
        return where.isWithinTimeSpan(referenceDate).countOf() == 0L
    }

    fun areBookableTasksAvailable(referenceDate: LocalDate): Boolean {
        val where = queryBuilder().where()
        return where.and(
            where.isWithinTimeSpan(referenceDate),
            where.eq("bookable", true)
        ).countOf() > 0
    }

    companion object {
        /**
         * Appended to raw ORDER BY text, hence the leading space; NOCASE is SQLite's
         * case-insensitive collation.
         */
        private const val COLLATE_NOCASE = " COLLATE NOCASE"
    }
}
