/*
 * Binds the working-time type selection layout, which has an included app bar and a RecyclerView
 * under a RelativeLayout root. inflate creates the views and passes the root to bind. bind looks
 * up both ids in order and either returns a binding with both fields set or throws a
 * NullPointerException naming the first id not found.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.timr.terminal.R;

public final class FragmentWorkingTimeTypeSelectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView workingTimeTypeRecyclerView;

  private FragmentWorkingTimeTypeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RecyclerView workingTimeTypeRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.workingTimeTypeRecyclerView = workingTimeTypeRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingTimeTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_working_time_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingTimeTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump straight to the error code below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.workingTimeTypeRecyclerView;
      RecyclerView workingTimeTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once both lookups have succeeded.
      return new FragmentWorkingTimeTypeSelectionBinding((RelativeLayout) rootView, binding_appBar,
          workingTimeTypeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
