/*
 * Binds the task-search layout: bind looks up each required child by id and builds an object of
 * final references, or throws naming the first id it cannot find. The inflate overloads inflate
 * the layout resource, optionally attach it to a parent, and then call bind.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.NoContentView;

public final class FragmentTaskSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final Guideline guidelineSearch;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchTextInput;

  /**
   * Private and positional; only bind calls it, after every lookup has succeeded.
   */
  private FragmentTaskSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView clearSearchButton,
      @NonNull Guideline guidelineSearch, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText searchTextInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearSearchButton = clearSearchButton;
    this.guidelineSearch = guidelineSearch;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.searchTextInput = searchTextInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater gets
   * no parent from which to build the root's layout params.
   */
  @NonNull
  public static FragmentTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout's own root, which bind expects.
    // Attaching is done below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_task_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // Later lookups are then skipped.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.guideline_search;
      Guideline guidelineSearch = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSearch == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextInput;
      TextInputEditText searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other class throws ClassCastException here, after
      // all child lookups have passed.
      return new FragmentTaskSearchBinding((ConstraintLayout) rootView, backButton, clearSearchButton,
          guidelineSearch, noContentView, recyclerView, searchTextInput);
    }
    // Turns the failing id into its resource name for the message and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
