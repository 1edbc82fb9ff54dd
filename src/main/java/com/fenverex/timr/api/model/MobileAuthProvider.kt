/*
 * Pairs a required provider name with its required URL.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class MobileAuthProvider(
    val name: String,
    val url: String,
) : Serializable
