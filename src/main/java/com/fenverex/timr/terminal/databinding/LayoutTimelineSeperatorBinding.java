/*
 * Wraps a timeline separator layout whose root is a LinearLayout with no children looked up.
 * inflate builds it from its layout resource and optionally attaches it, then bind checks for null
 * and casts the view.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;

import java.util.Objects;

public final class LayoutTimelineSeperatorBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutTimelineSeperatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineSeperatorBinding bind(@NonNull View itemView) {
        // Rejects a null view with a NullPointerException labelled rootView before the cast; a
        // non-LinearLayout view fails the cast instead.
        Objects.requireNonNull(itemView, "rootView");
        return new LayoutTimelineSeperatorBinding((LinearLayout) itemView);
    }

    @NonNull
    public static LayoutTimelineSeperatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_timeline_seperator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
