/*
 * All five fields default to null, so callers set only those that apply.
 */
package com.fenverex.timr.api.model

data class TokenAuthenticationRequestBody(
    val token: String? = null,
    val alias: String? = null,
    val login: String? = null,
    val password: String? = null,
    val identifier: String? = null,
)
