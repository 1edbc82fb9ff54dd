/*
 * Serializable holder carrying only a working time type's string identifier.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class WorkingTimeTypeIdWrapper(val workingTimeTypeId: String) : Serializable
