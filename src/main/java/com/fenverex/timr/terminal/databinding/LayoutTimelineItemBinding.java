/*
 * Gives typed access to a timeline entry row: a title, a description, a duration, custom-field
 * text, a break-time MaterialTextView, a recording-running image and a custom-fields barrier.
 * inflate creates the row from its layout resource, optionally attaches it to a parent, and passes
 * it to bind. bind resolves the seven children by id in a fixed order. It constructs the binding
 * only when all are found and otherwise throws a NullPointerException naming the first missing id.
 * The root view must be a ConstraintLayout.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a View placed in the layout, so it is resolved by id like the other children.
     */
    @NonNull
    public final Barrier barrierCustomFields;

    @NonNull
    public final ImageView imageViewRecordingRunning;

    @NonNull
    public final MaterialTextView textViewBreakTime;

    @NonNull
    public final TextView textViewCustomFields;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewDuration;

    @NonNull
    public final TextView textViewTitle;

    private LayoutTimelineItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierCustomFields, @NonNull ImageView imageViewRecordingRunning,
            @NonNull MaterialTextView textViewBreakTime, @NonNull TextView textViewCustomFields,
            @NonNull TextView textViewDescription, @NonNull TextView textViewDuration,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.barrierCustomFields = barrierCustomFields;
        this.imageViewRecordingRunning = imageViewRecordingRunning;
        this.textViewBreakTime = textViewBreakTime;
        this.textViewCustomFields = textViewCustomFields;
        this.textViewDescription = textViewDescription;
        this.textViewDuration = textViewDuration;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineItemBinding bind(@NonNull View itemView) {
        int id;
        // The lookup order fixes which id is reported: if both text_view_description and
        // text_view_title are absent, the break happens at text_view_description and that name is
        // reported.
        missingId: {
            id = R.id.barrier_custom_fields;
            Barrier barrierCustomFields = (Barrier) ViewBindings.findChildViewById(itemView, id);
            if (barrierCustomFields == null) {
                break missingId;
            }

            id = R.id.image_view_recording_running;
            ImageView imageViewRecordingRunning = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (imageViewRecordingRunning == null) {
                break missingId;
            }

            id = R.id.text_view_break_time;
            // The break-time view is cast to MaterialTextView, so a plain TextView with this id
            // throws ClassCastException.
            MaterialTextView textViewBreakTime = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewBreakTime == null) {
                break missingId;
            }

            id = R.id.text_view_custom_fields;
            TextView textViewCustomFields = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewCustomFields == null) {
                break missingId;
            }

            id = R.id.text_view_description;
            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.text_view_duration;
            TextView textViewDuration = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewDuration == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Only reached after all seven lookups succeed; the first argument is the root cast to
            // ConstraintLayout.
            return new LayoutTimelineItemBinding((ConstraintLayout) itemView, barrierCustomFields,
                    imageViewRecordingRunning, textViewBreakTime, textViewCustomFields,
                    textViewDescription, textViewDuration, textViewTitle);
        }
        // id still holds the last id assigned before the break, which is the missing view's id;
        // getResourceName turns it into the name shown in the message.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so the parent can still give it layout params; addView
        // attaches it and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
