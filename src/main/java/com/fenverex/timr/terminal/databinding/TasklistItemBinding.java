/*
 * Wraps the task list item layout, whose root is the custom view TasklistItem, without looking up
 * any children. inflate creates the layout, and bind only null-checks and casts the root, so a
 * view that is not a TasklistItem fails with ClassCastException.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TasklistItem;

public final class TasklistItemBinding {
  @NonNull
  private final TasklistItem rootView;

  private TasklistItemBinding(@NonNull TasklistItem rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TasklistItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TasklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasklistItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime; this explicit check makes null fail with
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TasklistItemBinding((TasklistItem) rootView);
  }
}
