/*
 * Request body carrying a single external terminal authentication key string.
 */
package com.fenverex.timr.api.model

data class ExternalTerminalAuthenticationKeyRequest(val externalTerminalAuthenticationKey: String)
