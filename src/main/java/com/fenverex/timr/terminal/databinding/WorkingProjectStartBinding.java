/*
 * Holds typed references to the views of the working_project_start layout so that callers can
 * reach them without their own lookups. inflate builds the view tree from that layout resource and
 * hands its root to bind. bind resolves each required id under the root, wraps the included
 * sub-layouts in their own binding objects, and passes everything to the private constructor.
 * Every field is final and set once there, so any instance that is returned has all of its
 * references filled. A layout that lacks one of the ids fails inside bind with an exception
 * instead.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;
import com.fenverex.timr.terminal.ui.viewelements.SelectionSourceAwareSpinner;

public final class WorkingProjectStartBinding {
  /**
   * The root that was passed to bind, cast to RelativeLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not the app bar view itself but a nested binding, built by AppBarBinding.bind from the
   * view found under R.id.app_bar. Reach the app bar's own views through that object.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * A ConstraintLayout helper that is looked up like any other view. bind fails if the layout does
   * not declare it with this id.
   */
  @NonNull
  public final Barrier barrierTaskDescription;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TimrDateTimeButton buttonContainerStartDate;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final CheckBox checkboxBillable;

  @NonNull
  public final View dividerAboveChangeTask;

  @NonNull
  public final RelativeLayout infoAbsenceWorkingTimeTypeLayout;

  @NonNull
  public final ImageView infoIcon;

  /**
   * A nested binding, like appBar, built from the view found under R.id.layoutTaskInfo. Note that
   * this id is camel case while most ids here use underscores.
   */
  @NonNull
  public final LayoutTaskInfoBinding layoutTaskInfo;

  @NonNull
  public final LinearLayout projectTimeSection;

  /**
   * This container and workingtimeCustomfieldsContainer share a type but come from two different
   * ids, so the two fields are never the same view.
   */
  @NonNull
  public final CustomFieldContainer projecttimeCustomfieldsContainer;

  @NonNull
  public final SelectionSourceAwareSpinner spinnerWorkingTimeTypes;

  @NonNull
  public final TaskBudgetView taskBudget;

  /**
   * The last three binding-typed fields (this one and the two below) are nested bindings as well,
   * each built from the root view of an included layout.
   */
  @NonNull
  public final LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar;

  @NonNull
  public final TextDescriptionBinding workingTimeTypeDescription;

  @NonNull
  public final WorkingTimeInformationLayoutBinding workingTimeTypeInformation;

  @NonNull
  public final CustomFieldContainer workingtimeCustomfieldsContainer;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance. Both
   * pass only references that have already been checked for null.
   */
  private WorkingProjectStartBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull Barrier barrierTaskDescription, @NonNull LinearLayout buttonBar,
      @NonNull TimrDateTimeButton buttonContainerStartDate,
      @NonNull MaterialButton buttonPrimaryAction, @NonNull CheckBox checkboxBillable,
      @NonNull View dividerAboveChangeTask, @NonNull RelativeLayout infoAbsenceWorkingTimeTypeLayout,
      @NonNull ImageView infoIcon, @NonNull LayoutTaskInfoBinding layoutTaskInfo,
      @NonNull LinearLayout projectTimeSection,
      @NonNull CustomFieldContainer projecttimeCustomfieldsContainer,
      @NonNull SelectionSourceAwareSpinner spinnerWorkingTimeTypes, @NonNull TaskBudgetView taskBudget,
      @NonNull LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar,
      @NonNull TextDescriptionBinding workingTimeTypeDescription,
      @NonNull WorkingTimeInformationLayoutBinding workingTimeTypeInformation,
      @NonNull CustomFieldContainer workingtimeCustomfieldsContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrierTaskDescription = barrierTaskDescription;
    this.buttonBar = buttonBar;
    this.buttonContainerStartDate = buttonContainerStartDate;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.checkboxBillable = checkboxBillable;
    this.dividerAboveChangeTask = dividerAboveChangeTask;
    this.infoAbsenceWorkingTimeTypeLayout = infoAbsenceWorkingTimeTypeLayout;
    this.infoIcon = infoIcon;
    this.layoutTaskInfo = layoutTaskInfo;
    this.projectTimeSection = projectTimeSection;
    this.projecttimeCustomfieldsContainer = projecttimeCustomfieldsContainer;
    this.spinnerWorkingTimeTypes = spinnerWorkingTimeTypes;
    this.taskBudget = taskBudget;
    this.taskDetailAndChangeButtonBar = taskDetailAndChangeButtonBar;
    this.workingTimeTypeDescription = workingTimeTypeDescription;
    this.workingTimeTypeInformation = workingTimeTypeInformation;
    this.workingtimeCustomfieldsContainer = workingtimeCustomfieldsContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The second argument of inflate only tells whether the new root should be added to parent. It
   * does not change which layout is used.
   */
  @NonNull
  public static WorkingProjectStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false, so parent only supplies layout
    // parameters. The root is then added by hand when asked, which means a caller that passes true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.working_project_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated layouts go through the same id checks as layouts handed straight to bind.
    return bind(root);
  }

  /**
   * bind looks up every required id in a fixed order and stops at the first one that is absent. A
   * view that exists but has a different class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static WorkingProjectStartBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id that
    // failed, and the code below the block can name it.
    int id;
    // Any break out of this block skips the remaining lookups and the return, and lands on the
    // exception. For example, if app_bar is present but barrier_task_description is absent, the
    // later ids are never looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The child binding is built right after its null check, so AppBarBinding.bind only ever
      // receives a view that was found.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.barrier_task_description;
      Barrier barrierTaskDescription = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTaskDescription == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.button_container_start_date;
      TimrDateTimeButton buttonContainerStartDate = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerStartDate == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.checkbox_billable;
      CheckBox checkboxBillable = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.divider_above_change_task;
      // This lookup has no cast, so any View class satisfies the divider id.
      View dividerAboveChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveChangeTask == null) {
        break missingId;
      }

      id = R.id.info_absence_working_time_type_layout;
      RelativeLayout infoAbsenceWorkingTimeTypeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoAbsenceWorkingTimeTypeLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.layoutTaskInfo;
      View layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }
      // The included root is handed to the child binding's bind, which is where that sub-layout's
      // own ids are checked.
      LayoutTaskInfoBinding binding_layoutTaskInfo = LayoutTaskInfoBinding.bind(layoutTaskInfo);

      id = R.id.project_time_section;
      LinearLayout projectTimeSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (projectTimeSection == null) {
        break missingId;
      }

      id = R.id.projecttime_customfields_container;
      CustomFieldContainer projecttimeCustomfieldsContainer = (CustomFieldContainer) ViewBindings.findChildViewById(rootView, id);
      if (projecttimeCustomfieldsContainer == null) {
        break missingId;
      }

      id = R.id.spinner_working_time_types;
      SelectionSourceAwareSpinner spinnerWorkingTimeTypes = (SelectionSourceAwareSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkingTimeTypes == null) {
        break missingId;
      }

      id = R.id.task_budget;
      TaskBudgetView taskBudget = (TaskBudgetView) ViewBindings.findChildViewById(rootView, id);
      if (taskBudget == null) {
        break missingId;
      }

      id = R.id.task_detail_and_change_button_bar;
      View taskDetailAndChangeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailAndChangeButtonBar == null) {
        break missingId;
      }
      LayoutTaskDetailAndChangeBinding binding_taskDetailAndChangeButtonBar = LayoutTaskDetailAndChangeBinding.bind(taskDetailAndChangeButtonBar);

      id = R.id.working_time_type_description;
      View workingTimeTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeDescription == null) {
        break missingId;
      }
      TextDescriptionBinding binding_workingTimeTypeDescription = TextDescriptionBinding.bind(workingTimeTypeDescription);

      id = R.id.working_time_type_information;
      View workingTimeTypeInformation = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeInformation == null) {
        break missingId;
      }
      WorkingTimeInformationLayoutBinding binding_workingTimeTypeInformation = WorkingTimeInformationLayoutBinding.bind(workingTimeTypeInformation);

      id = R.id.workingtime_customfields_container;
      CustomFieldContainer workingtimeCustomfieldsContainer = (CustomFieldContainer) ViewBindings.findChildViewById(rootView, id);
      if (workingtimeCustomfieldsContainer == null) {
        break missingId;
      }

      // This line is reached only after all eighteen lookups succeed. The cast of the root means
      // that bind accepts only a RelativeLayout at the top of the layout.
      return new WorkingProjectStartBinding((RelativeLayout) rootView, binding_appBar,
          barrierTaskDescription, buttonBar, buttonContainerStartDate, buttonPrimaryAction,
          checkboxBillable, dividerAboveChangeTask, infoAbsenceWorkingTimeTypeLayout, infoIcon,
          binding_layoutTaskInfo, projectTimeSection, projecttimeCustomfieldsContainer,
          spinnerWorkingTimeTypes, taskBudget, binding_taskDetailAndChangeButtonBar,
          binding_workingTimeTypeDescription, binding_workingTimeTypeInformation,
          workingtimeCustomfieldsContainer);
    }
    // getResourceName turns the int id into text of the form package:type/entry. For example, an
    // absent checkbox_billable produces a message that ends in ":id/checkbox_billable".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers need no try block.
    // A layout that lacks any of these views then fails when bind runs rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
