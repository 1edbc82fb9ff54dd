/*
 * Keeps direct references to the views of the static report screen so callers reach them without
 * searching the tree again. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each required child in a fixed order, wraps the included app bar in its own
 * AppBarBinding, and creates the instance only when every lookup succeeds. Otherwise it throws,
 * naming the first ID it could not find.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class FragmentReportStaticBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the included app bar, not a raw view, so the app bar's own
   * children are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView emptyView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final TextView noRunningRecordingsText;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLoading;

  private FragmentReportStaticBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView emptyView, @NonNull Group groupLoading,
      @NonNull TextView noRunningRecordingsText, @NonNull ProgressBar progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.groupLoading = groupLoading;
    this.noRunningRecordingsText = noRunningRecordingsText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.textLoading = textLoading;
  }

  /**
   * Returns the same root that was passed to bind, typed as the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; attaching happens
    // separately below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_report_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportStaticBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the ID that was not
    // found, and the first absent view in this order is the one reported.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is located as a plain View and then handed to AppBarBinding.bind to obtain the
      // nested binding kept in appBar.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_view;
      MaterialCardView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.no_running_recordings_text;
      TextView noRunningRecordingsText = ViewBindings.findChildViewById(rootView, id);
      if (noRunningRecordingsText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentReportStaticBinding((ConstraintLayout) rootView, binding_appBar,
          emptyView, groupLoading, noRunningRecordingsText, progressIndicator, recyclerView,
          textLoading);
    }
    // Example: if empty_view is absent, id still equals R.id.empty_view, so the message ends with
    // that ID's resource name in package:id/empty_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
