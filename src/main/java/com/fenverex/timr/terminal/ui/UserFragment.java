/*
 * Six constants with no fields or behavior; callers give them their meaning.
 */
package com.fenverex.timr.terminal.ui;

public enum UserFragment {
    WORKING_TIME_START,
    WORKING_TIME_RUNNING,
    PROJECT_TIME_START,
    PROJECT_TIME_RUNNING,
    WORKING_PROJECT_TIME_START,
    STATUS_FRAGMENT
}
