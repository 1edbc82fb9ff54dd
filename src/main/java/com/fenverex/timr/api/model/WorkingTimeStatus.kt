/*
 * Five states a working time can be in, changeable through archived.
 */
package com.fenverex.timr.api.model

enum class WorkingTimeStatus {
    CHANGEABLE,
    LOCKED,
    APPROVED,
    CLOSED,
    ARCHIVED
}
