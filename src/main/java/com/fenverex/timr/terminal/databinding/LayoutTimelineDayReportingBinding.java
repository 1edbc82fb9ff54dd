/*
 * Gives typed access to a reporting timeline day row: a date text, a duration text and a
 * break-time MaterialTextView, under a ConstraintLayout root. inflate creates the row from its
 * layout resource, optionally attaches it, and calls bind. bind looks the three children up by id,
 * stops at the first missing one, and reports it by resource name in a NullPointerException.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineDayReportingBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView textViewBreakTime;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewDuration;

    private LayoutTimelineDayReportingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView textViewBreakTime, @NonNull TextView textViewDate,
            @NonNull TextView textViewDuration) {
        this.rootView = rootView;
        this.textViewBreakTime = textViewBreakTime;
        this.textViewDate = textViewDate;
        this.textViewDuration = textViewDuration;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineDayReportingBinding bind(@NonNull View itemView) {
        int id;
        // Lookups run break time, date, duration; whichever first returns null is the id left in
        // id when the block is left.
        missingId: {
            id = R.id.text_view_break_time;
            MaterialTextView textViewBreakTime = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewBreakTime == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            TextView textViewDate = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_duration;
            TextView textViewDuration = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewDuration == null) {
                break missingId;
            }

            // Only reached when all three children were found; the cast requires the root to be a
            // ConstraintLayout.
            return new LayoutTimelineDayReportingBinding((ConstraintLayout) itemView,
                    textViewBreakTime, textViewDate, textViewDuration);
        }
        // If, for example, text_view_duration is the only absent child, id still equals
        // R.id.text_view_duration here and its name appears in the message.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineDayReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflating with attachToRoot false, so a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_timeline_day_reporting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
