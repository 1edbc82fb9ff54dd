/*
 * Pairs a target and an actual work duration as required, non-null Long values.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class WorkDuration(
    val workDurationTarget: Long,
    val workDurationActual: Long
) : Serializable
