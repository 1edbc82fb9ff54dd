/*
 * Lists the period choices for a report filter, in declaration order: DAY, WEEK, MONTH, YEAR and
 * FREE.
 */
package com.fenverex.timr.terminal.ui.reporting.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Timespan {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    FREE;

    private static final EnumEntries<Timespan> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
