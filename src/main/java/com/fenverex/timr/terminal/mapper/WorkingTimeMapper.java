/*
 * Declares conversion between the terminal's stored working-time records and the API model in both
 * directions; implementations supply the two map methods, and the default method builds an API
 * working-time type from a stored one.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.DurationUnit;
import com.fenverex.timr.api.model.WorkingTime;
import com.fenverex.timr.api.model.WorkingTimeType;
import com.fenverex.timr.api.model.WorkingTimeTypeCategory;
import com.fenverex.timr.api.model.WorkingTimeTypeSubCategory;

public interface WorkingTimeMapper {

    WorkingTime map(com.fenverex.timr.terminal.data.model.WorkingTime time);

    com.fenverex.timr.terminal.data.model.WorkingTime map(WorkingTime dto);

    /**
     * Only the type id is carried over; every other constructor argument is a fixed value (zero,
     * empty strings, attendance category, days, present, false) or null.
     */
    default WorkingTimeType mapWorkingTimeType(com.fenverex.timr.terminal.data.model.WorkingTimeType t) {
        return new WorkingTimeType(
                t.getWorkingTimeTypeId(),
                0L,
                "",
                "",
                WorkingTimeTypeCategory.ATTENDANCE_TIME,
                DurationUnit.DAYS,
                null,
                WorkingTimeTypeSubCategory.PRESENT,
                null,
                null,
                null,
                Boolean.FALSE
        );
    }
}
