/*
 * Contract for turning an API task selection into the terminal's TaskSelection.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.TaskSelection;

public interface TaskSelectionMapper {
    TaskSelection map(com.fenverex.timr.api.model.TaskSelection taskSelection);
}
