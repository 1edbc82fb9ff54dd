/*
 * Wraps the inflated project time edit layout in one object that holds a typed reference to each
 * required child view, so callers read fields instead of searching the view tree. inflate builds
 * the hierarchy from the layout resource and passes its root to bind; bind can also be called
 * directly with a root inflated elsewhere. bind resolves each id in a fixed order, turns four
 * included sub-layouts into their own binding objects, and hands everything to the private
 * constructor. Every field is final and set once, and a missing view stops construction with an
 * exception naming its resource.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches it through
 * bind as well.
 */
public final class FragmentProjectTimeEditBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TimrDateTimeButton buttonEndDate;

  @NonNull
  public final TimrDateTimeButton buttonStartDate;

  @NonNull
  public final MaterialCheckBox checkboxBillable;

  @NonNull
  public final RelativeLayout containerBreakTime;

  @NonNull
  public final LinearLayout containerEndDate;

  @NonNull
  public final ConstraintLayout containerTask;

  @NonNull
  public final CustomFieldContainer customFieldContainer;

  /**
   * Holds a binding for an included sub-layout rather than a view; that binding's own bind has
   * already resolved its children by the time this object exists.
   */
  @NonNull
  public final DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class carrying this
   * id is accepted.
   */
  @NonNull
  public final View dividerAboveWarning;

  @NonNull
  public final EditText editTextBreakTime;

  @NonNull
  public final NotesTextInputLayoutBinding notesTextIput;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TaskBudgetView taskBudget;

  @NonNull
  public final LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar;

  @NonNull
  public final TextView textBreadcrumbs;

  @NonNull
  public final TextView textBreakTimeMinuteText;

  @NonNull
  public final TextView textTask;

  @NonNull
  public final LayoutTextDescriptionBinding textTaskDescription;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores references; all lookup, casting and null checks happen in bind before this runs,
   * so no argument arrives null.
   */
  private FragmentProjectTimeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TimrDateTimeButton buttonEndDate,
      @NonNull TimrDateTimeButton buttonStartDate, @NonNull MaterialCheckBox checkboxBillable,
      @NonNull RelativeLayout containerBreakTime, @NonNull LinearLayout containerEndDate,
      @NonNull ConstraintLayout containerTask, @NonNull CustomFieldContainer customFieldContainer,
      @NonNull DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning,
      @NonNull View dividerAboveWarning, @NonNull EditText editTextBreakTime,
      @NonNull NotesTextInputLayoutBinding notesTextIput, @NonNull ProgressBar progressIndicator,
      @NonNull TaskBudgetView taskBudget,
      @NonNull LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar,
      @NonNull TextView textBreadcrumbs, @NonNull TextView textBreakTimeMinuteText,
      @NonNull TextView textTask,
      @NonNull LayoutTextDescriptionBinding textTaskDescription,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.checkboxBillable = checkboxBillable;
    this.containerBreakTime = containerBreakTime;
    this.containerEndDate = containerEndDate;
    this.containerTask = containerTask;
    this.customFieldContainer = customFieldContainer;
    this.dateTimeChangeableWarning = dateTimeChangeableWarning;
    this.dividerAboveWarning = dividerAboveWarning;
    this.editTextBreakTime = editTextBreakTime;
    this.notesTextIput = notesTextIput;
    this.progressIndicator = progressIndicator;
    this.taskBudget = taskBudget;
    this.taskDetailAndChangeButtonBar = taskDetailAndChangeButtonBar;
    this.textBreadcrumbs = textBreadcrumbs;
    this.textBreakTimeMinuteText = textBreakTimeMinuteText;
    this.textTask = textTask;
    this.textTaskDescription = textTaskDescription;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, not the app bar or toolbar; for a binding made by inflate
   * this is the freshly inflated layout root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call below is made on null.
   */
  @NonNull
  public static FragmentProjectTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which is the view bind needs, while a non-null parent still supplies layout parameters for
    // it.
    View root = inflater.inflate(R.layout.fragment_project_time_edit, parent, false);
    // Attaching happens here, after inflation, so the returned binding's root is the inflated view
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first required id that has no matching descendant, and
   * with ClassCastException if a view with a matching id has another class than the field expects,
   * for example a plain View under edit_text_break_time.
   */
  @NonNull
  public static FragmentProjectTimeEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it still holds
    // the id that was not found, which the code after the block turns into a name.
    missingId: {
      // Checks follow the alphabetical order of the field names, so when several views are missing
      // only the first by that order is named.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_end_date;
      TimrDateTimeButton buttonEndDate = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEndDate == null) {
        break missingId;
      }

      id = R.id.button_start_date;
      TimrDateTimeButton buttonStartDate = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDate == null) {
        break missingId;
      }

      id = R.id.checkbox_billable;
      MaterialCheckBox checkboxBillable = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.container_break_time;
      RelativeLayout containerBreakTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTime == null) {
        break missingId;
      }

      id = R.id.container_end_date;
      LinearLayout containerEndDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEndDate == null) {
        break missingId;
      }

      id = R.id.container_task;
      ConstraintLayout containerTask = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTask == null) {
        break missingId;
      }

      id = R.id.custom_field_container;
      CustomFieldContainer customFieldContainer = (CustomFieldContainer) ViewBindings.findChildViewById(rootView, id);
      if (customFieldContainer == null) {
        break missingId;
      }

      id = R.id.date_time_changeable_warning;
      // Included layouts are looked up as plain View and then wrapped; the wrapping bind runs at
      // once, so a failure inside that binding surfaces here, before later ids such as
      // divider_above_warning are checked.
      View dateTimeChangeableWarning = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeChangeableWarning == null) {
        break missingId;
      }
      DateTimeChangeableWarningLayoutBinding binddateTimeChangeableWarning = DateTimeChangeableWarningLayoutBinding.bind(dateTimeChangeableWarning);

      id = R.id.divider_above_warning;
      View dividerAboveWarning = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveWarning == null) {
        break missingId;
      }

      id = R.id.edit_text_break_time;
      EditText editTextBreakTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextBreakTime == null) {
        break missingId;
      }

      id = R.id.notes_text_iput;
      View notesTextIput = ViewBindings.findChildViewById(rootView, id);
      if (notesTextIput == null) {
        break missingId;
      }
      NotesTextInputLayoutBinding bindnotesTextIput = NotesTextInputLayoutBinding.bind(notesTextIput);

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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
      LayoutTaskDetailAndChangeBinding bindtaskDetailAndChangeButtonBar = LayoutTaskDetailAndChangeBinding.bind(taskDetailAndChangeButtonBar);

      id = R.id.text_breadcrumbs;
      TextView textBreadcrumbs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.text_break_time_minute_text;
      TextView textBreakTimeMinuteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBreakTimeMinuteText == null) {
        break missingId;
      }

      id = R.id.text_task;
      TextView textTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTask == null) {
        break missingId;
      }

      id = R.id.text_task_description;
      View textTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTaskDescription == null) {
        break missingId;
      }
      LayoutTextDescriptionBinding bindtextTaskDescription = LayoutTextDescriptionBinding.bind(textTaskDescription);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the root is cast to RelativeLayout, so a
      // layout with another root class fails here with ClassCastException.
      return new FragmentProjectTimeEditBinding((RelativeLayout) rootView, appBar, buttonEndDate,
          buttonStartDate, checkboxBillable, containerBreakTime, containerEndDate, containerTask,
          customFieldContainer, binddateTimeChangeableWarning, dividerAboveWarning,
          editTextBreakTime, bindnotesTextIput, progressIndicator, taskBudget,
          bindtaskDetailAndChangeButtonBar, textBreadcrumbs, textBreakTimeMinuteText, textTask,
          bindtextTaskDescription, toolbar);
    }
    // Only reached through a break; getResourceName turns the integer id into the
    // package:type/entry form, so a missing toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with null fields; the message carries the
    // resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
