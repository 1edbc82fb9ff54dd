/*
 * Wraps a LinearLayout root and looks up no child views; bind only rejects null and casts, and
 * with no inflate helper callers must supply an already inflated view.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LayoutNoRecordingTypeAvailableBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoRecordingTypeAvailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoRecordingTypeAvailableBinding bind(@NonNull View rootView) {
    // This explicit check is required because the cast alone would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoRecordingTypeAvailableBinding((LinearLayout) rootView);
  }
}
