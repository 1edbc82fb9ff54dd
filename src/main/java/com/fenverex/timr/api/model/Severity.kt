/*
 * Four severity levels; ordinals run from 0 for INFO to 3 for CRITICAL.
 */
package com.fenverex.timr.api.model

enum class Severity {
    INFO,
    MINOR,
    MAJOR,
    CRITICAL
}
