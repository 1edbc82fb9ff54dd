/*
 * Drive log filter that adds car, business-flag, status and route-purpose filters to the shared
 * user, date-range and flag criteria.
 */
package com.fenverex.timr.api.model

import java.util.Date

open class DriveLogCriteria(
        users: List<UserIdWrapper> = emptyList(),
        from: Date? = null,
        to: Date? = null,
        flag: Boolean? = null,
        val cars: List<CarIdWrapper> = emptyList(),
        val business: Boolean? = null,
        val statuses: List<DriveLogStatus> = emptyList(),
        val routePurposeVisited: String? = null
) : BaseCriteria(users, from, to, flag)
