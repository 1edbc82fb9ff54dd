/*
 * Gives typed, final references to the views of the fragment_recording_add layout so callers need
 * no repeated lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one it cannot find
 * and throws, and otherwise passes all of them to the private constructor. The view found under
 * app_bar is wrapped in its own AppBarBinding rather than kept as a raw view. Once built, an
 * instance never changes, since every field is final and set only in the constructor.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class FragmentRecordingAddBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot. bind casts the
   * root to RelativeLayout, so a root of any other class fails in that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view: bind passes the view found under R.id.app_bar to
   * AppBarBinding.bind, and the included layout's children are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardViewAddProjectTime;

  @NonNull
  public final MaterialCardView cardViewAddWorkingTime;

  @NonNull
  public final LinearLayout containerAddProjectTime;

  @NonNull
  public final LinearLayout containerAddTask;

  @NonNull
  public final LinearLayout containerAddVacationOrAbsence;

  @NonNull
  public final LinearLayout containerAddWorkingTime;

  @NonNull
  public final View dividerAboveVacation;

  @NonNull
  public final View dividerBetweenProjectTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageAddProjectTime;

  @NonNull
  public final ImageView imageAddTask;

  @NonNull
  public final ImageView imageAddVacation;

  @NonNull
  public final ImageView imageAddWorkingTime;

  @NonNull
  public final ImageView imageProjectTimeHeader;

  @NonNull
  public final ImageView imageWorkingTimeHeader;

  /**
   * This field and workingTimeHeaderGroup are ConstraintLayout Group helpers, which apply their
   * visibility to the views they reference. Which views those are is set in the layout, not in
   * this class.
   */
  @NonNull
  public final Group projectTimeHeaderGroup;

  @NonNull
  public final TextView textAddProjectTime;

  @NonNull
  public final TextView textAddTask;

  @NonNull
  public final TextView textAddVacation;

  @NonNull
  public final TextView textAddWorkingTime;

  @NonNull
  public final TextView textProjectTime;

  @NonNull
  public final TextView textWorkingTime;

  @NonNull
  public final Group workingTimeHeaderGroup;

  private FragmentRecordingAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialCardView cardViewAddProjectTime,
      @NonNull MaterialCardView cardViewAddWorkingTime,
      @NonNull LinearLayout containerAddProjectTime, @NonNull LinearLayout containerAddTask,
      @NonNull LinearLayout containerAddVacationOrAbsence,
      @NonNull LinearLayout containerAddWorkingTime, @NonNull View dividerAboveVacation,
      @NonNull View dividerBetweenProjectTime, @NonNull Guideline guideline,
      @NonNull ImageView imageAddProjectTime, @NonNull ImageView imageAddTask,
      @NonNull ImageView imageAddVacation, @NonNull ImageView imageAddWorkingTime,
      @NonNull ImageView imageProjectTimeHeader, @NonNull ImageView imageWorkingTimeHeader,
      @NonNull Group projectTimeHeaderGroup, @NonNull TextView textAddProjectTime,
      @NonNull TextView textAddTask, @NonNull TextView textAddVacation,
      @NonNull TextView textAddWorkingTime, @NonNull TextView textProjectTime,
      @NonNull TextView textWorkingTime, @NonNull Group workingTimeHeaderGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewAddProjectTime = cardViewAddProjectTime;
    this.cardViewAddWorkingTime = cardViewAddWorkingTime;
    this.containerAddProjectTime = containerAddProjectTime;
    this.containerAddTask = containerAddTask;
    this.containerAddVacationOrAbsence = containerAddVacationOrAbsence;
    this.containerAddWorkingTime = containerAddWorkingTime;
    this.dividerAboveVacation = dividerAboveVacation;
    this.dividerBetweenProjectTime = dividerBetweenProjectTime;
    this.guideline = guideline;
    this.imageAddProjectTime = imageAddProjectTime;
    this.imageAddTask = imageAddTask;
    this.imageAddVacation = imageAddVacation;
    this.imageAddWorkingTime = imageAddWorkingTime;
    this.imageProjectTimeHeader = imageProjectTimeHeader;
    this.imageWorkingTimeHeader = imageWorkingTimeHeader;
    this.projectTimeHeaderGroup = projectTimeHeaderGroup;
    this.textAddProjectTime = textAddProjectTime;
    this.textAddTask = textAddTask;
    this.textAddVacation = textAddVacation;
    this.textAddWorkingTime = textAddWorkingTime;
    this.textProjectTime = textProjectTime;
    this.textWorkingTime = textWorkingTime;
    this.workingTimeHeaderGroup = workingTimeHeaderGroup;
  }

  /**
   * Returns the same root object on every call; this is the view to return from a fragment or add
   * to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. parent must therefore be non-null in that case, or
   * addView throws a NullPointerException. The result comes from bind, so a layout missing a
   * required id also fails here.
   */
  @NonNull
  public static FragmentRecordingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recording_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required view is present beneath rootView. A labelled block
   * stands in for nested ifs: each failed lookup breaks out with id still holding the id that
   * failed, and the code after the block reports it. Example: if both app_bar and guideline are
   * absent, app_bar is checked first, so the exception names app_bar and guideline is never looked
   * up.
   */
  @NonNull
  public static FragmentRecordingAddBinding bind(@NonNull View rootView) {
    // The id of the first missing view is left in "id" when the block is left early.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the id. That null is what triggers the break.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so the stored value is an
      // AppBarBinding built from the view under app_bar.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card_view_add_project_time;
      // The cast relies on the layout. A view that has this id but a different class throws a
      // ClassCastException here, not the missing-view exception below. The same holds for every
      // cast that follows.
      MaterialCardView cardViewAddProjectTime = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddProjectTime == null) {
        break missingId;
      }

      id = R.id.card_view_add_working_time;
      MaterialCardView cardViewAddWorkingTime = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.container_add_project_time;
      LinearLayout containerAddProjectTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAddProjectTime == null) {
        break missingId;
      }

      id = R.id.container_add_task;
      LinearLayout containerAddTask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAddTask == null) {
        break missingId;
      }

      id = R.id.container_add_vacation_or_absence;
      LinearLayout containerAddVacationOrAbsence = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAddVacationOrAbsence == null) {
        break missingId;
      }

      id = R.id.container_add_working_time;
      LinearLayout containerAddWorkingTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.divider_above_vacation;
      View dividerAboveVacation = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveVacation == null) {
        break missingId;
      }

      id = R.id.divider_between_project_time;
      View dividerBetweenProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerBetweenProjectTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_add_project_time;
      ImageView imageAddProjectTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAddProjectTime == null) {
        break missingId;
      }

      id = R.id.image_add_task;
      ImageView imageAddTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAddTask == null) {
        break missingId;
      }

      id = R.id.image_add_vacation;
      ImageView imageAddVacation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAddVacation == null) {
        break missingId;
      }

      id = R.id.image_add_working_time;
      ImageView imageAddWorkingTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.image_project_time_header;
      ImageView imageProjectTimeHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProjectTimeHeader == null) {
        break missingId;
      }

      id = R.id.image_working_time_header;
      ImageView imageWorkingTimeHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageWorkingTimeHeader == null) {
        break missingId;
      }

      id = R.id.project_time_header_group;
      Group projectTimeHeaderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (projectTimeHeaderGroup == null) {
        break missingId;
      }

      id = R.id.text_add_project_time;
      TextView textAddProjectTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddProjectTime == null) {
        break missingId;
      }

      id = R.id.text_add_task;
      TextView textAddTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddTask == null) {
        break missingId;
      }

      id = R.id.text_add_vacation;
      TextView textAddVacation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddVacation == null) {
        break missingId;
      }

      id = R.id.text_add_working_time;
      TextView textAddWorkingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.text_project_time;
      TextView textProjectTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProjectTime == null) {
        break missingId;
      }

      id = R.id.text_working_time;
      TextView textWorkingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWorkingTime == null) {
        break missingId;
      }

      id = R.id.working_time_header_group;
      Group workingTimeHeaderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (workingTimeHeaderGroup == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found its view. The cast of rootView to
      // RelativeLayout requires the layout's top element to be one.
      return new FragmentRecordingAddBinding((RelativeLayout) rootView, binding_appBar,
          cardViewAddProjectTime, cardViewAddWorkingTime, containerAddProjectTime,
          containerAddTask, containerAddVacationOrAbsence, containerAddWorkingTime,
          dividerAboveVacation, dividerBetweenProjectTime, guideline, imageAddProjectTime,
          imageAddTask, imageAddVacation, imageAddWorkingTime, imageProjectTimeHeader,
          imageWorkingTimeHeader, projectTimeHeaderGroup, textAddProjectTime, textAddTask,
          textAddVacation, textAddWorkingTime, textProjectTime, textWorkingTime,
          workingTimeHeaderGroup);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view by its layout id. The call throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while binding, keeps a missing view from showing up later as a null in a field
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
