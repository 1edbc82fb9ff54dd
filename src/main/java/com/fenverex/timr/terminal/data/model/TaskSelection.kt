/*
 * Holds the task-selection settings as an immutable value compared by all four fields.
 */
package com.fenverex.timr.terminal.data.model

import com.fenverex.timr.terminal.ui.settings.TaskSelectionMode

class TaskSelection(
    val taskSelectionTypes: List<TaskSelectionMode>,
    val openAutomatically: Boolean,
    val startOnSelection: Boolean,
    val openSearchInAll: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskSelection) return false

        // List equality compares elements in order, so the same modes listed in a different order
        // make two selections unequal.
        if (taskSelectionTypes != other.taskSelectionTypes) return false
        if (openAutomatically != other.openAutomatically) return false
        if (startOnSelection != other.startOnSelection) return false
        if (openSearchInAll != other.openSearchInAll) return false

        return true
    }

    /**
     * The hash combines the same four fields as equals with a multiplier of 31, so equal
     * selections always share a hash code.
     */
    override fun hashCode(): Int {
        var result = taskSelectionTypes.hashCode()
        result = 31 * result + openAutomatically.hashCode()
        result = 31 * result + startOnSelection.hashCode()
        result = 31 * result + openSearchInAll.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskSelection(taskSelectionTypes=$taskSelectionTypes, openAutomatically=$openAutomatically, startOnSelection=$startOnSelection, openSearchInAll=$openSearchInAll)"
    }
}
