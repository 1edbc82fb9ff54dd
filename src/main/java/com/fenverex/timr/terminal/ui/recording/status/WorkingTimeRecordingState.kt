/*
 * View state for the working-time panel; shouldStopBoth marks that stopping also affects the
 * running project time.
 */
package com.fenverex.timr.terminal.ui.recording.status

import com.fenverex.timr.terminal.data.model.WorkingTimeType

sealed class WorkingTimeRecordingState {
  data class Running(val workingTimeType: WorkingTimeType, val duration: String, val startedAt: String, val shouldStopBoth: Boolean) : WorkingTimeRecordingState()
  data class Paused(val workingTimeType: WorkingTimeType, val duration: String, val startedAt: String, val shouldStopBoth: Boolean) : WorkingTimeRecordingState()
  object Stopped : WorkingTimeRecordingState()
  /**
   * The flag tells hidden working time (false) apart from STRICT mode with nothing running (true).
   */
  data class Unavailable(private val recordingModeStrict: Boolean) : WorkingTimeRecordingState()
}
