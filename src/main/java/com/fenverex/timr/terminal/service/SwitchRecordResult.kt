/*
 * Holds the record stopped by a switch and the one it started; only the started record is publicly
 * readable.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.model.Record

data class SwitchRecordResult<T : Record>(
    private val stoppedRecording: T,
    val startedRecording: T
)
