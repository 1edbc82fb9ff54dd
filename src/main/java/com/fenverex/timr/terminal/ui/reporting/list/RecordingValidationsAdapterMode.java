/*
 * Declares the modes SIMPLE and WITH_DATE, plus a private Kotlin entries list built once from
 * values().
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordingValidationsAdapterMode {
    SIMPLE,
    WITH_DATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
