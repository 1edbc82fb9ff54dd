/*
 * Lists the report kinds, each with a supportsTimeline flag fixed when the constant is created.
 * Both constants set the flag to true, so getSupportsTimeline returns true for every value.
 */
package com.fenverex.timr.terminal.ui.reporting.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportType {
    WORKING_TIME(true),
    PROJECT_TIME(true);

    /**
     * Kotlin EnumEntries built from values(), exposing the constants as a list in declaration
     * order.
     */
    private static final EnumEntries<ReportType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean supportsTimeline;

    ReportType(boolean supportsTimeline) {
        this.supportsTimeline = supportsTimeline;
    }

    public final boolean getSupportsTimeline() {
        return this.supportsTimeline;
    }
}
