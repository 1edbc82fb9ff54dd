/*
 * Gives typed access to the controls of the fragment_report_filter layout: buttons, date-time
 * buttons, spinners (one of them a MultiSpinner), containers and text labels. It also wraps four
 * included layouts in bindings of their own. inflate builds the tree and hands the root to bind.
 * bind resolves each id in a fixed order, binds each included layout as soon as its view is found,
 * and throws an exception naming the first id not found. The private constructor is reached only
 * with a complete set, so every field of a returned instance is set and never changes.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.viewelements.MultiSpinner;

public final class FragmentReportFilterBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTasksText;

  @NonNull
  public final TextView allWorkingTimeTypeText;

  /**
   * A nested binding built by AppBarBinding.bind from the view under app_bar. The included
   * layout's children are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TimrDateTimeButton buttonDateFrom;

  @NonNull
  public final TimrDateTimeButton buttonDateTo;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final ImageView clearSelectedTaskButton;

  @NonNull
  public final ImageView clearSelectedWorkingTimeTypeButton;

  @NonNull
  public final LinearLayout dateTimeButtons;

  /**
   * day, freely, month, week and year are each bound individually as MaterialButton. This class
   * does not relate them to toggleGroupTimespan, so any such link comes from the layout.
   */
  @NonNull
  public final MaterialButton day;

  @NonNull
  public final MaterialButton freely;

  @NonNull
  public final LinearLayout groupBillable;

  @NonNull
  public final MaterialButton month;

  @NonNull
  public final MaterialButton resetFilter;

  /**
   * Typed as ListItemTaskBinding, so the selected task row is read through that nested binding's
   * fields rather than as a plain view. selectedWorkingTimeTypeLayout below works the same way
   * with ListItemWorkingtimetypeBinding.
   */
  @NonNull
  public final ListItemTaskBinding selectedTaskLayout;

  @NonNull
  public final ListItemWorkingtimetypeBinding selectedWorkingTimeTypeLayout;

  @NonNull
  public final Spinner spinnerBillable;

  @NonNull
  public final Spinner spinnerItems;

  /**
   * Typed as MultiSpinner rather than android.widget.Spinner like the two fields above. The cast
   * in bind therefore requires that class at spinner_statuses in the layout.
   */
  @NonNull
  public final MultiSpinner spinnerStatuses;

  @NonNull
  public final ConstraintLayout taskContainer;

  /**
   * Another nested binding, built by LayoutTextDescriptionBinding.bind from the view found under
   * task_description.
   */
  @NonNull
  public final LayoutTextDescriptionBinding taskDescription;

  @NonNull
  public final TextView textBillable;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textTitleSpinnerItems;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupTimespan;

  @NonNull
  public final MaterialButton week;

  @NonNull
  public final ConstraintLayout workingTimeTypeContainer;

  @NonNull
  public final MaterialButton year;

  /**
   * The constructor is private, and bind calls it only after all lookups and the four nested binds
   * succeeded. Parameter order matches the field order, and the call in bind must pass values in
   * exactly that order. Several parameters share a type (TextView, MaterialButton,
   * ConstraintLayout), so a swapped argument would compile without error.
   */
  private FragmentReportFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTasksText, @NonNull TextView allWorkingTimeTypeText,
      @NonNull AppBarBinding appBar, @NonNull TimrDateTimeButton buttonDateFrom,
      @NonNull TimrDateTimeButton buttonDateTo, @NonNull MaterialButton buttonPrimaryAction,
      @NonNull ImageView clearSelectedTaskButton,
      @NonNull ImageView clearSelectedWorkingTimeTypeButton,
      @NonNull LinearLayout dateTimeButtons, @NonNull MaterialButton day,
      @NonNull MaterialButton freely, @NonNull LinearLayout groupBillable,
      @NonNull MaterialButton month, @NonNull MaterialButton resetFilter,
      @NonNull ListItemTaskBinding selectedTaskLayout,
      @NonNull ListItemWorkingtimetypeBinding selectedWorkingTimeTypeLayout,
      @NonNull Spinner spinnerBillable, @NonNull Spinner spinnerItems,
      @NonNull MultiSpinner spinnerStatuses, @NonNull ConstraintLayout taskContainer,
      @NonNull LayoutTextDescriptionBinding taskDescription, @NonNull TextView textBillable,
      @NonNull TextView textPeriod, @NonNull TextView textTitleSpinnerItems,
      @NonNull MaterialButtonToggleGroup toggleGroupTimespan, @NonNull MaterialButton week,
      @NonNull ConstraintLayout workingTimeTypeContainer, @NonNull MaterialButton year) {
    this.rootView = rootView;
    this.allTasksText = allTasksText;
    this.allWorkingTimeTypeText = allWorkingTimeTypeText;
    this.appBar = appBar;
    this.buttonDateFrom = buttonDateFrom;
    this.buttonDateTo = buttonDateTo;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.clearSelectedTaskButton = clearSelectedTaskButton;
    this.clearSelectedWorkingTimeTypeButton = clearSelectedWorkingTimeTypeButton;
    this.dateTimeButtons = dateTimeButtons;
    this.day = day;
    this.freely = freely;
    this.groupBillable = groupBillable;
    this.month = month;
    this.resetFilter = resetFilter;
    this.selectedTaskLayout = selectedTaskLayout;
    this.selectedWorkingTimeTypeLayout = selectedWorkingTimeTypeLayout;
    this.spinnerBillable = spinnerBillable;
    this.spinnerItems = spinnerItems;
    this.spinnerStatuses = spinnerStatuses;
    this.taskContainer = taskContainer;
    this.taskDescription = taskDescription;
    this.textBillable = textBillable;
    this.textPeriod = textPeriod;
    this.textTitleSpinnerItems = textTitleSpinnerItems;
    this.toggleGroupTimespan = toggleGroupTimespan;
    this.week = week;
    this.workingTimeTypeContainer = workingTimeTypeContainer;
    this.year = year;
  }

  /**
   * Returns the root each time; it is the view a fragment returns from its view-creation callback.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only contributes layout parameters. It then adds the
   * root when attachToParent is true, which requires a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id beneath rootView in a fixed order inside a labelled block. The first null
   * lookup breaks out with id holding that id, and the exception after the block reports it.
   * Example: if both selectedTaskLayout and year are missing, the error names selectedTaskLayout
   * because it is checked earlier, and neither ListItemTaskBinding.bind nor the later lookups run.
   */
  @NonNull
  public static FragmentReportFilterBinding bind(@NonNull View rootView) {
    // The id of the first missing view is left in "id" when the block is left early.
    int id;
    missingId: {
      // The R.id constants use mixed spellings (allTasksText beside app_bar). Each one must match
      // the id in the layout exactly, or the lookup returns null and bind fails.
      id = R.id.allTasksText;
      TextView allTasksText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allTasksText == null) {
        break missingId;
      }

      id = R.id.allWorkingTimeTypeText;
      TextView allWorkingTimeTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allWorkingTimeTypeText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is bound at once. Only this binding is passed to the constructor, not
      // the raw view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_date_from;
      TimrDateTimeButton buttonDateFrom = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFrom == null) {
        break missingId;
      }

      id = R.id.button_date_to;
      TimrDateTimeButton buttonDateTo = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDateTo == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.clear_selected_task_button;
      ImageView clearSelectedTaskButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSelectedTaskButton == null) {
        break missingId;
      }

      id = R.id.clear_selected_working_time_type_button;
      ImageView clearSelectedWorkingTimeTypeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSelectedWorkingTimeTypeButton == null) {
        break missingId;
      }

      id = R.id.date_time_buttons;
      LinearLayout dateTimeButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeButtons == null) {
        break missingId;
      }

      id = R.id.day;
      MaterialButton day = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.freely;
      MaterialButton freely = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (freely == null) {
        break missingId;
      }

      id = R.id.group_billable;
      LinearLayout groupBillable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupBillable == null) {
        break missingId;
      }

      id = R.id.month;
      MaterialButton month = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      MaterialButton resetFilter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.selectedTaskLayout;
      // Looked up as a plain View because only its binding is kept. ListItemTaskBinding.bind
      // receives the view found under this id.
      View selectedTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedTaskLayout == null) {
        break missingId;
      }
      ListItemTaskBinding binding_selectedTaskLayout = ListItemTaskBinding.bind(selectedTaskLayout);

      id = R.id.selectedWorkingTimeTypeLayout;
      View selectedWorkingTimeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedWorkingTimeTypeLayout == null) {
        break missingId;
      }
      // Same pattern as selectedTaskLayout. A failure to find the id breaks out before this nested
      // bind runs.
      ListItemWorkingtimetypeBinding binding_selectedWorkingTimeTypeLayout = ListItemWorkingtimetypeBinding.bind(selectedWorkingTimeTypeLayout);

      id = R.id.spinner_billable;
      Spinner spinnerBillable = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillable == null) {
        break missingId;
      }

      id = R.id.spinner_items;
      Spinner spinnerItems = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerItems == null) {
        break missingId;
      }

      id = R.id.spinner_statuses;
      // The cast to MultiSpinner throws a ClassCastException if the view under this id is some
      // other Spinner.
      MultiSpinner spinnerStatuses = (MultiSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatuses == null) {
        break missingId;
      }

      id = R.id.task_container;
      ConstraintLayout taskContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.task_description;
      View taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }
      // The fourth and last nested binding. The raw taskDescription view is discarded once it is
      // wrapped.
      LayoutTextDescriptionBinding binding_taskDescription = LayoutTextDescriptionBinding.bind(taskDescription);

      id = R.id.text_billable;
      TextView textBillable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBillable == null) {
        break missingId;
      }

      id = R.id.text_period;
      TextView textPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.textTitleSpinnerItems;
      TextView textTitleSpinnerItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleSpinnerItems == null) {
        break missingId;
      }

      id = R.id.toggleGroupTimespan;
      MaterialButtonToggleGroup toggleGroupTimespan = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupTimespan == null) {
        break missingId;
      }

      id = R.id.week;
      MaterialButton week = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.working_time_type_container;
      ConstraintLayout workingTimeTypeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeContainer == null) {
        break missingId;
      }

      id = R.id.year;
      MaterialButton year = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all the lookups above found their views. The four nested bindings are
      // passed in place of their raw views, and rootView is cast to ConstraintLayout.
      return new FragmentReportFilterBinding((ConstraintLayout) rootView, allTasksText,
          allWorkingTimeTypeText, binding_appBar, buttonDateFrom, buttonDateTo, buttonPrimaryAction,
          clearSelectedTaskButton, clearSelectedWorkingTimeTypeButton, dateTimeButtons, day, freely,
          groupBillable, month, resetFilter, binding_selectedTaskLayout,
          binding_selectedWorkingTimeTypeLayout, spinnerBillable, spinnerItems, spinnerStatuses,
          taskContainer, binding_taskDescription, textBillable, textPeriod, textTitleSpinnerItems,
          toggleGroupTimespan, week, workingTimeTypeContainer, year);
    }
    // getResourceName maps the failing id to its package:type/name string. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported while binding, so no @NonNull field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
