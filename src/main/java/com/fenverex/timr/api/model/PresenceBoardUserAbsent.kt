/*
 * A PresenceBoardUser who is absent, with an optional end string.
 */
package com.fenverex.timr.api.model

data class PresenceBoardUserAbsent(
    override val fullName: String,
    override val groups: List<PresenceBoardGroup>?,
    val end: String?
) : PresenceBoardUser
