package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.data.model.WorkingTime

/**
 * Custom fields hang off either a working time or a project time, so their rows are cleared by the
 * record id under both parent columns.
 */
class CustomFieldDao(dao: Dao<CustomField, Int>) : RuntimeExceptionDao<CustomField, Int>(dao) {
    /*
         All custom fields that are registered as child of the given record (workingTimeId or projectTimeId == record.recordId)
         are deleted. Afterwards all custom fields belonging to the record are created or updated.
     */
    fun updateCustomFieldsForRecord(record: Record) {
        val delete = this.deleteBuilder()
        delete.where().eq("workingTimeId", record.recordId)
            .or().eq("projectTimeId", record.recordId)
        // Deleting first drops fields no longer on the record. If customFields is null, the record
        // ends up with no custom fields.
        delete.delete()
        record.customFields?.forEach {
            // Sets the parent link so the foreign column points at this record. Any other Record
            // subtype is saved without a parent.
            if (record is WorkingTime) it.setWorkingTime(record) else if (record is ProjectTime) it.setProjectTime(record)
            this.createOrUpdate(it)
        }
    }
}
