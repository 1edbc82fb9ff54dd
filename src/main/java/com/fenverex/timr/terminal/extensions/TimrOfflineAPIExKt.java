/*
 * Lets callers query project times and working times by a LocalDateTime range instead of building
 * criteria objects themselves. Each method converts both bounds with DateTimeExKt.getDate and
 * fills the remaining criteria fields with null or false. It returns whatever the API call returns
 * for the given continuation.
 */
package com.fenverex.timr.terminal.extensions;

import kotlin.coroutines.Continuation;

import com.fenverex.timr.api.Result;
import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.api.model.ProjectTime;
import com.fenverex.timr.api.model.ProjectTimeCriteria;
import com.fenverex.timr.api.model.WorkingTime;
import com.fenverex.timr.api.model.WorkingTimeCriteria;

import java.time.LocalDateTime;
import java.util.List;

public abstract class TimrOfflineAPIExKt {
    public static final Object filterProjectTimes(TimrOfflineAPI api, LocalDateTime from, LocalDateTime to, Continuation<? super Result<List<ProjectTime>>> continuation) {
        return api.filterProjectTimes(new ProjectTimeCriteria(null, DateTimeExKt.getDate(from), DateTimeExKt.getDate(to), null, null, null, null, null, false, 505, null), continuation);
    }

    public static final Object filterWorkingTimes(TimrOfflineAPI api, LocalDateTime from, LocalDateTime to, Continuation<? super Result<List<WorkingTime>>> continuation) {
        return api.filterWorkingTimes(new WorkingTimeCriteria(null, DateTimeExKt.getDate(from), DateTimeExKt.getDate(to), null, null, null, null, 121, null), continuation);
    }
}
