/*
 * Binds a RelativeLayout-rooted layout to four typed views: two LinearLayouts, an ImageView and a
 * TextView. bind resolves them in field order and throws a NullPointerException naming the first
 * missing ID. There is no inflate helper, so callers pass an already inflated root.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class LayoutTaskDetailAndChangeBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although named as a button, this field is typed LinearLayout, so the view under
   * button_change_task must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout buttonChangeTask;

  @NonNull
  public final ImageView buttonChangeTaskIcon;

  @NonNull
  public final TextView buttonChangeTaskText;

  @NonNull
  public final LinearLayout buttonTaskDetail;

  private LayoutTaskDetailAndChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonChangeTask, @NonNull ImageView buttonChangeTaskIcon,
      @NonNull TextView buttonChangeTaskText, @NonNull LinearLayout buttonTaskDetail) {
    this.rootView = rootView;
    this.buttonChangeTask = buttonChangeTask;
    this.buttonChangeTaskIcon = buttonChangeTaskIcon;
    this.buttonChangeTaskText = buttonChangeTaskText;
    this.buttonTaskDetail = buttonTaskDetail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDetailAndChangeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // This lookup runs first; if it fails, the other three lookups never run, even when those
      // views are present.
      LinearLayout buttonChangeTask = ViewBindings.findChildViewById(rootView, R.id.button_change_task);
      if (buttonChangeTask == null) {
        id = R.id.button_change_task;
        break missingId;
      }

      ImageView buttonChangeTaskIcon = ViewBindings.findChildViewById(rootView, R.id.button_change_task_icon);
      if (buttonChangeTaskIcon == null) {
        id = R.id.button_change_task_icon;
        break missingId;
      }

      TextView buttonChangeTaskText = ViewBindings.findChildViewById(rootView, R.id.button_change_task_text);
      if (buttonChangeTaskText == null) {
        id = R.id.button_change_task_text;
        break missingId;
      }

      LinearLayout buttonTaskDetail = ViewBindings.findChildViewById(rootView, R.id.button_task_detail);
      if (buttonTaskDetail == null) {
        id = R.id.button_task_detail;
        break missingId;
      }

      // This is reached only with all four views found; the root cast requires the layout root to
      // be a RelativeLayout, otherwise ClassCastException is thrown.
      return new LayoutTaskDetailAndChangeBinding((RelativeLayout) rootView, buttonChangeTask,
          buttonChangeTaskIcon, buttonChangeTaskText, buttonTaskDetail);
    }
    // For example, with button_change_task_text absent, two lookups pass, id is set to
    // R.id.button_change_task_text, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
