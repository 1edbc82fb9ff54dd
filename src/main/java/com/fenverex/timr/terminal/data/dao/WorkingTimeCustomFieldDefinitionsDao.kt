/*
 * Saves working-time custom field definitions in one batch and lists them sorted by fieldNumber.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition

class WorkingTimeCustomFieldDefinitionsDao(dao: Dao<WorkTimeCustomFieldDefinition, String>) :
    RuntimeExceptionDao<WorkTimeCustomFieldDefinition, String>(dao) {
    fun createOrUpdate(customFieldDefinitions: List<WorkTimeCustomFieldDefinition>) {
        // Each element goes through the inherited single-object createOrUpdate inside
        // callBatchTasks, so the whole loop runs as one batch.
        this.callBatchTasks { customFieldDefinitions.forEach { this.createOrUpdate(it) } }
    }

    fun getAll(): List<WorkTimeCustomFieldDefinition> {
        return this.queryBuilder().orderBy("fieldNumber", true).query()
    }
}
