/*
 * Two constants, ALL_USERS and RECENT_USERS, for choosing a filter mode.
 */
package com.fenverex.timr.terminal.teammember;

public enum FilterMode {
    ALL_USERS,
    RECENT_USERS
}
