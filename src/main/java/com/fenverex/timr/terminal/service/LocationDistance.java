/*
 * Ordered distance bands, each carrying an upper distance in meters, read through getMeters.
 */
package com.fenverex.timr.terminal.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationDistance {
    DISTANCE_50M(50),
    DISTANCE_500M(500),
    DISTANCE_5K(5_000),
    DISTANCE_50K(50_000),
    /**
     * Integer.MAX_VALUE acts as an open upper bound, so no int meter value exceeds it.
     */
    DISTANCE_FAR(Integer.MAX_VALUE);

    private static final EnumEntries<LocationDistance> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int meters;

    LocationDistance(int meters) {
        this.meters = meters;
    }

    public final int getMeters() {
        return this.meters;
    }
}
