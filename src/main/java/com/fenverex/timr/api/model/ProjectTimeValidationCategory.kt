/*
 * Four kinds of problem a project-time validation can report.
 */
package com.fenverex.timr.api.model

enum class ProjectTimeValidationCategory {
    OVERLAP,
    MISSING_WORKING_TIME,
    TOO_LONG,
    STOPPED_OUTSIDE_GEOFENCE
}
