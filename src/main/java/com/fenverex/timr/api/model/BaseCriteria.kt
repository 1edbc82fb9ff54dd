/*
 * Abstract serializable base that gives subclassed criteria a user list, optional start and end
 * times and a nullable changed flag.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.util.Date

abstract class BaseCriteria(
        val users: List<UserIdWrapper>,
        val startTime: Date?,
        val endTime: Date?,
        val changed: Boolean?
) : Serializable
