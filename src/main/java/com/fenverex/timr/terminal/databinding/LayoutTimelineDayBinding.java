/*
 * Gives typed access to a timeline day row: a date text, working-time and project-time texts with
 * their labels, two break-time MaterialTextViews, an image and a vertical guideline. inflate
 * builds the row from its layout resource, optionally attaches it to a parent, and passes it to
 * bind. bind resolves the nine children by id one after another and creates the instance only when
 * every lookup succeeds. A missing child raises a NullPointerException whose message names that
 * child's resource id. A wrongly typed child raises a ClassCastException at its cast. The root
 * view must be a ConstraintLayout.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineDayBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a View in the layout tree, so it is found by id like the visible children.
     */
    @NonNull
    public final Guideline guidelineCenterVertical;

    @NonNull
    public final ImageView imageViewAddWorkingTime;

    @NonNull
    public final MaterialTextView textViewBreakTimeProjectTime;

    @NonNull
    public final MaterialTextView textViewBreakTimeWorkingTime;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewLabelProjectTime;

    @NonNull
    public final TextView textViewLabelWorkingTime;

    @NonNull
    public final TextView textViewProjectTime;

    @NonNull
    public final TextView textViewWorkingTime;

    private LayoutTimelineDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineCenterVertical,
            @NonNull ImageView imageViewAddWorkingTime,
            @NonNull MaterialTextView textViewBreakTimeProjectTime,
            @NonNull MaterialTextView textViewBreakTimeWorkingTime, @NonNull TextView textViewDate,
            @NonNull TextView textViewLabelProjectTime, @NonNull TextView textViewLabelWorkingTime,
            @NonNull TextView textViewProjectTime, @NonNull TextView textViewWorkingTime) {
        this.rootView = rootView;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.imageViewAddWorkingTime = imageViewAddWorkingTime;
        this.textViewBreakTimeProjectTime = textViewBreakTimeProjectTime;
        this.textViewBreakTimeWorkingTime = textViewBreakTimeWorkingTime;
        this.textViewDate = textViewDate;
        this.textViewLabelProjectTime = textViewLabelProjectTime;
        this.textViewLabelWorkingTime = textViewLabelWorkingTime;
        this.textViewProjectTime = textViewProjectTime;
        this.textViewWorkingTime = textViewWorkingTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineDayBinding bind(@NonNull View itemView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id whose search
        // returned null, and the catch-all message below can name it.
        missingId: {
            id = R.id.guideline_center_vertical;
            Guideline guidelineCenterVertical = (Guideline) ViewBindings.findChildViewById(itemView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = R.id.image_view_add_working_time;
            ImageView imageViewAddWorkingTime = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (imageViewAddWorkingTime == null) {
                break missingId;
            }

            id = R.id.text_view_break_time_project_time;
            // Both break-time fields are cast to MaterialTextView, not plain TextView, so a plain
            // TextView with this id fails the cast.
            MaterialTextView textViewBreakTimeProjectTime = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewBreakTimeProjectTime == null) {
                break missingId;
            }

            id = R.id.text_view_break_time_working_time;
            MaterialTextView textViewBreakTimeWorkingTime = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewBreakTimeWorkingTime == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            TextView textViewDate = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_label_project_time;
            TextView textViewLabelProjectTime = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewLabelProjectTime == null) {
                break missingId;
            }

            id = R.id.text_view_label_working_time;
            TextView textViewLabelWorkingTime = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewLabelWorkingTime == null) {
                break missingId;
            }

            id = R.id.text_view_project_time;
            TextView textViewProjectTime = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewProjectTime == null) {
                break missingId;
            }

            id = R.id.text_view_working_time;
            TextView textViewWorkingTime = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewWorkingTime == null) {
                break missingId;
            }

            // Only reached when all nine lookups returned non-null; the root cast assumes a
            // ConstraintLayout root.
            return new LayoutTimelineDayBinding((ConstraintLayout) itemView,
                    guidelineCenterVertical, imageViewAddWorkingTime, textViewBreakTimeProjectTime,
                    textViewBreakTimeWorkingTime, textViewDate, textViewLabelProjectTime,
                    textViewLabelWorkingTime, textViewProjectTime, textViewWorkingTime);
        }
        // For example, if every view up to text_view_date is found but text_view_date is absent,
        // id equals R.id.text_view_date and the message carries its resource name.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; the view is attached by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeline_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
