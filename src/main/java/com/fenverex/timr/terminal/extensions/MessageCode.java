/*
 * Pairs each of two validation message kinds with a string key under the validationResult prefix.
 * getCode returns that key, and getEntries returns a list of all constants built once from
 * values() when the enum loads.
 */
package com.fenverex.timr.terminal.extensions;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MessageCode {
    MISSING_ENTRY_ON_WORKING_DAY("validationResult.missingEntryOnWorkingDay"),
    WORKING_TIME_REQUEST_PENDING("validationResult.workingTimeRequest.timeRange");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String code;

    private MessageCode(String code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
