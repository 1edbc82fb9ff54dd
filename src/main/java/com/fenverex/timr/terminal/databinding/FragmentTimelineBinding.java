/*
 * Binds the timeline layout's three required views, an initial loading layout, an empty-state view
 * and a RecyclerView, into one immutable holder. Only the three-argument inflate exists here, so
 * callers always choose the parent and whether to attach. inflate then defers to bind, which
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.LoadingLayout;
import com.fenverex.timr.terminal.ui.NoContentView;

public final class FragmentTimelineBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingLayout initialLoadingLayout;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingLayout initialLoadingLayout, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.initialLoadingLayout = initialLoadingLayout;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand keeps the returned view the layout's own
    // root, which bind needs; an inflater attach would return the parent instead. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both the loading layout and the empty-state view were
      // absent, only initial_loading_layout would be reported.
      id = R.id.initial_loading_layout;
      LoadingLayout initialLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingLayout == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTimelineBinding((FrameLayout) rootView, initialLoadingLayout, noContentView,
          recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form; when only the list is
    // missing, the message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
