/*
 * Gives typed access to a timeline action row: an icon, an inner ConstraintLayout, a line view and
 * a title. inflate creates the row from its layout resource, optionally adds it to a parent, and
 * then passes it to bind. bind looks the children up by id in a fixed order and builds the
 * instance only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id, and the root itself must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class LayoutTimelineActionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewActionIcon;

    @NonNull
    public final ConstraintLayout layoutAction;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView textViewTitle;

    private LayoutTimelineActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewActionIcon, @NonNull ConstraintLayout layoutAction,
            @NonNull View lineView, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewActionIcon = imageViewActionIcon;
        this.layoutAction = layoutAction;
        this.lineView = lineView;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineActionBinding bind(@NonNull View itemView) {
        int id;
        // The checks run in field order and stop at the first null, so if both layout_action and
        // line_view are absent, only layout_action is reported.
        missingId: {
            id = R.id.image_view_action_icon;
            ImageView imageViewActionIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (imageViewActionIcon == null) {
                break missingId;
            }

            id = R.id.layout_action;
            ConstraintLayout layoutAction = (ConstraintLayout) ViewBindings.findChildViewById(itemView, id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.line_view;
            // Kept as a plain View with no cast, so a view of any type carrying this id is
            // accepted.
            View lineView = ViewBindings.findChildViewById(itemView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new LayoutTimelineActionBinding((ConstraintLayout) itemView, imageViewActionIcon,
                    layoutAction, lineView, textViewTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the parent still supplies layout params; addView then
        // attaches it, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeline_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
