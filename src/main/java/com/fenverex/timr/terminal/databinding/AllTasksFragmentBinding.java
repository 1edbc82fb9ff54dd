/*
 * Gives typed access to the views of the all_tasks_fragment layout, whose root is a LinearLayout.
 * inflate creates the tree and passes the root to bind. bind looks up eight required children by
 * ID in a fixed order and only then builds the binding; the first missing ID aborts with a
 * NullPointerException naming it. No field here wraps a nested binding, so every field is a plain
 * widget.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class AllTasksFragmentBinding {
  private final LinearLayout rootView;

  public final LinearLayout parentTaskContainer;

  /**
   * Bound as a LinearLayout here, whereas the add-task binding wraps a view with the same ID
   * resource in TasklistItemBinding; each layout gives the ID to a different view type.
   */
  public final LinearLayout parentTaskLayout;

  public final MaterialCardView parentTaskLayoutContainer;

  public final TextView parentTaskText;

  public final LinearLayout parentTasksList;

  public final HorizontalScrollView parentTasksScrollview;

  public final LinearLayout rootTask;

  public final RecyclerView taskRecyclerView;

  private AllTasksFragmentBinding(LinearLayout rootView,
      LinearLayout parentTaskContainer, LinearLayout parentTaskLayout,
      MaterialCardView parentTaskLayoutContainer, TextView parentTaskText,
      LinearLayout parentTasksList, HorizontalScrollView parentTasksScrollview,
      LinearLayout rootTask, RecyclerView taskRecyclerView) {
    this.rootView = rootView;
    this.parentTaskContainer = parentTaskContainer;
    this.parentTaskLayout = parentTaskLayout;
    this.parentTaskLayoutContainer = parentTaskLayoutContainer;
    this.parentTaskText = parentTaskText;
    this.parentTasksList = parentTasksList;
    this.parentTasksScrollview = parentTasksScrollview;
    this.rootTask = rootTask;
    this.taskRecyclerView = taskRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AllTasksFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own LinearLayout root comes back for bind. parent
    // supplies layout parameters and, when attachToParent is true, must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.all_tasks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllTasksFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.parent_task_container;
      LinearLayout parentTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskContainer == null) {
        break missingId;
      }

      id = R.id.parent_task_layout;
      LinearLayout parentTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskLayout == null) {
        break missingId;
      }

      id = R.id.parent_task_layout_container;
      MaterialCardView parentTaskLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskLayoutContainer == null) {
        break missingId;
      }

      id = R.id.parent_task_text;
      TextView parentTaskText = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskText == null) {
        break missingId;
      }

      id = R.id.parent_tasks_list;
      LinearLayout parentTasksList = ViewBindings.findChildViewById(rootView, id);
      if (parentTasksList == null) {
        break missingId;
      }

      id = R.id.parent_tasks_scrollview;
      HorizontalScrollView parentTasksScrollview = ViewBindings.findChildViewById(rootView, id);
      if (parentTasksScrollview == null) {
        break missingId;
      }

      id = R.id.root_task;
      LinearLayout rootTask = ViewBindings.findChildViewById(rootView, id);
      if (rootTask == null) {
        break missingId;
      }

      id = R.id.task_recycler_view;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups, so a root of the wrong type
      // fails here with a ClassCastException rather than with the missing-view error.
      return new AllTasksFragmentBinding((LinearLayout) rootView, parentTaskContainer,
          parentTaskLayout, parentTaskLayoutContainer, parentTaskText, parentTasksList,
          parentTasksScrollview, rootTask, taskRecyclerView);
    }
    // getResourceName yields the full package:type/entry name; for example, it ends in
    // id/root_task when root_task is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
