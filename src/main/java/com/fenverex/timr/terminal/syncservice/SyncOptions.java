package com.fenverex.timr.terminal.syncservice;

/**
 * Options for controlling the behavior of synchronization operations.
 */
public enum SyncOptions {
    /**
     * Ordinals follow declaration order, so reordering constants changes ordinal() and compareTo
     * results.
     */
    REFRESH_NEEDED,

    NO_REFRESH_NEEDED,

    FULL_REFRESH,
}
