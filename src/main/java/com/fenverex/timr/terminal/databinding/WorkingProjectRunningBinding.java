/*
 * Binds the running working/project time layout, whose root is a RelativeLayout. It holds direct
 * references to its views plus five nested bindings for included sub-layouts. inflate builds
 * R.layout.working_project_running without attaching it, adds it to the parent if asked, then
 * calls bind. bind resolves each id in order. For an included layout it finds the include's root
 * and passes it to that layout's own bind, so the nested lookups happen inside those calls. A
 * completed instance exposes every view through public final fields and the root through getRoot.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;
import com.fenverex.timr.terminal.ui.viewelements.SelectionSourceAwareSpinner;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final,
 * so a binding keeps pointing at the views found when it was built.
 */
public final class WorkingProjectRunningBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type before construction.
   */
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included app bar layout rather than the raw view, so its
   * children are reached through this object.
   */
  public final AppBarBinding appBar;

  /**
   * A ConstraintLayout Barrier is found like any other view, and bind fails if the layout lacks
   * it.
   */
  public final Barrier barrierTaskDescription;

  public final RelativeLayout buttonBar;

  /**
   * The three TimrDateTimeButton fields are resolved as that custom type directly, so callers use
   * its API without casting.
   */
  public final TimrDateTimeButton buttonContainerEndDate;

  public final TimrDateTimeButton buttonContainerProjecttimeStartDate;

  public final TimrDateTimeButton buttonContainerWorkingtimeStartDate;

  public final MaterialButton buttonPauseOrResume;

  public final MaterialButton buttonPrimaryAction;

  public final Button buttonRecentProjectTimeNotes;

  public final Button buttonRecentWorkingTimeNotes;

  public final CheckBox checkboxBillable;

  public final View dividerAboveChangeTask;

  public final EditText editTextProjectBreakTime;

  public final TextInputEditText editTextProjectNotes;

  public final EditText editTextWorkingBreakTime;

  public final TextInputEditText editTextWorkingNotes;

  public final LayoutTaskInfoBinding layoutTaskInfo;

  public final View projectTimeDivider;

  public final LinearLayout projecttimeBreakContainer;

  /**
   * The two CustomFieldContainer fields come from distinct ids, so project-time and working-time
   * custom fields live in separate views.
   */
  public final CustomFieldContainer projecttimeCustomfieldsContainer;

  public final SelectionSourceAwareSpinner spinnerWorkingTimeTypes;

  public final TaskBudgetView taskBudget;

  public final LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar;

  public final TextView textViewProjectBreakTimeMinuteText;

  public final TextView textViewWorkingBreakTimeMinuteText;

  public final View workingTimeDivider;

  /**
   * workingTimeTypeDescription and workingTimeTypeInformation are nested bindings built from
   * included layouts, like appBar, not plain views.
   */
  public final TextDescriptionBinding workingTimeTypeDescription;

  public final WorkingTimeInformationLayoutBinding workingTimeTypeInformation;

  public final LinearLayout workingtimeBreakContainer;

  public final CustomFieldContainer workingtimeCustomfieldsContainer;

  /**
   * Only stores references; all lookups, null checks and nested binds run in bind before this is
   * called.
   */
  private WorkingProjectRunningBinding(RelativeLayout rootView, AppBarBinding appBar,
      Barrier barrierTaskDescription, RelativeLayout buttonBar,
      TimrDateTimeButton buttonContainerEndDate,
      TimrDateTimeButton buttonContainerProjecttimeStartDate,
      TimrDateTimeButton buttonContainerWorkingtimeStartDate, MaterialButton buttonPauseOrResume,
      MaterialButton buttonPrimaryAction, Button buttonRecentProjectTimeNotes,
      Button buttonRecentWorkingTimeNotes, CheckBox checkboxBillable, View dividerAboveChangeTask,
      EditText editTextProjectBreakTime, TextInputEditText editTextProjectNotes,
      EditText editTextWorkingBreakTime, TextInputEditText editTextWorkingNotes,
      LayoutTaskInfoBinding layoutTaskInfo, View projectTimeDivider,
      LinearLayout projecttimeBreakContainer, CustomFieldContainer projecttimeCustomfieldsContainer,
      SelectionSourceAwareSpinner spinnerWorkingTimeTypes, TaskBudgetView taskBudget,
      LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar,
      TextView textViewProjectBreakTimeMinuteText, TextView textViewWorkingBreakTimeMinuteText,
      View workingTimeDivider, TextDescriptionBinding workingTimeTypeDescription,
      WorkingTimeInformationLayoutBinding workingTimeTypeInformation,
      LinearLayout workingtimeBreakContainer, CustomFieldContainer workingtimeCustomfieldsContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrierTaskDescription = barrierTaskDescription;
    this.buttonBar = buttonBar;
    this.buttonContainerEndDate = buttonContainerEndDate;
    this.buttonContainerProjecttimeStartDate = buttonContainerProjecttimeStartDate;
    this.buttonContainerWorkingtimeStartDate = buttonContainerWorkingtimeStartDate;
    this.buttonPauseOrResume = buttonPauseOrResume;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonRecentProjectTimeNotes = buttonRecentProjectTimeNotes;
    this.buttonRecentWorkingTimeNotes = buttonRecentWorkingTimeNotes;
    this.checkboxBillable = checkboxBillable;
    this.dividerAboveChangeTask = dividerAboveChangeTask;
    this.editTextProjectBreakTime = editTextProjectBreakTime;
    this.editTextProjectNotes = editTextProjectNotes;
    this.editTextWorkingBreakTime = editTextWorkingBreakTime;
    this.editTextWorkingNotes = editTextWorkingNotes;
    this.layoutTaskInfo = layoutTaskInfo;
    this.projectTimeDivider = projectTimeDivider;
    this.projecttimeBreakContainer = projecttimeBreakContainer;
    this.projecttimeCustomfieldsContainer = projecttimeCustomfieldsContainer;
    this.spinnerWorkingTimeTypes = spinnerWorkingTimeTypes;
    this.taskBudget = taskBudget;
    this.taskDetailAndChangeButtonBar = taskDetailAndChangeButtonBar;
    this.textViewProjectBreakTimeMinuteText = textViewProjectBreakTimeMinuteText;
    this.textViewWorkingBreakTimeMinuteText = textViewWorkingBreakTimeMinuteText;
    this.workingTimeDivider = workingTimeDivider;
    this.workingTimeTypeDescription = workingTimeTypeDescription;
    this.workingTimeTypeInformation = workingTimeTypeInformation;
    this.workingtimeBreakContainer = workingtimeBreakContainer;
    this.workingtimeCustomfieldsContainer = workingtimeCustomfieldsContainer;
  }

  /**
   * Returns the same view that bind received, the one to place on screen or in a container.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView, so ids are searched among its
   * descendants in the listed order, and the first absent one stops the method. Example: if
   * button_bar is missing, app_bar and barrier_task_description have already been found and
   * AppBarBinding.bind has already run. id is then left at R.id.button_bar, and the error names
   * it.
   */
  public static WorkingProjectRunningBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root is handed to AppBarBinding.bind, and that result, not the raw view,
      // goes to the constructor. Any exception thrown there leaves this method directly and skips
      // the missingId message below.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.barrier_task_description;
      Barrier barrierTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierTaskDescription == null) {
        break missingId;
      }

      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.button_container_end_date;
      TimrDateTimeButton buttonContainerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerEndDate == null) {
        break missingId;
      }

      id = R.id.button_container_projecttime_start_date;
      TimrDateTimeButton buttonContainerProjecttimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerProjecttimeStartDate == null) {
        break missingId;
      }

      id = R.id.button_container_workingtime_start_date;
      TimrDateTimeButton buttonContainerWorkingtimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerWorkingtimeStartDate == null) {
        break missingId;
      }

      id = R.id.button_pause_or_resume;
      MaterialButton buttonPauseOrResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonPauseOrResume == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.button_recent_project_time_notes;
      Button buttonRecentProjectTimeNotes = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentProjectTimeNotes == null) {
        break missingId;
      }

      id = R.id.button_recent_working_time_notes;
      Button buttonRecentWorkingTimeNotes = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentWorkingTimeNotes == null) {
        break missingId;
      }

      id = R.id.checkbox_billable;
      CheckBox checkboxBillable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.divider_above_change_task;
      View dividerAboveChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveChangeTask == null) {
        break missingId;
      }

      id = R.id.edit_text_project_break_time;
      EditText editTextProjectBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextProjectBreakTime == null) {
        break missingId;
      }

      id = R.id.edit_text_project_notes;
      TextInputEditText editTextProjectNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextProjectNotes == null) {
        break missingId;
      }

      id = R.id.edit_text_working_break_time;
      EditText editTextWorkingBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkingBreakTime == null) {
        break missingId;
      }

      id = R.id.edit_text_working_notes;
      TextInputEditText editTextWorkingNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkingNotes == null) {
        break missingId;
      }

      id = R.id.layout_task_info;
      View layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }
      // Same pattern as app_bar: the included view is null-checked here first, then bound by its
      // own binding class.
      LayoutTaskInfoBinding binding_layoutTaskInfo = LayoutTaskInfoBinding.bind(layoutTaskInfo);

      id = R.id.project_time_divider;
      View projectTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectTimeDivider == null) {
        break missingId;
      }

      id = R.id.projecttime_break_container;
      LinearLayout projecttimeBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (projecttimeBreakContainer == null) {
        break missingId;
      }

      id = R.id.projecttime_customfields_container;
      CustomFieldContainer projecttimeCustomfieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (projecttimeCustomfieldsContainer == null) {
        break missingId;
      }

      id = R.id.spinner_working_time_types;
      SelectionSourceAwareSpinner spinnerWorkingTimeTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkingTimeTypes == null) {
        break missingId;
      }

      id = R.id.task_budget;
      TaskBudgetView taskBudget = ViewBindings.findChildViewById(rootView, id);
      if (taskBudget == null) {
        break missingId;
      }

      id = R.id.task_detail_and_change_button_bar;
      View taskDetailAndChangeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailAndChangeButtonBar == null) {
        break missingId;
      }
      // The field taskDetailAndChangeButtonBar receives this LayoutTaskDetailAndChangeBinding, not
      // the View found under the id.
      LayoutTaskDetailAndChangeBinding binding_taskDetailAndChangeButtonBar = LayoutTaskDetailAndChangeBinding.bind(taskDetailAndChangeButtonBar);

      id = R.id.textViewProjectBreakTimeMinuteText;
      TextView textViewProjectBreakTimeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectBreakTimeMinuteText == null) {
        break missingId;
      }

      id = R.id.textViewWorkingBreakTimeMinuteText;
      TextView textViewWorkingBreakTimeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingBreakTimeMinuteText == null) {
        break missingId;
      }

      id = R.id.working_time_divider;
      View workingTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeDivider == null) {
        break missingId;
      }

      id = R.id.working_time_type_description;
      View workingTimeTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeDescription == null) {
        break missingId;
      }
      // Reached only when the lookup above found the view, because break leaves the block first. A
      // nested bind is therefore never handed null from this method.
      TextDescriptionBinding binding_workingTimeTypeDescription = TextDescriptionBinding.bind(workingTimeTypeDescription);

      id = R.id.working_time_type_information;
      View workingTimeTypeInformation = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeInformation == null) {
        break missingId;
      }
      // As with the description, this nested binding replaces the raw view in the constructor call
      // and is stored in workingTimeTypeInformation.
      WorkingTimeInformationLayoutBinding binding_workingTimeTypeInformation = WorkingTimeInformationLayoutBinding.bind(workingTimeTypeInformation);

      id = R.id.workingtime_break_container;
      LinearLayout workingtimeBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingtimeBreakContainer == null) {
        break missingId;
      }

      id = R.id.workingtime_customfields_container;
      CustomFieldContainer workingtimeCustomfieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingtimeCustomfieldsContainer == null) {
        break missingId;
      }

      // The cast happens only after every lookup and nested bind succeeds, so a root of another
      // type throws ClassCastException here, not the missing-view error.
      return new WorkingProjectRunningBinding((RelativeLayout) rootView, binding_appBar,
          barrierTaskDescription, buttonBar, buttonContainerEndDate,
          buttonContainerProjecttimeStartDate, buttonContainerWorkingtimeStartDate,
          buttonPauseOrResume, buttonPrimaryAction, buttonRecentProjectTimeNotes,
          buttonRecentWorkingTimeNotes, checkboxBillable, dividerAboveChangeTask,
          editTextProjectBreakTime, editTextProjectNotes, editTextWorkingBreakTime,
          editTextWorkingNotes, binding_layoutTaskInfo, projectTimeDivider, projecttimeBreakContainer,
          projecttimeCustomfieldsContainer, spinnerWorkingTimeTypes, taskBudget,
          binding_taskDetailAndChangeButtonBar, textViewProjectBreakTimeMinuteText,
          textViewWorkingBreakTimeMinuteText, workingTimeDivider,
          binding_workingTimeTypeDescription, binding_workingTimeTypeInformation,
          workingtimeBreakContainer, workingtimeCustomfieldsContainer);
    }
    // id holds the last id tried, which is the absent one. getResourceName turns it into a form
    // such as com.fenverex.timr.terminal:id/button_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The block ends in a return, so control reaches these lines only through a break. The thrown
    // NullPointerException reports a layout mismatch, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * inflate gets parent only so it can supply layout parameters, and addView attaches the root
   * when asked. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  public static WorkingProjectRunningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.working_project_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }
}
