/*
 * Gives typed access to a timeline load-more row whose only child is a MaterialButton inside a
 * ConstraintLayout root. inflate builds the row from its layout resource, optionally attaches it,
 * and calls bind. bind looks the button up by id and either returns the binding or throws a
 * NullPointerException naming that id.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineLoadMoreBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Although named textViewLoadMore, this field holds a MaterialButton.
     */
    @NonNull
    public final MaterialButton textViewLoadMore;

    private LayoutTimelineLoadMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton textViewLoadMore) {
        this.rootView = rootView;
        this.textViewLoadMore = textViewLoadMore;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineLoadMoreBinding bind(@NonNull View itemView) {
        int id;
        missingId: {
            id = R.id.text_view_load_more;
            // The cast requires the view with this id to be a MaterialButton; any other type
            // throws ClassCastException.
            MaterialButton textViewLoadMore = (MaterialButton) ViewBindings.findChildViewById(itemView, id);
            if (textViewLoadMore == null) {
                break missingId;
            }

            return new LayoutTimelineLoadMoreBinding((ConstraintLayout) itemView,
                    textViewLoadMore);
        }
        // With a single lookup, the only id that can reach this line is R.id.text_view_load_more.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so a non-null parent only supplies layout params;
        // addView below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeline_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
