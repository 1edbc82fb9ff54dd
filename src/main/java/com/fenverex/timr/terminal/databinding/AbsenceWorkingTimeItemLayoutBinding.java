/*
 * Binds the two-line absence row. inflate creates the RelativeLayout and passes it to bind, which
 * finds textPrimary and then textSecondary under it. bind either returns a binding holding both or
 * throws a NullPointerException naming the id that failed. bind casts the root to RelativeLayout,
 * so it fails on a tree with any other root type. There is no one-argument inflate, so callers
 * always pass a parent and the attach flag.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class AbsenceWorkingTimeItemLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private AbsenceWorkingTimeItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceWorkingTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.absence_working_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceWorkingTimeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The lookup order decides which id the exception names. If both TextViews are absent, the
      // message reports text_primary, because the search stops there.
      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new AbsenceWorkingTimeItemLayoutBinding((RelativeLayout) rootView, textPrimary,
          textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
