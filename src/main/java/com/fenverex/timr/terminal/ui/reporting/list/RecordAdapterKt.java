package com.fenverex.timr.terminal.ui.reporting.list;

import com.fenverex.timr.api.model.ProjectTime;
import com.fenverex.timr.api.model.Record;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RecordAdapterKt {
    static final Logger logger = LoggerFactory.getLogger(RecordAdapter.class);

    // Sums the rounded net durations of all records; records without a duration count as zero.
    static final long sumUpTimes(List<? extends Record> list) {
        // An empty list yields 0.
        long total = 0;
        for (Record record : list) {
            Long durationNetRounded = record.getDurationNetRounded();
            total += durationNetRounded != null ? durationNetRounded.longValue() : 0L;
        }
        return total;
    }

    // Sums the rounded net durations of project times whose billable flag matches the given one.
    static final long sumUpProjectTimes(List<? extends Record> list, boolean billable) {
        Long durationNetRounded;
        long total = 0;
        for (Record record : list) {
            long duration = 0;
            // Records that are not project times, have the other billable flag, or have no
            // duration add 0; e.g. billable 30 and non-billable 15 with billable=true sum to 30.
            if ((record instanceof ProjectTime) && ((ProjectTime) record).getBillable() == billable && (durationNetRounded = record.getDurationNetRounded()) != null) {
                duration = durationNetRounded.longValue();
            }
            total += duration;
        }
        return total;
    }
}
