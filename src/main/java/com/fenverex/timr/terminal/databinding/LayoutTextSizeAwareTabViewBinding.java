/*
 * Wraps a tab layout made of a single SizeAwareTextView that is both root and tab. Both inflate
 * overloads build the view from its layout resource, optionally attach it, and hand it to bind,
 * which null-checks and casts it.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.SizeAwareTextView;

import java.util.Objects;

public final class LayoutTextSizeAwareTabViewBinding {
    @NonNull
    private final SizeAwareTextView rootView;

    @NonNull
    public final SizeAwareTextView tab;

    /**
     * Passes a null parent and no attaching, so the view is created without layout params from any
     * parent.
     */
    @NonNull
    public static LayoutTextSizeAwareTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextSizeAwareTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params;
        // attaching is done by addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_text_size_aware_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LayoutTextSizeAwareTabViewBinding(@NonNull SizeAwareTextView rootView,
            @NonNull SizeAwareTextView tab) {
        this.rootView = rootView;
        this.tab = tab;
    }

    @NonNull
    public SizeAwareTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextSizeAwareTabViewBinding bind(@NonNull View itemView) {
        Objects.requireNonNull(itemView, "rootView");
        // tab and rootView are the same object, because the tab is the layout's root view.
        SizeAwareTextView tab = (SizeAwareTextView) itemView;

        return new LayoutTextSizeAwareTabViewBinding((SizeAwareTextView) itemView, tab);
    }
}
