/*
 * An Authentication variant whose login, password and identifier strings are all required.
 */
package com.fenverex.timr.api.model

class UsernamePasswordAuthentication(
    val login: String, val password: String, val identifier: String
) : Authentication
