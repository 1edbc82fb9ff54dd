/*
 * Wraps a single uuid string and is Java-serializable so it can be persisted.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class TokenResponse(val uuid: String) : Serializable
