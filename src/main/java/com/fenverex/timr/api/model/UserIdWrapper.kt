/*
 * A Java-serializable data class wrapping only one numeric id value.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class UserIdWrapper(val id: Long) : Serializable
