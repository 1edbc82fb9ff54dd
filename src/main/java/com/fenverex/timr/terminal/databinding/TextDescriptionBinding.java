/*
 * Wraps a layout whose root is a single TextView. bind only null-checks and casts the given view,
 * throwing NullPointerException for null and ClassCastException for any other view type.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextDescriptionBinding {
  @NonNull
  private final TextView rootView;

  private TextDescriptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextDescriptionBinding((TextView) rootView);
  }
}
