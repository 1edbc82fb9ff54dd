/*
 * Group with a numeric id, a string groupId, a nullable parent groupId and description, and
 * breadcrumbs.
 */
package com.fenverex.timr.api.model

data class Group(val id: Int,
                 val groupId: String,
                 val parentGroupId: String?,
                 val name: String,
                 val description: String?,
                 val breadCrumbs: String)
