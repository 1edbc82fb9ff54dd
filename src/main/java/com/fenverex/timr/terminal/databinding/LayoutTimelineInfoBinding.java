/*
 * Gives typed access to a timeline info row: an action icon, an info image, a line view and a
 * title text, under a ConstraintLayout root. inflate creates the row from its layout resource,
 * optionally attaches it to a parent, and then binds it. bind looks the four children up by id in
 * a fixed order. It returns an instance only when all are present and otherwise throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutTimelineInfoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewActionIcon;

    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView textViewTitle;

    private LayoutTimelineInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewActionIcon, @NonNull ImageView imageViewInfo,
            @NonNull View lineView, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewActionIcon = imageViewActionIcon;
        this.imageViewInfo = imageViewInfo;
        this.lineView = lineView;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineInfoBinding bind(@NonNull View itemView) {
        int id;
        // Each id is assigned just before its lookup, so the break always leaves id pointing at
        // the view that was not found, never at an earlier one.
        missingId: {
            id = R.id.image_view_action_icon;
            ImageView imageViewActionIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (imageViewActionIcon == null) {
                break missingId;
            }

            id = R.id.image_view_info;
            ImageView imageViewInfo = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (imageViewInfo == null) {
                break missingId;
            }

            id = R.id.line_view;
            // No cast is applied here, so any view type with the line_view id satisfies this
            // lookup.
            View lineView = ViewBindings.findChildViewById(itemView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new LayoutTimelineInfoBinding((ConstraintLayout) itemView, imageViewActionIcon,
                    imageViewInfo, lineView, textViewTitle);
        }
        // Reached only by a break; the resource name, not the raw integer id, goes into the
        // exception message.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeline_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
