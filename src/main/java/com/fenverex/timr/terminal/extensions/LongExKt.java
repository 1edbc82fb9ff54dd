/*
 * Converts the gap between two millisecond timestamps into whole seconds; integer division
 * truncates toward zero, so 2999 ms gives 2.
 */
package com.fenverex.timr.terminal.extensions;

public abstract class LongExKt {
    public static final long secondsSince(long timeMillis, long sinceMillis) {
        return (timeMillis - sinceMillis) / 1000;
    }
}
