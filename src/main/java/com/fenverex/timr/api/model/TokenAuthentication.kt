/*
 * An Authentication variant that carries a single non-null token string.
 */
package com.fenverex.timr.api.model

class TokenAuthentication(
    val token: String
) : Authentication
