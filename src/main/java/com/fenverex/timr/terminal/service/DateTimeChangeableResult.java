/*
 * Lists the five outcomes of a date/time change check: allowed, allowed with a warning, or one of
 * three refusals.
 */
package com.fenverex.timr.terminal.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateTimeChangeableResult {
    ALLOWED,
    ALLOWED_WITH_WARNING,
    NOT_ALLOWED_DAY_RANGE,
    NOT_ALLOWED,
    NOT_ALLOWED_TIME_IN_FUTURE;

    private static final EnumEntries<DateTimeChangeableResult> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
