/*
 * Lists the three ways users may record a working time type.
 */
package com.fenverex.timr.terminal.data.model;

public enum  WorkingTimeTypeRecordingMode {
	NOT_ALLOWED,
	BY_REQUEST,
	ALLOWED
}
