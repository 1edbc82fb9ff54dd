/*
 * Lists the units a duration can be counted in: minutes, half days, days.
 */
package com.fenverex.timr.terminal.data.model;

public enum DurationUnit {
    MINUTES, HALF_DAYS, DAYS
}
