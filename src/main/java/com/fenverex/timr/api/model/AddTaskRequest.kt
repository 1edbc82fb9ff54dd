package com.fenverex.timr.api.model

/**
 * Params for adding a single task via TIMR http api
 */

data class AddTaskRequest (
        val name: String,
        val parentTaskId: Long?,
        val billable: Boolean = false,
        val bookable: Boolean,
        val description: String,
        val descriptionRequired: Boolean,
        val customField1: String?,
        val customField2: String?,
        val customField3: String?,
        val externalId: String?,
        val start: String?,
        val end: String?
)
