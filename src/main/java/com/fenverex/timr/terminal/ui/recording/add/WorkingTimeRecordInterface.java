/*
 * Declares one accessor for a record's LocalDate start, a date without time.
 */
package com.fenverex.timr.terminal.ui.recording.add;

import java.time.LocalDate;

public interface WorkingTimeRecordInterface {
    LocalDate getStartDate();
}
