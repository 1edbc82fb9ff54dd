/*
 * Wraps a layout whose root is itself a TextView, so bind does no child lookups: it rejects a null
 * view and casts it, throwing ClassCastException if the view is not a TextView.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class LayoutTextDescriptionBinding {
    @NonNull
    private final TextView rootView;

    private LayoutTextDescriptionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextDescriptionBinding bind(@NonNull View itemView) {
        Objects.requireNonNull(itemView, "rootView");
        return new LayoutTextDescriptionBinding((TextView) itemView);
    }
}
