/*
 * Serializable holder for one string task identifier, compared by value as a data class.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class TaskIdWrapper(
    val taskId: String
): Serializable
