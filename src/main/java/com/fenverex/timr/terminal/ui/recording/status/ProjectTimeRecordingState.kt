/*
 * Immutable view state for the project-time status panel; the view model builds one per refresh.
 */
package com.fenverex.timr.terminal.ui.recording.status

sealed class ProjectTimeRecordingState {
  data class Running(val title: String, val subtitle: String, val duration: String, val startedAt: String, val typeColor: Int) : ProjectTimeRecordingState()
  data class Paused(val title: String, val subtitle: String, val duration: String, val startedAt: String, val typeColor: Int) : ProjectTimeRecordingState()
  /**
   * Only true in COMBINED or STRICT mode when no working time is running.
   */
  data class Stopped(val shouldStartBoth: Boolean) : ProjectTimeRecordingState()
  object Unavailable : ProjectTimeRecordingState()
}
