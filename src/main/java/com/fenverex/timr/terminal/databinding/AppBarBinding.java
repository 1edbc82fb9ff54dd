/*
 * Binds an app bar layout whose root is an AppBarLayout holding one required toolbar. There is no
 * inflate method, so it only wraps a view tree that already exists, as AddTaskFragmentBinding.bind
 * does for its app_bar child. A missing toolbar throws a NullPointerException naming the toolbar
 * ID.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenverex.timr.terminal.R;

public final class AppBarBinding {
  private final AppBarLayout rootView;

  public final MaterialToolbar toolbar;

  private AppBarBinding(AppBarLayout rootView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static AppBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
