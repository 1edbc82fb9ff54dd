/*
 * An inactive PresenceBoardUser, flagged by whether it was active today.
 */
package com.fenverex.timr.api.model

data class PresenceBoardUserInactive(
    override val fullName: String,
    override val groups: List<PresenceBoardGroup>?,
    val wasActiveToday: Boolean
) : PresenceBoardUser
