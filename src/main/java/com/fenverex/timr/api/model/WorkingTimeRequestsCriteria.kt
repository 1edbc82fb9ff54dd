/*
 * Request query filter whose three fields are all optional and default to null.
 */
package com.fenverex.timr.api.model

data class WorkingTimeRequestsCriteria(
    val startIndex: Long? = null,
    val results: Long? = null,
    val workingTimeTypeId: String? = null
)
