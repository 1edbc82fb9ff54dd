/*
 * Binds a FrameLayout-rooted layout holding a TextView and a RecyclerView. inflate loads
 * last_used_tasks_fragment and hands the root to bind. bind resolves both children in order and
 * throws a NullPointerException naming the first one whose lookup returned null.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class LastUsedTasksFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final RecyclerView recyclerView;

  private LastUsedTasksFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyListText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastUsedTasksFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, empty_list_text first and then recycler_view, so when both are
      // absent only empty_list_text is reported.
      TextView emptyListText = ViewBindings.findChildViewById(rootView, R.id.empty_list_text);
      if (emptyListText == null) {
        id = R.id.empty_list_text;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // This is reached only when both children were found; the root is cast to FrameLayout, which
      // throws ClassCastException if the layout root is another type.
      return new LastUsedTasksFragmentBinding((FrameLayout) rootView, emptyListText, recyclerView);
    }
    // id is assigned on every break path, so it names exactly the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LastUsedTasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's root is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.last_used_tasks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
