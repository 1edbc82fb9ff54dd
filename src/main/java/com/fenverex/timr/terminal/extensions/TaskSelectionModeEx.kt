/*
 * Builds settings rows with the selected modes first, in list order and without duplicates, then
 * every remaining enum value unselected. For example, [B, A, B] with values A, B, C gives B
 * selected, A selected, C unselected.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.terminal.ui.settings.TaskSelectionMode
import com.fenverex.timr.terminal.ui.settings.TaskSelectionModeModel

fun List<TaskSelectionMode>.toTaskSelectionModeModels(): List<TaskSelectionModeModel> {
    val selectedModes = this.distinct()
    val unselectedModes = TaskSelectionMode.values().filter { it !in this }

    // Map selected and unselected modes to models
    val selectedModels = selectedModes.map { TaskSelectionModeModel(it, true) }
    val unselectedModels = unselectedModes.map { TaskSelectionModeModel(it, false) }

    return selectedModels + unselectedModels // Concatenate selected and unselected models
}
