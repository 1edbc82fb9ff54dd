/*
 * Defines two constants, ACCURACY_TOO_LOW and TOO_OLD, with no fields or behavior.
 */
package com.fenverex.timr.terminal.location;

public enum LocationError {ACCURACY_TOO_LOW, TOO_OLD
}
