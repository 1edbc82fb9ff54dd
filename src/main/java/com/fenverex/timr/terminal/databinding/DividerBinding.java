/*
 * Wraps a single view with no child lookups. bind rejects a null root with a NullPointerException
 * whose message is rootView, and getRoot returns the root unchanged.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class DividerBinding {
  @NonNull
  private final View rootView;

  private DividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding(rootView);
  }
}
