/*
 * Serializable settings holding allowed task selection types and flags for auto-opening, starting
 * on selection and searching all.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class TaskSelection(
    val taskSelectionTypes: List<TaskSelectionType>,
    val openAutomatically: Boolean,
    val startOnSelection: Boolean,
    val openSearchInAll: Boolean
) : Serializable
