/*
 * Keeps references to the sync status screen views: its included app bar, the status and last-sync
 * texts, a progress bar and the synchronize button inside a button bar. inflate creates the tree
 * and calls bind, which looks up each child in a fixed order and builds the instance only when all
 * are present, throwing with the first missing ID otherwise. Unlike the other screens, its root is
 * a RelativeLayout.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class FragmentSyncStatusBinding {
  /**
   * The layout's top element is a RelativeLayout, so getRoot returns that type and bind casts the
   * root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the included app bar view, not the raw view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Read from R.id.btn_synchronize, an ID whose name differs from this field's.
   */
  @NonNull
  public final Button buttonSynchronize;

  @NonNull
  public final TextView lastSyncDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView;

  private FragmentSyncStatusBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout buttonBar, @NonNull Button buttonSynchronize,
      @NonNull TextView lastSyncDate, @NonNull ProgressBar progressBar, @NonNull TextView status,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBar = buttonBar;
    this.buttonSynchronize = buttonSynchronize;
    this.lastSyncDate = lastSyncDate;
    this.progressBar = progressBar;
    this.status = status;
    this.textView = textView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so parent only supplies layout parameters; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sync_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so leaving the block leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is found as a plain View and then passed to AppBarBinding.bind to produce the
      // nested binding.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.buttonBar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.btn_synchronize;
      Button buttonSynchronize = ViewBindings.findChildViewById(rootView, id);
      if (buttonSynchronize == null) {
        break missingId;
      }

      id = R.id.last_sync_date;
      TextView lastSyncDate = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncDate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSyncStatusBinding((RelativeLayout) rootView, binding_appBar, buttonBar,
          buttonSynchronize, lastSyncDate, progressBar, status, textView);
    }
    // Example: if last_sync_date is absent, id stays R.id.last_sync_date and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
