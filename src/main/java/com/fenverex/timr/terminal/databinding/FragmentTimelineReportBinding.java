/*
 * Binds the timeline report layout, which, unlike the plain timeline layout, holds two separate
 * SwipeRefreshLayout instances: one found as swipe_refresh_layout and one as
 * no_content_swipe_refresh_layout. Callers go through inflate or bind. bind resolves all five
 * children by id and stops at the first absent one; otherwise it builds an immutable holder whose
 * root is a FrameLayout. The object keeps no other state.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.LoadingLayout;
import com.fenverex.timr.terminal.ui.NoContentView;

public final class FragmentTimelineReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingLayout initialLoadingLayout;

  /**
   * A separate instance from swipeRefreshLayout, so a listener or refreshing state set on one does
   * not carry over to the other; both must exist for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout noContentSwipeRefreshLayout;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTimelineReportBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingLayout initialLoadingLayout,
      @NonNull SwipeRefreshLayout noContentSwipeRefreshLayout,
      @NonNull NoContentView noContentView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.initialLoadingLayout = initialLoadingLayout;
    this.noContentSwipeRefreshLayout = noContentSwipeRefreshLayout;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_timeline_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing view leaves the labelled block with id set to the failing lookup. The label and
    // the String named missingId below live in separate Java namespaces, so they do not clash.
    missingId: {
      id = R.id.initial_loading_layout;
      LoadingLayout initialLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingLayout == null) {
        break missingId;
      }

      id = R.id.no_content_swipe_refresh_layout;
      SwipeRefreshLayout noContentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentSwipeRefreshLayout == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentTimelineReportBinding((FrameLayout) rootView, initialLoadingLayout,
          noContentSwipeRefreshLayout, noContentView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
