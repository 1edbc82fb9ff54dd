/*
 * Bundles a list of TimeAccount items with a total that is set separately from the list's size.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class TimeAccounts(val data: List<TimeAccount>, val total: Long) : Serializable
