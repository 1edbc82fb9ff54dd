/*
 * Pairs a record's original start, end and break values with their edited ones to detect changes.
 * A field counts as changed only when its original is non-null and differs from the new value by
 * equals, so a record without originals never reports a change. isNewRecord requires both the
 * start and end originals to be null.
 */
package com.fenverex.timr.terminal.service

import java.util.Calendar

data class RecordingDateTimes(
    val originalStartTime: Calendar?,
    val originalEndTime: Calendar?,
    val startTime: Calendar,
    val endTime: Calendar,
    val originalBreakTime: Int?,
    val breakTime: Int?
) {

    private val startTimeChanged: Boolean
        get() {
            if (originalStartTime == null) {
                return false
            }

            return originalStartTime != startTime
        }

    private val endTimeChanged: Boolean
        get() {
            if (originalEndTime == null) {
                return false
            }

            return originalEndTime != endTime
        }

    private val breakTimeChanged: Boolean
        get() {
            if (originalBreakTime == null) {
                return false
            }

            return originalBreakTime != breakTime
        }

    fun getHasChanged(): Boolean {
        return startTimeChanged || endTimeChanged || breakTimeChanged
    }

    fun isNewRecord(): Boolean {
        return (originalStartTime == null && originalEndTime == null)
    }

}
