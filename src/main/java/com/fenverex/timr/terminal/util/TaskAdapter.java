/*
 * Adapts a single Task for a spinner, showing zero rows when no task is set and one row otherwise.
 * Setting a task or a new device location triggers notifyDataSetChanged, which rebinds the row.
 * getView picks a one-line or two-line layout depending on whether the task has a path. It
 * attaches a location drawable, which TaskExKt builds from the task, the distance to the device
 * and the adapter mode.
 */
package com.fenverex.timr.terminal.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.extensions.TaskExKt;
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapterMode;
import com.fenverex.timr.terminal.ui.viewelements.SelectionSourceAwareSpinner;

public class TaskAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The only item; every position maps to it.
     */
    private Task task;
    /**
     * Last known device location; it stays null until updateLocation is called.
     */
    private Location currentLocation;
    /**
     * Left null by the one-argument constructor and passed as is to the drawable lookup.
     */
    private TaskAdapterMode taskAdapterMode;

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public void setTask(Task task, SelectionSourceAwareSpinner selectionSourceAwareSpinner, boolean suppressListenerCall){
        // The suppress flag goes to the spinner before the data changes, and the selection is then
        // reset to position 0, the only row.
        selectionSourceAwareSpinner.setUserActionOnSpinner(suppressListenerCall);
        setTask(task);
        selectionSourceAwareSpinner.setSelection(0, false, suppressListenerCall);
    }

    @Override
    public Task getItem(int position) {
        // Ignores the position, since the adapter never holds more than one task.
        return task;
    }

    public TaskAdapter(Context context, TaskAdapterMode taskAdapterMode) {
        this.context = context;
        this.taskAdapterMode = taskAdapterMode;
    }

    public void setTask(Task task) {
        this.task = task;
        notifyDataSetChanged();
    }

    private void setText(TextView view, CharSequence text) {
        if(text == null) {
            // A null text hides the line completely instead of leaving a blank line in the layout.
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        // A null task yields zero rows, so the spinner never asks for item ids or views while
        // nothing is set.
        return task == null ? 0 : 1;
    }

    @Override
    public long getItemId(int i) {
        // Would throw on a null task, which is why getCount reports zero rows in that case.
        return task.getId();
    }

    public Task getTask() {
        return task;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.task_layout, parent, false);
        }

        final TextView line1TextView = convertView.findViewById(R.id.task_line_1);
        final TextView line2TextView = convertView.findViewById(R.id.task_line_2);
        final TextView line3TextView = convertView.findViewById(R.id.task_line_3);

        Task task = getItem(position);
        Location taskLocation = TaskExKt.getLocation(task);
        // Stays null unless both the device position and the task position are known; the drawable
        // lookup then receives null.
        Float distance = null;
        if (currentLocation != null && taskLocation != null) {
            distance = currentLocation.distanceTo(taskLocation);
        }
        Drawable drawable = TaskExKt.getDrawableForLocation(task, context, distance, taskAdapterMode);
        String path = task.getPath();
        if(path == null || path.isEmpty()) {
            setText(line1TextView, task.getName());
            setText(line2TextView, null);
            setText(line3TextView, null);
            // The location drawable is attached only to tasks that have a geohash. It is cleared
            // otherwise, so a recycled view does not keep an old icon.
            if (task.getGeohash() != null) {
                line1TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                line1TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            setText(line1TextView, null);
            setText(line2TextView, task.getName());
            setText(line3TextView, path);
            if (task.getGeohash() != null) {
                line2TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                line2TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        if (task.getId() == 0) {
            line1TextView.setTextColor(ContextCompat.getColor(context, R.color.NormalFontTintColor));
        } else {
            line1TextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return convertView;
    }

    /**
     * Rebinds the row so the distance-based drawable reflects the new position.
     */
    public void updateLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
        notifyDataSetChanged();
    }
}
