/*
 * Binds the refresh list item, a ConstraintLayout root holding one progress bar. inflate builds
 * the layout from its resource and passes the root to bind. bind returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class ListitemRefreshUsersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound here; bind casts it to ProgressBar, so the layout must use that class or
   * a subclass.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  private ListitemRefreshUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRefreshUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the flag below does it instead and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.listitem_refresh_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRefreshUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only report progressIndicator.
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when the
      // progress bar was found.
      return new ListitemRefreshUsersBinding((ConstraintLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
