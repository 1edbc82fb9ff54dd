/*
 * Abstract contract for creating a terminal task from an API task and for updating an existing
 * terminal task from one.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class TaskMapper {

    public Preferences preferences;

    public abstract Task map(com.fenverex.timr.api.model.Task task);

    public abstract void update(
            com.fenverex.timr.api.model.Task task,
            Task terminalTask);
}
