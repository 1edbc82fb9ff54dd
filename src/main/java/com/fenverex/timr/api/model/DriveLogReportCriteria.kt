/*
 * Adds report options to drive log criteria: an optional UUID list, a revisions switch defaulting
 * to false, and a required time zone; inherited filters pass unchanged to the parent.
 */
package com.fenverex.timr.api.model

import java.util.Date

class DriveLogReportCriteria(
        users: List<UserIdWrapper> = emptyList(),
        from: Date? = null,
        to: Date? = null,
        flag: Boolean? = null,
        cars: List<CarIdWrapper> = emptyList(),
        business: Boolean? = null,
        statuses: List<DriveLogStatus> = emptyList(),
        routePurposeVisited: String? = null,
        val uuids: List<String>? = null,
        val revisions: Boolean = false,
        val timeZone: String
) : DriveLogCriteria(users, from, to, flag, cars, business, statuses, routePurposeVisited)
