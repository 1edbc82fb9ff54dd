/*
 * Wraps a layout whose root is a FrameLayout and looks up no child views, so the binding holds
 * only that root; inflate loads item_sectioned_adapter_gap and hands the view to bind, which casts
 * and stores it.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;

public final class ItemSectionedAdapterGapBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSectionedAdapterGapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionedAdapterGapBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookup touches rootView, and casting null does not
    // throw, so a null root would otherwise be stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSectionedAdapterGapBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ItemSectionedAdapterGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; when attachToParent is true the view is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_sectioned_adapter_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
