/*
 * Binds a LinearLayout-rooted header layout to four TextViews, a MaterialCardView, a
 * LinearProgressIndicator and a MaterialButton from Material Components. inflate loads
 * layout_scanner_tasks_header and passes the root to bind. bind resolves the seven children in
 * field order; the first absent one stops the search, and its resource name goes into a
 * NullPointerException. The binding only holds view references, and nothing in it sets their
 * state.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenverex.timr.terminal.R;

public final class LayoutScannerTasksHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanSuccessfulMessage;

  /**
   * Because the field is typed MaterialCardView, the view under single_task_item must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView singleTaskItem;

  @NonNull
  public final TextView singleTaskTextPrimary;

  @NonNull
  public final TextView singleTaskTextSecondary;

  @NonNull
  public final TextView taskListHeader;

  @NonNull
  public final LinearProgressIndicator taskSelectionProgress;

  /**
   * The field type, not the name, decides the cast: the view under text_scan_again must be a
   * MaterialButton.
   */
  @NonNull
  public final MaterialButton textScanAgain;

  private LayoutScannerTasksHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanSuccessfulMessage, @NonNull MaterialCardView singleTaskItem,
      @NonNull TextView singleTaskTextPrimary, @NonNull TextView singleTaskTextSecondary,
      @NonNull TextView taskListHeader, @NonNull LinearProgressIndicator taskSelectionProgress,
      @NonNull MaterialButton textScanAgain) {
    this.rootView = rootView;
    this.scanSuccessfulMessage = scanSuccessfulMessage;
    this.singleTaskItem = singleTaskItem;
    this.singleTaskTextPrimary = singleTaskTextPrimary;
    this.singleTaskTextSecondary = singleTaskTextSecondary;
    this.taskListHeader = taskListHeader;
    this.taskSelectionProgress = taskSelectionProgress;
    this.textScanAgain = textScanAgain;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannerTasksHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups go in field order. For example, with both single_task_item and task_list_header
      // absent, only single_task_item is reported, because the search stops at the second lookup.
      TextView scanSuccessfulMessage = ViewBindings.findChildViewById(rootView, R.id.scan_successful_message);
      if (scanSuccessfulMessage == null) {
        id = R.id.scan_successful_message;
        break missingId;
      }

      MaterialCardView singleTaskItem = ViewBindings.findChildViewById(rootView, R.id.single_task_item);
      if (singleTaskItem == null) {
        id = R.id.single_task_item;
        break missingId;
      }

      TextView singleTaskTextPrimary = ViewBindings.findChildViewById(rootView, R.id.single_task_text_primary);
      if (singleTaskTextPrimary == null) {
        id = R.id.single_task_text_primary;
        break missingId;
      }

      TextView singleTaskTextSecondary = ViewBindings.findChildViewById(rootView, R.id.single_task_text_secondary);
      if (singleTaskTextSecondary == null) {
        id = R.id.single_task_text_secondary;
        break missingId;
      }

      TextView taskListHeader = ViewBindings.findChildViewById(rootView, R.id.task_list_header);
      if (taskListHeader == null) {
        id = R.id.task_list_header;
        break missingId;
      }

      // Material component types are cast like framework ones; if the ID exists on another view
      // type, the assignment fails with ClassCastException rather than the missing-view error.
      LinearProgressIndicator taskSelectionProgress = ViewBindings.findChildViewById(rootView, R.id.task_selection_progress);
      if (taskSelectionProgress == null) {
        id = R.id.task_selection_progress;
        break missingId;
      }

      MaterialButton textScanAgain = ViewBindings.findChildViewById(rootView, R.id.text_scan_again);
      if (textScanAgain == null) {
        id = R.id.text_scan_again;
        break missingId;
      }

      // This is reached only when all seven children were found; the root is cast to LinearLayout.
      return new LayoutScannerTasksHeaderBinding((LinearLayout) rootView, scanSuccessfulMessage,
          singleTaskItem, singleTaskTextPrimary, singleTaskTextSecondary, taskListHeader,
          taskSelectionProgress, textScanAgain);
    }
    // The numeric id is resolved to its resource name, so the failure message names the layout ID
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutScannerTasksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since attaching is done by this
    // method and not by the inflater.
    View root = inflater.inflate(R.layout.layout_scanner_tasks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
