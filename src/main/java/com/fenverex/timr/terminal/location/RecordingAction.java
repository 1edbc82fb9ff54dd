/*
 * Defines four constants, START, STOP, SWITCH and PAUSE, with no fields or behavior.
 */
package com.fenverex.timr.terminal.location;

public enum RecordingAction {START, STOP, SWITCH, PAUSE
}
