/*
 * Translates the API's task-selection settings into the terminal's TaskSelection. The public map
 * for a whole selection converts the list of selection types through
 * taskSelectionTypeListToTaskSelectionModeList, which calls the per-constant map for each entry.
 * It then passes the converted list and three boolean flags to the TaskSelection constructor.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.TaskSelectionType;
import com.fenverex.timr.terminal.data.model.TaskSelection;
import com.fenverex.timr.terminal.ui.settings.TaskSelectionMode;

import java.util.ArrayList;
import java.util.List;

public class TaskSelectionMapperImpl implements TaskSelectionMapper {

    /**
     * Maps each API selection type to the settings mode of the same name. A null type gives null,
     * and a constant not listed here throws IllegalArgumentException.
     */
    public TaskSelectionMode map(TaskSelectionType taskSelectionType) {
        if (taskSelectionType == null) {
            return null;
        }

        TaskSelectionMode taskSelectionMode;

        switch (taskSelectionType) {
            // FAVORITE has no matching mode and yields null, so it shows up as a null entry in the
            // converted list.
            case FAVORITE:
                taskSelectionMode = null;
                break;
            case ALL:
                taskSelectionMode = TaskSelectionMode.ALL;
                break;
            case RECOMMENDED_AND_RECENT:
                taskSelectionMode = TaskSelectionMode.RECOMMENDED_AND_RECENT;
                break;
            case LOCATION:
                taskSelectionMode = TaskSelectionMode.LOCATION;
                break;
            case BARCODE:
                taskSelectionMode = TaskSelectionMode.BARCODE;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + taskSelectionType);
        }

        return taskSelectionMode;
    }

    @Override
    public TaskSelection map(com.fenverex.timr.api.model.TaskSelection taskSelection) {
        if (taskSelection == null) {
            return null;
        }

        List<TaskSelectionMode> taskSelectionTypes = taskSelectionTypeListToTaskSelectionModeList(taskSelection.getTaskSelectionTypes());
        boolean openAutomatically = taskSelection.getOpenAutomatically();
        boolean startOnSelection = taskSelection.getStartOnSelection();
        boolean openSearchInAll = taskSelection.getOpenSearchInAll();

        TaskSelection taskSelection1 = new TaskSelection(taskSelectionTypes, openAutomatically, startOnSelection, openSearchInAll);

        return taskSelection1;
    }

    /**
     * Preserves order and size, so [ALL, FAVORITE, BARCODE] becomes [ALL, null, BARCODE]. A null
     * list gives null rather than an empty list.
     */
    protected List<TaskSelectionMode> taskSelectionTypeListToTaskSelectionModeList(List<TaskSelectionType> list) {
        if (list == null) {
            return null;
        }

        List<TaskSelectionMode> list1 = new ArrayList<TaskSelectionMode>(list.size());
        for (TaskSelectionType taskSelectionType : list) {
            list1.add(map(taskSelectionType));
        }

        return list1;
    }
}
