/*
 * Pairs a TaskSelectionMode with a selected flag and gives it value equality over both fields, so
 * instances with the same mode and flag compare equal and hash alike. It is Serializable.
 */
package com.fenverex.timr.terminal.ui.settings

import java.io.Serializable

class TaskSelectionModeModel(
    val type: TaskSelectionMode,
    val selected: Boolean
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskSelectionModeModel) return false
        if (type != other.type) return false
        if (selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskSelectionModeModel(type=$type, selected=$selected)"
    }
}
