/*
 * Binds a ConstraintLayout-rooted layout holding three Buttons, three TextViews, a Group, three
 * Guidelines and a ConfirmAnimationView. With no inflate helper, callers hand an inflated root to
 * bind. bind resolves eleven children in field order and throws a NullPointerException naming the
 * first absent ID. Unlike the recording success binding, the root is not also exposed as a child
 * field.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.ConfirmAnimationView;

public final class LayoutTaskAddSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility set on it to each view it references, so one call
   * toggles that whole set.
   */
  @NonNull
  public final Group addAnotherRecordingGroup;

  @NonNull
  public final Button buttonAddAdditionalTask;

  @NonNull
  public final Button buttonAddSubTask;

  @NonNull
  public final Button buttonSelectTask;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The lookup uses R.id.guidline_top exactly as spelled, so the layout must declare its ID with
   * that same spelling or bind throws.
   */
  @NonNull
  public final Guideline guidlineTop;

  @NonNull
  public final ConfirmAnimationView successAnimation;

  @NonNull
  public final TextView textTaskAdded;

  @NonNull
  public final TextView textTaskName;

  @NonNull
  public final TextView textTaskPath;

  private LayoutTaskAddSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addAnotherRecordingGroup, @NonNull Button buttonAddAdditionalTask,
      @NonNull Button buttonAddSubTask, @NonNull Button buttonSelectTask,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidlineTop, @NonNull ConfirmAnimationView successAnimation,
      @NonNull TextView textTaskAdded, @NonNull TextView textTaskName,
      @NonNull TextView textTaskPath) {
    this.rootView = rootView;
    this.addAnotherRecordingGroup = addAnotherRecordingGroup;
    this.buttonAddAdditionalTask = buttonAddAdditionalTask;
    this.buttonAddSubTask = buttonAddSubTask;
    this.buttonSelectTask = buttonSelectTask;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidlineTop = guidlineTop;
    this.successAnimation = successAnimation;
    this.textTaskAdded = textTaskAdded;
    this.textTaskName = textTaskName;
    this.textTaskPath = textTaskPath;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskAddSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The Group is looked up first; if it is absent, nothing else is checked and the message
      // names add_another_recording_group.
      Group addAnotherRecordingGroup = ViewBindings.findChildViewById(rootView, R.id.add_another_recording_group);
      if (addAnotherRecordingGroup == null) {
        id = R.id.add_another_recording_group;
        break missingId;
      }

      Button buttonAddAdditionalTask = ViewBindings.findChildViewById(rootView, R.id.button_add_additional_task);
      if (buttonAddAdditionalTask == null) {
        id = R.id.button_add_additional_task;
        break missingId;
      }

      Button buttonAddSubTask = ViewBindings.findChildViewById(rootView, R.id.button_add_sub_task);
      if (buttonAddSubTask == null) {
        id = R.id.button_add_sub_task;
        break missingId;
      }

      Button buttonSelectTask = ViewBindings.findChildViewById(rootView, R.id.button_select_task);
      if (buttonSelectTask == null) {
        id = R.id.button_select_task;
        break missingId;
      }

      // guideline_end and guideline_start are also looked up by the recording success binding;
      // R.id values are shared app-wide, but each binding searches only under the root it is
      // given.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      if (guidelineEnd == null) {
        id = R.id.guideline_end;
        break missingId;
      }

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
      if (guidelineStart == null) {
        id = R.id.guideline_start;
        break missingId;
      }

      Guideline guidlineTop = ViewBindings.findChildViewById(rootView, R.id.guidline_top);
      if (guidlineTop == null) {
        id = R.id.guidline_top;
        break missingId;
      }

      // The same ID and custom type are used in the recording success binding; the view here must
      // also be a ConfirmAnimationView, or the assignment throws ClassCastException.
      ConfirmAnimationView successAnimation = ViewBindings.findChildViewById(rootView, R.id.success_animation);
      if (successAnimation == null) {
        id = R.id.success_animation;
        break missingId;
      }

      TextView textTaskAdded = ViewBindings.findChildViewById(rootView, R.id.text_task_added);
      if (textTaskAdded == null) {
        id = R.id.text_task_added;
        break missingId;
      }

      TextView textTaskName = ViewBindings.findChildViewById(rootView, R.id.text_task_name);
      if (textTaskName == null) {
        id = R.id.text_task_name;
        break missingId;
      }

      TextView textTaskPath = ViewBindings.findChildViewById(rootView, R.id.text_task_path);
      if (textTaskPath == null) {
        id = R.id.text_task_path;
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded; the root is cast to
      // ConstraintLayout and passed first.
      return new LayoutTaskAddSuccessBinding((ConstraintLayout) rootView, addAnotherRecordingGroup,
          buttonAddAdditionalTask, buttonAddSubTask, buttonSelectTask, guidelineEnd, guidelineStart,
          guidlineTop, successAnimation, textTaskAdded, textTaskName, textTaskPath);
    }
    // For example, with text_task_name absent, nine lookups pass, id becomes R.id.text_task_name,
    // text_task_path is never searched, and the message ends with text_task_name's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
