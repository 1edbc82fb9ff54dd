/*
 * Common contract for items that expose a zoned start, end and duration.
 */
package com.fenverex.timr.terminal.service.timeline;

import java.time.Duration;
import java.time.ZonedDateTime;

public interface TimelineItem {
    ZonedDateTime getStart();

    ZonedDateTime getEnd();

    Duration getDuration();
}
