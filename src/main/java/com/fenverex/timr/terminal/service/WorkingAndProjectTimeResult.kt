/*
 * Pairs a working time with a project time so both can be returned together.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.WorkingTime

data class WorkingAndProjectTimeResult(
    val workingTime: WorkingTime,
    val projectTime: ProjectTime,
)
