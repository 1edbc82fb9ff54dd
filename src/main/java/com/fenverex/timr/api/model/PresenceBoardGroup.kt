package com.fenverex.timr.api.model

/**
 * Represents a presence board group.
 *
 * @property groupId The id of the group
 * @property name The name of the group
 */
data class PresenceBoardGroup(
    val groupId: String,
    val name: String
)
