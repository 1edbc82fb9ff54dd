/*
 * Gives typed access to the views of the project_time_running layout. inflate builds that tree and
 * passes its root to bind. bind resolves each required child by id in a fixed order, wraps the
 * included app bar, notes, task-info and task-detail sub-layouts in their own bindings, and only
 * then calls the private constructor. Either every field ends up filled or an exception names the
 * first id that was not found. This screen carries more views than the add and start screens:
 * pause or resume and switch buttons, recording-status images, duration and hour texts, and two
 * extra ConstraintLayouts, all of them required.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;

public final class ProjectTimeRunningBinding {
  /**
   * The root is private and returned by getRoot, while every child is a public final field set
   * once by the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The app bar is held as its own binding, resolved from the included layout, rather than as a
   * view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final Barrier barrierTaskDescription;

  @NonNull
  public final LinearLayout breakTimeContainer;

  @NonNull
  public final View breakTimeDivider;

  /**
   * The button bar is a ConstraintLayout here, unlike the RelativeLayout on the add screen and the
   * LinearLayout on the start screen. Its declared type must match the layout, or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonBar;

  @NonNull
  public final TimrDateTimeButton buttonContainerEndDate;

  @NonNull
  public final TimrDateTimeButton buttonContainerStartDate;

  /**
   * The three action buttons are MaterialButton instances. The add screen's buttons are plain
   * Button, so the same field name has a different type across screens.
   */
  @NonNull
  public final MaterialButton buttonPauseOrResume;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialButton buttonSwitch;

  @NonNull
  public final CheckBox checkboxBillable;

  /**
   * The two ConstraintLayout containers are required like any widget, even though the binding
   * gives no access to what they lay out.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutButtons;

  @NonNull
  public final ConstraintLayout constraintLayoutRunningTime;

  @NonNull
  public final CustomFieldContainer customfieldsContainer;

  @NonNull
  public final View dividerAboveChangeTask;

  @NonNull
  public final EditText editTextBreakTime;

  @NonNull
  public final TextView hourSymbol;

  /**
   * Both images are looked up separately and held as independent fields, so a change to one leaves
   * the other untouched.
   */
  @NonNull
  public final ImageView imageRecordingStatus;

  @NonNull
  public final ImageView imageRecordingStatusBackground;

  /**
   * On this screen the notes come through an included layout bound as NotesTextInputLayoutBinding,
   * not as an edit text held directly.
   */
  @NonNull
  public final NotesTextInputLayoutBinding layoutNotes;

  @NonNull
  public final LayoutTaskInfoBinding layoutTaskInfo;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final TaskBudgetView taskBudget;

  @NonNull
  public final LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar;

  @NonNull
  public final TextView textViewBreakTimeMinuteText;

  /**
   * The constructor is private, so instances come only from bind, after all twenty-five children
   * have been resolved.
   */
  private ProjectTimeRunningBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull Barrier barrierTaskDescription, @NonNull LinearLayout breakTimeContainer,
      @NonNull View breakTimeDivider, @NonNull ConstraintLayout buttonBar,
      @NonNull TimrDateTimeButton buttonContainerEndDate,
      @NonNull TimrDateTimeButton buttonContainerStartDate,
      @NonNull MaterialButton buttonPauseOrResume, @NonNull MaterialButton buttonPrimaryAction,
      @NonNull MaterialButton buttonSwitch, @NonNull CheckBox checkboxBillable,
      @NonNull ConstraintLayout constraintLayoutButtons,
      @NonNull ConstraintLayout constraintLayoutRunningTime,
      @NonNull CustomFieldContainer customfieldsContainer, @NonNull View dividerAboveChangeTask,
      @NonNull EditText editTextBreakTime, @NonNull TextView hourSymbol,
      @NonNull ImageView imageRecordingStatus, @NonNull ImageView imageRecordingStatusBackground,
      @NonNull NotesTextInputLayoutBinding layoutNotes,
      @NonNull LayoutTaskInfoBinding layoutTaskInfo, @NonNull TextView recordDuration,
      @NonNull TaskBudgetView taskBudget,
      @NonNull LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar,
      @NonNull TextView textViewBreakTimeMinuteText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrierTaskDescription = barrierTaskDescription;
    this.breakTimeContainer = breakTimeContainer;
    this.breakTimeDivider = breakTimeDivider;
    this.buttonBar = buttonBar;
    this.buttonContainerEndDate = buttonContainerEndDate;
    this.buttonContainerStartDate = buttonContainerStartDate;
    this.buttonPauseOrResume = buttonPauseOrResume;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonSwitch = buttonSwitch;
    this.checkboxBillable = checkboxBillable;
    this.constraintLayoutButtons = constraintLayoutButtons;
    this.constraintLayoutRunningTime = constraintLayoutRunningTime;
    this.customfieldsContainer = customfieldsContainer;
    this.dividerAboveChangeTask = dividerAboveChangeTask;
    this.editTextBreakTime = editTextBreakTime;
    this.hourSymbol = hourSymbol;
    this.imageRecordingStatus = imageRecordingStatus;
    this.imageRecordingStatusBackground = imageRecordingStatusBackground;
    this.layoutNotes = layoutNotes;
    this.layoutTaskInfo = layoutTaskInfo;
    this.recordDuration = recordDuration;
    this.taskBudget = taskBudget;
    this.taskDetailAndChangeButtonBar = taskDetailAndChangeButtonBar;
    this.textViewBreakTimeMinuteText = textViewBreakTimeMinuteText;
  }

  /**
   * Returns the RelativeLayout that bind received, the same object and not a copy.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTimeRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the attaching step below is the only place the root
    // joins a parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.project_time_running, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces as an exception from bind, so the caller
    // never receives a half-filled object.
    return bind(root);
  }

  @NonNull
  public static ProjectTimeRunningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the error code below, and only a run through
    // every check reaches the return at its end.
    missingId: {
      // Setting id before every lookup keeps it pointing at the view being searched, which is
      // exactly what the error message reports after a break.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. If that include lacks one of its own
      // children, its exception ends this method before the later lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.barrierTaskDescription;
      Barrier barrierTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierTaskDescription == null) {
        break missingId;
      }

      id = R.id.breakTimeContainer;
      LinearLayout breakTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeContainer == null) {
        break missingId;
      }

      id = R.id.breakTimeDivider;
      View breakTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeDivider == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      // The declared local type drives the cast inside findChildViewById, so a view of a different
      // class at this id throws ClassCastException, not the missing-view error.
      ConstraintLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.buttonContainerEndDate;
      TimrDateTimeButton buttonContainerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerEndDate == null) {
        break missingId;
      }

      id = R.id.buttonContainerStartDate;
      TimrDateTimeButton buttonContainerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerStartDate == null) {
        break missingId;
      }

      id = R.id.buttonPauseOrResume;
      MaterialButton buttonPauseOrResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonPauseOrResume == null) {
        break missingId;
      }

      id = R.id.buttonPrimaryAction;
      MaterialButton buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.buttonSwitch;
      MaterialButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.checkboxBillable;
      CheckBox checkboxBillable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.constraintLayoutButtons;
      ConstraintLayout constraintLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutButtons == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRunningTime;
      ConstraintLayout constraintLayoutRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRunningTime == null) {
        break missingId;
      }

      id = R.id.customfieldsContainer;
      CustomFieldContainer customfieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customfieldsContainer == null) {
        break missingId;
      }

      id = R.id.dividerAboveChangeTask;
      View dividerAboveChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveChangeTask == null) {
        break missingId;
      }

      id = R.id.editTextBreakTime;
      EditText editTextBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextBreakTime == null) {
        break missingId;
      }

      id = R.id.hourSymbol;
      TextView hourSymbol = ViewBindings.findChildViewById(rootView, id);
      if (hourSymbol == null) {
        break missingId;
      }

      id = R.id.imageRecordingStatus;
      ImageView imageRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingStatus == null) {
        break missingId;
      }

      id = R.id.imageRecordingStatusBackground;
      ImageView imageRecordingStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingStatusBackground == null) {
        break missingId;
      }

      // This screen looks up its notes include under R.id.layoutNotes, while the start screen uses
      // R.id.layout_notes. Renaming the include in either layout must be matched in that screen's
      // bind.
      id = R.id.layoutNotes;
      View layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }
      // The include is bound by NotesTextInputLayoutBinding, so a child missing inside it is
      // reported by that class's bind, not by the code below.
      NotesTextInputLayoutBinding binding_layoutNotes = NotesTextInputLayoutBinding.bind(layoutNotes);

      id = R.id.layoutTaskInfo;
      View layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }
      LayoutTaskInfoBinding binding_layoutTaskInfo = LayoutTaskInfoBinding.bind(layoutTaskInfo);

      id = R.id.recordDuration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.taskBudget;
      TaskBudgetView taskBudget = ViewBindings.findChildViewById(rootView, id);
      if (taskBudget == null) {
        break missingId;
      }

      id = R.id.taskDetailAndChangeButtonBar;
      View taskDetailAndChangeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailAndChangeButtonBar == null) {
        break missingId;
      }
      LayoutTaskDetailAndChangeBinding binding_taskDetailAndChangeButtonBar = LayoutTaskDetailAndChangeBinding.bind(taskDetailAndChangeButtonBar);

      id = R.id.textViewBreakTimeMinuteText;
      TextView textViewBreakTimeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewBreakTimeMinuteText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a layout whose top element has another
      // type throws ClassCastException here.
      return new ProjectTimeRunningBinding((RelativeLayout) rootView, binding_appBar,
          barrierTaskDescription, breakTimeContainer, breakTimeDivider, buttonBar,
          buttonContainerEndDate, buttonContainerStartDate, buttonPauseOrResume, buttonPrimaryAction,
          buttonSwitch, checkboxBillable, constraintLayoutButtons, constraintLayoutRunningTime,
          customfieldsContainer, dividerAboveChangeTask, editTextBreakTime, hourSymbol,
          imageRecordingStatus, imageRecordingStatusBackground, binding_layoutNotes,
          binding_layoutTaskInfo, recordDuration, taskBudget, binding_taskDetailAndChangeButtonBar,
          textViewBreakTimeMinuteText);
    }
    // Example: if buttonSwitch is missing, id is still R.id.buttonSwitch. getResourceName returns
    // a package-qualified name ending in id/buttonSwitch, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps every @NonNull field honest: a missing view stops construction
    // instead of leaving a null behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
