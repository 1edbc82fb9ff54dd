/*
 * Stores working time types and reads them back through ORMLite. Most readers build their filter
 * with the with extension, which joins category, recording mode, edit unit and archive conditions
 * with AND. The public methods fix those lists to select break types, recordable types or types
 * chosen by category and options. getWorkingTimeTypes sorts its results by name in ascending
 * order.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.j256.ormlite.stmt.Where
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeTypeDao::class.java)

class WorkingTimeTypeDao(dao: Dao<WorkingTimeType, String>) : RuntimeExceptionDao<WorkingTimeType, String>(dao) {

    // Counts matching rows instead of loading them. The result is true when at least one
    // non-archived, non-break type measured in minutes is allowed for recording.
    fun areWorkingTimeTypesForRecordingAvailable(): Boolean =
        queryBuilder().where()
            .with(
                WorkingTimeTypeCategory.notBreakTime,
                listOf(DurationUnit.MINUTES), // Only 'real' working time types may be recorded (no Days / Half Days)
                listOf(WorkingTimeTypeRecordingMode.ALLOWED),
                false,
            )
            .countOf() > 0

    // A null collection does nothing. callBatchTasks runs all the createOrUpdate calls as one
    // batch, and each row is inserted or updated by its id.
    fun createOrUpdateWorkingTimeTypes(workingTimeTypes: Collection<WorkingTimeType>?) {
        workingTimeTypes?.let {
            callBatchTasks {
                workingTimeTypes.forEach {
                    createOrUpdate(it)
                }
            }
        }
    }

    fun getBreakTimeTypes(): List<WorkingTimeType> {
        return getWorkingTimeTypes(listOf(WorkingTimeTypeCategory.BREAK_TIME), listOf(DurationUnit.MINUTES), listOf(WorkingTimeTypeRecordingMode.ALLOWED), false)
    }

    fun getForWorkingTimeRecording(): List<WorkingTimeType> {
        return getWorkingTimeTypes(WorkingTimeTypeCategory.notBreakTime, listOf(DurationUnit.MINUTES), listOf(WorkingTimeTypeRecordingMode.ALLOWED), false)
    }

    // unit may be null, which puts a null element into the editUnit IN filter.
    fun getSameWorkingTimeTypes(workingTimeTypeCategory: WorkingTimeTypeCategory, recordingMode:WorkingTimeTypeRecordingMode, unit: DurationUnit?): List<WorkingTimeType> {
        return getWorkingTimeTypes(listOf(workingTimeTypeCategory), listOf(unit), listOf(recordingMode), false)
    }

    private fun getWorkingTimeTypes(
        categories: List<WorkingTimeTypeCategory>?,
        editUnits: List<DurationUnit?>?,
        recordingModes: List<WorkingTimeTypeRecordingMode>,
        fetchArchived:Boolean
    ): List<WorkingTimeType> {
        logger.debug("Get WorkingTimeTypes for categories: $categories, editUnits: ${editUnits?.toString() ?: "none"}, recordingModes: $recordingModes")

        return queryBuilder()
            .orderBy("name", true)
            .where()
            .with(categories, editUnits, recordingModes, fetchArchived)
            .query()
    }

    // Unlike the other readers, this one applies no recording mode, edit unit or archive filter,
    // so archived types are returned too.
    fun getWorkingTimeTypesForCategories(categories: List<WorkingTimeTypeCategory>?): List<WorkingTimeType> {
        logger.debug("getWorkingTimeTypesForCategories${categories?.size}")
        return queryBuilder()
            .orderBy("name", true)
            .where()
            .`in`("category", categories)
            .query()
    }


    // When addHolidayType is true, null edit units skip the unit filter and every unit matches.
    // When it is false, only DAYS and HALF_DAYS match. When requestRequired is true, only
    // BY_REQUEST types match. Otherwise, both BY_REQUEST and ALLOWED types match.
    fun getWorkingTimeTypesForCategoriesAndOptions(categories: List<WorkingTimeTypeCategory>?, addHolidayType: Boolean, requestRequired: Boolean, fetchArchived: Boolean): List<WorkingTimeType> {
        return getWorkingTimeTypes(
            categories,
            if (addHolidayType) null else listOf(DurationUnit.DAYS, DurationUnit.HALF_DAYS),
            if (requestRequired) listOf(WorkingTimeTypeRecordingMode.BY_REQUEST) else listOf(WorkingTimeTypeRecordingMode.BY_REQUEST, WorkingTimeTypeRecordingMode.ALLOWED),
            fetchArchived
        )
    }


    // Call this on a fresh Where, because it begins with an IN clause and chains each further
    // condition with AND. Category and recording mode are always filtered. Edit unit is filtered
    // only when editUnits is non-null, and archived rows are excluded unless fetchArchived is
    // true. It returns the same Where so the query can continue.
    fun Where<WorkingTimeType, String>.with(
        categories: List<WorkingTimeTypeCategory?>?,
        editUnits: List<DurationUnit?>?,
        recordingModes: List<WorkingTimeTypeRecordingMode>,
        fetchArchived: Boolean
    ): Where<WorkingTimeType, String> {
        `in`("category", categories)
            .and()
            .`in`("recordingModeUser", recordingModes)

        if (editUnits != null) {
            this.and().`in`("editUnit", editUnits)
        }

        if (!fetchArchived) {
            this.and().eq("archived", false)
        }
        return this
    }
}
