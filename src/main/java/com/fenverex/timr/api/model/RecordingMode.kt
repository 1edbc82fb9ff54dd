/*
 * Recording mode, chosen from three variants: classic, combined or strict.
 */
package com.fenverex.timr.api.model

enum class RecordingMode {
    CLASSIC,
    COMBINED,
    STRICT
}
