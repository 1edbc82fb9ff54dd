/*
 * Shows WorkingTimeType entries in a spinner by name, reports their numeric ids, and finds the row
 * of a given type by its string identifier.
 */
package com.fenverex.timr.terminal.util;

import android.content.Context;
import android.widget.AdapterView;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.WorkingTimeType;

import java.util.List;

public class WorkingTimeTypeAdapter extends ItemAdapter<WorkingTimeType> {

    public WorkingTimeTypeAdapter(Context context, List<WorkingTimeType> workingTimeTypes) {
        super(context, R.layout.spinner_drop_down_text_layout, workingTimeTypes);
    }

    @Override
    protected String getDisplayText(int position) {
        return getItem(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    /**
     * Matches on getWorkingTimeTypeId with null treated as a value, so two null ids count as
     * equal. The first match wins, and AdapterView.INVALID_POSITION (-1) is returned when nothing
     * matches.
     */
    public int getItemPosition(WorkingTimeType workingTimeType) {
        for (int i = 0; i < getCount(); i++) {
            String id = getItem(i).getWorkingTimeTypeId();
            if ((id == null && workingTimeType.getWorkingTimeTypeId() == null) ||
                    (id != null && id.equals(workingTimeType.getWorkingTimeTypeId()))) {
                return i;
            }
        }
        return AdapterView.INVALID_POSITION;
    }

    /**
     * Returns the string identifier, unlike getItemId, which returns the numeric id.
     */
    public String getStringItemId(int position) {
        return super.getItem(position).getWorkingTimeTypeId();
    }
}
