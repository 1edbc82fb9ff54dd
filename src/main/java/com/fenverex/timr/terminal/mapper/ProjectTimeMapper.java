/*
 * Declares project time conversions in both directions between the terminal and api models. A
 * default method builds an api Task from a terminal task.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.ProjectTime;
import com.fenverex.timr.api.model.Task;

import java.util.Collections;

public interface ProjectTimeMapper {

    ProjectTime map(com.fenverex.timr.terminal.data.model.ProjectTime projectTime);

    com.fenverex.timr.terminal.data.model.ProjectTime map(ProjectTime projectTime);

    /**
     * Takes only the task id from its input; every other argument is fixed: 0L, empty strings, an
     * empty list, four true flags, 0 and nulls. A null task throws NullPointerException at
     * getTaskId.
     */
    default Task mapTask(com.fenverex.timr.terminal.data.model.Task task) {
        return new Task(task.getTaskId(), 0L, "",  "", Collections.emptyList(), "", true, true, true, true,
                0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }
}
