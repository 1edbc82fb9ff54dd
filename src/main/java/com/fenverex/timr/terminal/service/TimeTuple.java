/*
 * Holds two long values fixed at construction and returns them unchanged. Nothing is validated, so
 * zero or negative inputs come back as given.
 */
package com.fenverex.timr.terminal.service;

/**
 * Combinator for system and the elapsed time.
 */
public final class TimeTuple {
    private final long systemTime;
    private final long elapsedTime;

    /**
     * System time comes first, then elapsed time. Both are long, so swapping them at a call site
     * still compiles.
     */
    public TimeTuple(long timeMillis, long elapsedMillis) {
        this.systemTime = timeMillis;
        this.elapsedTime = elapsedMillis;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    public final long getSystemTime() {
        return systemTime;
    }
}
