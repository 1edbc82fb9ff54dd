/*
 * Binds one day row of a general report: a ConstraintLayout root with a date text, a duration text
 * and a LinearLayout for child items. inflate builds the tree, and bind checks the three ids in
 * order. It returns a binding or throws a NullPointerException that names the first missing view.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class ItemGeneralReportDayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed only as a LinearLayout; this binding keeps no references to whatever views it
   * contains.
   */
  @NonNull
  public final LinearLayout containerChildItems;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDuration;

  private ItemGeneralReportDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerChildItems, @NonNull TextView textDate,
      @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.containerChildItems = containerChildItems;
    this.textDate = textDate;
    this.textDuration = textDuration;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_general_report_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralReportDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id here is container_child_items. From this point on, a null lookup breaks
      // out with id set to the view that failed.
      id = R.id.container_child_items;
      LinearLayout containerChildItems = ViewBindings.findChildViewById(rootView, id);
      if (containerChildItems == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      return new ItemGeneralReportDayBinding((ConstraintLayout) rootView, containerChildItems,
          textDate, textDuration);
    }
    // This is reached only after a break, so the message names the first of the three views that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
