/*
 * A PresenceBoardUser on holiday, with a required holiday description.
 */
package com.fenverex.timr.api.model

data class PresenceBoardUserHoliday(
    override val fullName: String,
    override val groups: List<PresenceBoardGroup>?,
    val holidayDescription: String
) : PresenceBoardUser
