/*
 * Base array adapter for spinners in which subclasses supply only the label for each position.
 * Both the open dropdown rows and the closed selection view inflate the same single-TextView
 * layout and fill it through getDisplayText.
 */
package com.fenverex.timr.terminal.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenverex.timr.terminal.R;

import java.util.List;

public abstract class ItemAdapter<T> extends ArrayAdapter<T> {

    public ItemAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; the layout's root must be a TextView, because of the
        // cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_drop_down_text_layout, parent, false);
        }
        ((TextView)convertView).setText(getDisplayText(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_drop_down_text_layout, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(getDisplayText(position));
        // Only the closed spinner view is forced to white text. Dropdown rows keep the layout's
        // own colour.
        textView.setTextColor(getContext().getResources().getColor(R.color.white));
        return convertView;
    }

    /**
     * Must return the text for a valid adapter position; it is called once for each row that is
     * bound.
     */
    protected abstract String getDisplayText(int position);
}
