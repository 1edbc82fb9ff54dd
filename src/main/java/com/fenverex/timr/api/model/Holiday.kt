/*
 * Serializable holiday on a string date, which may be only half a day.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class Holiday(
    val date : String,
    val description : String,
    val halfDay : Boolean
):Serializable
