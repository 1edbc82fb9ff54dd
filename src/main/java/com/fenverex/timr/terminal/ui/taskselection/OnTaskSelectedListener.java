/*
 * Callback that receives the chosen task, its zip code, a location-assignment status and whether
 * the task may start.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import com.fenverex.timr.terminal.data.model.Task;

public interface OnTaskSelectedListener {
    void onTaskSelected(Task task, String zipCode, int locationAssignmentStatus, boolean canStartTask);
}
