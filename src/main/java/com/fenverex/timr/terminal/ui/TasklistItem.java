/*
 * A list row that inflates its own layout and exposes setters for its texts, its lock color and
 * its parent marker. It has two display modes, a primary and secondary pair of texts or a single
 * text, and setSingleView switches between them. The setters write to the views whether or not
 * they are visible, so text can be set before or after the mode is chosen.
 */
package com.fenverex.timr.terminal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenverex.timr.terminal.R;

public class TasklistItem extends RelativeLayout {
    private final TextView textPrimary;
    private final TextView textSecondary;
    private final TextView textSingle;
    private final TextView textDistance;
    private final ImageView parentSymbol;

    public TasklistItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TasklistItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the lookups below can find them; inflating must therefore come before those lookups.
        inflater.inflate(R.layout.tasklist_item, this, true);

        textPrimary = findViewById(R.id.task_project);
        textSecondary = findViewById(R.id.task_task);
        textSingle = findViewById(R.id.task_single);
        textDistance = findViewById(R.id.task_distance);
        parentSymbol = findViewById(R.id.image_parent);
    }

    public TextView getPrimaryText() {
        return textPrimary;
    }

    public TextView getSecondaryText() {
        return textSecondary;
    }

    /**
     * No setter here touches the distance view, so callers set its text and visibility through
     * this getter.
     */
    public TextView getTextDistance() {
        return textDistance;
    }

    /**
     * Recolors all three texts, including the ones hidden by the current mode, so the lock color
     * stays correct after a later mode switch; the distance text keeps its color.
     */
    public void setLocked(boolean locked) {
        if (locked) {
            textPrimary.setTextColor(ContextCompat.getColor(getContext(), R.color.dont_allow_apps));
            textSecondary.setTextColor(ContextCompat.getColor(getContext(), R.color.dont_allow_apps));
            textSingle.setTextColor(ContextCompat.getColor(getContext(), R.color.dont_allow_apps));
        } else {
            textPrimary.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            textSecondary.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            textSingle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the marker gives up its space when it is hidden.
     */
    public void setParent(boolean parent) {
        if (parent) {
            parentSymbol.setVisibility(VISIBLE);
        } else {
            parentSymbol.setVisibility(GONE);
        }
    }

    public void setPrimaryText(String text) {
        textPrimary.setText(text);
    }

    public void setSecondaryText(String text) {
        textSecondary.setText(text);
    }

    public void setSingleText(String text) {
        textSingle.setText(text);
    }

    public void setSingleView(boolean isSingle) {
        if (isSingle) {
            textPrimary.setVisibility(GONE);
            textSecondary.setVisibility(GONE);
            textSingle.setVisibility(VISIBLE);
        }
        else {
            textPrimary.setVisibility(VISIBLE);
            textSecondary.setVisibility(VISIBLE);
            textSingle.setVisibility(GONE);
        }
    }
}
