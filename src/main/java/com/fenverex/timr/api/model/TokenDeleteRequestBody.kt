/*
 * Request body carrying the one non-null token string to delete.
 */
package com.fenverex.timr.api.model

data class TokenDeleteRequestBody(
    val token: String
)
