/*
 * Holds one root view with no child lookups: bind rejects only a null root, and getRoot returns
 * the view unchanged.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;

public final class ViewDividerBinding {
  private final View rootView;

  private ViewDividerBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ViewDividerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividerBinding(rootView);
  }
}
