/*
 * Carries an optional start index and result count, and each is null when left out.
 */
package com.fenverex.timr.api.model

data class TimeAccountsCriteria(val startIndex: Long? = null, val results: Long? = null)
