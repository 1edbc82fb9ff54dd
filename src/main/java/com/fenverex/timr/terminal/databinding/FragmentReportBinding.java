/*
 * Gives typed access to the loading, list and no-content views of the fragment_report layout, plus
 * two swipe-refresh containers. inflate creates the tree and passes its root to bind. bind looks
 * up each view by id in a fixed order and throws an exception naming the first id it cannot find.
 * Only a complete set reaches the private constructor, so every field of a returned instance is
 * set.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.LoadingLayout;
import com.fenverex.timr.terminal.ui.NoContentView;

public final class FragmentReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingLayout layoutLoading;

  /**
   * This container is distinct from swipeRefreshLayout. The two come from different ids and are
   * bound independently, so a refresh listener set on one does not reach the other.
   */
  @NonNull
  public final SwipeRefreshLayout noContentSwipeRefreshLayout;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayout layoutLoading,
      @NonNull SwipeRefreshLayout noContentSwipeRefreshLayout, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.noContentSwipeRefreshLayout = noContentSwipeRefreshLayout;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters and must be non-null when attachToParent is true, because
   * the root is then added with addView.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_loading, no_content_swipe_refresh_layout, no_content_view, recycler_view and
   * swipe_refresh_layout in that order. For example, if only recycler_view is missing, the first
   * three checks pass, the break leaves id at recycler_view, and the exception names it.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The id of the first missing view is left in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.layout_loading;
      LoadingLayout layoutLoading = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.no_content_swipe_refresh_layout;
      SwipeRefreshLayout noContentSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (noContentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = (NoContentView) ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown instead of a binding.
      return new FragmentReportBinding((ConstraintLayout) rootView, layoutLoading,
          noContentSwipeRefreshLayout, noContentView, recyclerView, swipeRefreshLayout);
    }
    // Converts the id left by the break into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
