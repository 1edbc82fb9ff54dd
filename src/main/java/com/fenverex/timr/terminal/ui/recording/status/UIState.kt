/*
 * Everything the status screen renders, published as one value per refresh.
 */
package com.fenverex.timr.terminal.ui.recording.status

data class UIState(
    val workingTimeRecordingState: WorkingTimeRecordingState,
    val projectTimeRecordingState: ProjectTimeRecordingState,
    val bothButtonVisibility: Int,
)
