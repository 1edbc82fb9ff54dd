/*
 * Binds the location based tasks layout. Its views are a settings button, a task image, title and
 * description texts, a RecyclerView, a no-tasks text and two ConstraintLayout Group helpers.
 * inflate produces a detached tree, optionally adds it to parent, and calls bind. bind looks up
 * eight ids in order and throws a NullPointerException naming the first absent one. Otherwise it
 * builds the binding around the root cast to ConstraintLayout.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class FragmentLocationBasedTasksBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLocationSettings;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageTask;

  /**
   * A Group is a ConstraintLayout helper, not a container: setting its visibility applies to every
   * view it references in the layout. The same holds for noTasksFoundGroup.
   */
  @NonNull
  public final Group noLocationGroup;

  @NonNull
  public final Group noTasksFoundGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoTasksFound;

  @NonNull
  public final TextView title;

  /**
   * Stores references only; bind has already checked each one for null.
   */
  private FragmentLocationBasedTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLocationSettings, @NonNull TextView description,
      @NonNull ImageView imageTask, @NonNull Group noLocationGroup,
      @NonNull Group noTasksFoundGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView textNoTasksFound, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLocationSettings = buttonLocationSettings;
    this.description = description;
    this.imageTask = imageTask;
    this.noLocationGroup = noLocationGroup;
    this.noTasksFoundGroup = noTasksFoundGroup;
    this.recyclerView = recyclerView;
    this.textNoTasksFound = textNoTasksFound;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is never attached by the inflater itself; addView does that afterwards, so a null
   * parent with attachToParent true cannot work. The returned binding always wraps the layout
   * root, not parent.
   */
  @NonNull
  public static FragmentLocationBasedTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_based_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBasedTasksBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks to the throw with id unchanged. For example, if image_task is
    // missing, the message names R.id.image_task, and no_location_group and the later ids are
    // never searched.
    missingId: {
      id = R.id.button_location_settings;
      Button buttonLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationSettings == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_task;
      ImageView imageTask = ViewBindings.findChildViewById(rootView, id);
      if (imageTask == null) {
        break missingId;
      }

      id = R.id.no_location_group;
      Group noLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (noLocationGroup == null) {
        break missingId;
      }

      id = R.id.no_tasks_found_group;
      Group noTasksFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (noTasksFoundGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_no_tasks_found;
      TextView textNoTasksFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoTasksFound == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLocationBasedTasksBinding((ConstraintLayout) rootView,
          buttonLocationSettings, description, imageTask, noLocationGroup, noTasksFoundGroup,
          recyclerView, textNoTasksFound, title);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
