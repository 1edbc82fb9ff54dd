/*
 * Lists four task selection modes and exposes them through a private Kotlin entries list built
 * from values().
 */
package com.fenverex.timr.terminal.ui.settings;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskSelectionMode implements Serializable {
    ALL,
    RECOMMENDED_AND_RECENT,
    BARCODE,
    LOCATION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
