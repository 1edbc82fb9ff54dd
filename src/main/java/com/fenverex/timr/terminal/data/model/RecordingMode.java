/*
 * Three recording modes, CLASSIC, COMBINED and STRICT, with no behaviour attached.
 */
package com.fenverex.timr.terminal.data.model;

public enum RecordingMode {
    CLASSIC,
    COMBINED,
    STRICT
}
