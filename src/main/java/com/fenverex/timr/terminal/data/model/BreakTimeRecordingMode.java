/*
 * Lists the break recording modes; every mode except NOT_ALLOWED counts as enabled.
 */
package com.fenverex.timr.terminal.data.model;

public enum BreakTimeRecordingMode {
    NOT_ALLOWED,
    RECORD_NO_POSITION,
    RECORD_WITH_POSITION;

    public final boolean isEnabled() {
        return this != NOT_ALLOWED;
    }
}
