/*
 * Lists four modes that govern whether a date or time may be changed.
 */
package com.fenverex.timr.terminal.data.model;

public enum DateTimeChangeable {
    ALLOWED,
    ALLOWED_DAY_RANGE,
    ALLOWED_DAY_RANGE_WITH_WARNING,
    NOT_ALLOWED
}
