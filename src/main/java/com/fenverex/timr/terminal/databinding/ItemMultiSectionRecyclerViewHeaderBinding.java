/*
 * Binds a section header layout that has one required text view under a ConstraintLayout root.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class ItemMultiSectionRecyclerViewHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  private ItemMultiSectionRecyclerViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSectionRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. The root is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_section_recycler_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSectionRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block. The lookup either fails straight into the
    // exception, which names R.id.titleText, or the binding is built.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new ItemMultiSectionRecyclerViewHeaderBinding((ConstraintLayout) rootView, titleText);
  }
}
