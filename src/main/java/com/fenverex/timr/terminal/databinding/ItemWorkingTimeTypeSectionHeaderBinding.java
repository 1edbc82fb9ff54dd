/*
 * Binds a layout whose root is itself a TextView, exposed both through getRoot and as titleText,
 * so both refer to the same object; inflate loads item_working_time_type_section_header and passes
 * the root to bind.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;

public final class ItemWorkingTimeTypeSectionHeaderBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private ItemWorkingTimeTypeSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingTimeTypeSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens because the root is the title view; a root that is not a TextView
    // fails here with ClassCastException, and a null root has already been rejected above.
    TextView titleText = (TextView) rootView;

    return new ItemWorkingTimeTypeSectionHeaderBinding((TextView) rootView, titleText);
  }

  @NonNull
  public static ItemWorkingTimeTypeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_working_time_type_section_header, parent, false);
    // Attaching is done manually after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
