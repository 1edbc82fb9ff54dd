/*
 * Enum declaring no constants, so it has no instances to use.
 */
package com.fenverex.timr.api.model

enum class Platform
