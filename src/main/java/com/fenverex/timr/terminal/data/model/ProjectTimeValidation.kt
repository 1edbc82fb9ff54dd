/*
 * Validation row in projectTimeValidation that links one project time by foreign key. Its category
 * may not be null, and its remaining fields come from RecordingValidation.
 */
package com.fenverex.timr.terminal.data.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "projectTimeValidation")
class ProjectTimeValidation : RecordingValidation() {

    @DatabaseField(foreign = true)
    lateinit var projectTime: ProjectTime

    @DatabaseField(canBeNull = false)
    lateinit var category: ProjectTimeValidationCategory
}
