/*
 * A Java-serializable user with a numeric id plus non-null login and name strings.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class User(
    val id: Long,
    val userId: String,
    val login: String,
    val firstname: String,
    val lastname: String,
    val fullname: String
) : Serializable
