/*
 * States of a task scan: not scanning, scanning, or finished with the task models found.
 */
package com.fenverex.timr.terminal.ui.taskselection

import com.fenverex.timr.terminal.service.TaskModel

sealed class TaskScanningState {
    class ScanSuccessful(val tasks: List<TaskModel>): TaskScanningState()
    object Scanning: TaskScanningState()
    object NotScanning: TaskScanningState()
}
