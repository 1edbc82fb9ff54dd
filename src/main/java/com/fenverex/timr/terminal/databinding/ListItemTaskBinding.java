/*
 * Binds a task list item whose ConstraintLayout root holds a barrier, three image views and three
 * text views. No inflate method is offered, so a binding exists only for a view tree inflated
 * elsewhere and passed to bind. bind searches the seven children in a fixed order and builds the
 * holder once all are present. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class ListItemTaskBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, bound like the visible views; bind requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageCircleNewlyAssigned;

  @NonNull
  public final ImageView imageSubtasksArrow;

  @NonNull
  public final ImageView taskInfoIcon;

  @NonNull
  public final TextView textBreadcrumbs;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textName;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private ListItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imageCircleNewlyAssigned, @NonNull ImageView imageSubtasksArrow,
      @NonNull ImageView taskInfoIcon, @NonNull TextView textBreadcrumbs,
      @NonNull TextView textDistance, @NonNull TextView textName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageCircleNewlyAssigned = imageCircleNewlyAssigned;
    this.imageSubtasksArrow = imageSubtasksArrow;
    this.taskInfoIcon = taskInfoIcon;
    this.textBreadcrumbs = textBreadcrumbs;
    this.textDistance = textDistance;
    this.textName = textName;
  }

  /**
   * Returns the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // Each cast assumes the layout declares the matching class; a different class under the same
      // id throws ClassCastException, not the missing-view error.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image_circle_newly_assigned;
      ImageView imageCircleNewlyAssigned = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCircleNewlyAssigned == null) {
        break missingId;
      }

      id = R.id.image_subtasks_arrow;
      ImageView imageSubtasksArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSubtasksArrow == null) {
        break missingId;
      }

      id = R.id.task_info_icon;
      ImageView taskInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskInfoIcon == null) {
        break missingId;
      }

      id = R.id.text_breadcrumbs;
      TextView textBreadcrumbs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed.
      return new ListItemTaskBinding((ConstraintLayout) rootView, barrier,
          imageCircleNewlyAssigned, imageSubtasksArrow, taskInfoIcon, textBreadcrumbs, textDistance,
          textName);
    }
    // Example: if text_distance is absent, the first five lookups succeed, id stays
    // R.id.text_distance, text_name is never searched, and the message names text_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
