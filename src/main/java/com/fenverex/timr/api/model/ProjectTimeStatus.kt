/*
 * Six states a project time can be in, changeable through archived.
 */
package com.fenverex.timr.api.model

enum class ProjectTimeStatus {
    CHANGEABLE,
    LOCKED,
    APPROVED,
    CLOSED,
    CLEARED,
    ARCHIVED
}
