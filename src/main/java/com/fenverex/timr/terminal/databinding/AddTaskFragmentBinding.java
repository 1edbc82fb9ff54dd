/*
 * Wraps the add_task_fragment layout so callers reach its widgets through typed final fields
 * instead of repeated lookups. inflate builds the view tree from R.layout.add_task_fragment and
 * hands its root to bind. bind looks up each required child by ID, wraps five included sub-layouts
 * in their own binding classes, and passes everything to the private constructor. An instance is
 * created only after every lookup succeeds, so each public field is non-null once an instance
 * exists. If any view is absent, bind stops at the first gap and throws a NullPointerException
 * naming that ID.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverex.timr.terminal.R;

/**
 * Every field is final and set once in the constructor, so a newly inflated view tree needs a new
 * binding.
 */
public final class AddTaskFragmentBinding {
  /**
   * Kept private and returned by getRoot; typed as RelativeLayout because bind casts the view it
   * receives to that type.
   */
  private final RelativeLayout rootView;

  /**
   * Nested binding built by AppBarBinding.bind over the view with ID app_bar, so its toolbar is
   * reached as appBar.toolbar rather than as a field of this class.
   */
  public final AppBarBinding appBar;

  public final Button buttonAddTask;

  public final LinearLayout buttonBar;

  public final CheckBox checkboxBillable;

  public final CheckBox checkboxBookable;

  public final CheckBox checkboxDescriptionRequired;

  public final ImageView clearParentTaskButton;

  public final ImageView clearSelectedEndDateButton;

  public final ImageView clearSelectedStartDateButton;

  public final LinearLayout containerDescriptionRequired;

  public final MaterialCardView containerTaskAddSuccessfully;

  public final MaterialCardView customFieldsSectionContainer;

  public final TextView customFieldsSectionHeader;

  public final View dividerButtonBar;

  public final View dividerCustomField2;

  public final View dividerCustomField3;

  public final View dividerDescriptionRequired;

  public final TextInputEditText editTextCustomField1;

  public final TextInputEditText editTextCustomField2;

  public final TextInputEditText editTextCustomField3;

  public final TextInputEditText editTextDescription;

  public final TextInputEditText editTextName;

  public final MaterialButton endDateButton;

  /**
   * Holds a NoNetworkAvailableLayoutBinding wrapped around the included view with ID
   * error_message_layout; the field is typed as the nested binding, not as a View.
   */
  public final NoNetworkAvailableLayoutBinding errorMessageLayout;

  /**
   * Nested binding for the view with ID layout_task_add_successfully, which is looked up
   * separately from containerTaskAddSuccessfully, the MaterialCardView found under its own ID.
   */
  public final LayoutTaskAddSuccessBinding layoutTaskAddSuccessfully;

  public final TextView noTaskText;

  public final RelativeLayout parentTaskContainer;

  /**
   * Nested TasklistItemBinding over parent_task_layout, while parentTaskContainer above is the
   * plain RelativeLayout found by its own ID.
   */
  public final TasklistItemBinding parentTaskLayout;

  public final ProgressBar progressBar;

  public final MaterialButton startDateButton;

  /**
   * Nested TextDescriptionBinding over the view with ID task_description; editTextDescription is a
   * separate TextInputEditText looked up directly.
   */
  public final TextDescriptionBinding taskDescription;

  /**
   * The numbered custom-field views come in matching sets: a TextInputLayout and a
   * TextInputEditText for each of fields 1 to 3, with divider views bound only for fields 2 and 3.
   */
  public final TextInputLayout textInputLayoutCustomField1;

  public final TextInputLayout textInputLayoutCustomField2;

  public final TextInputLayout textInputLayoutCustomField3;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * has already made sure every argument was found; the arguments are stored as given, with no
   * further checks.
   */
  private AddTaskFragmentBinding(RelativeLayout rootView, AppBarBinding appBar,
      Button buttonAddTask, LinearLayout buttonBar,
      CheckBox checkboxBillable, CheckBox checkboxBookable,
      CheckBox checkboxDescriptionRequired, ImageView clearParentTaskButton,
      ImageView clearSelectedEndDateButton, ImageView clearSelectedStartDateButton,
      LinearLayout containerDescriptionRequired,
      MaterialCardView containerTaskAddSuccessfully,
      MaterialCardView customFieldsSectionContainer,
      TextView customFieldsSectionHeader, View dividerButtonBar,
      View dividerCustomField2, View dividerCustomField3,
      View dividerDescriptionRequired, TextInputEditText editTextCustomField1,
      TextInputEditText editTextCustomField2, TextInputEditText editTextCustomField3,
      TextInputEditText editTextDescription, TextInputEditText editTextName,
      MaterialButton endDateButton,
      NoNetworkAvailableLayoutBinding errorMessageLayout,
      LayoutTaskAddSuccessBinding layoutTaskAddSuccessfully, TextView noTaskText,
      RelativeLayout parentTaskContainer, TasklistItemBinding parentTaskLayout,
      ProgressBar progressBar, MaterialButton startDateButton,
      TextDescriptionBinding taskDescription,
      TextInputLayout textInputLayoutCustomField1,
      TextInputLayout textInputLayoutCustomField2,
      TextInputLayout textInputLayoutCustomField3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonAddTask = buttonAddTask;
    this.buttonBar = buttonBar;
    this.checkboxBillable = checkboxBillable;
    this.checkboxBookable = checkboxBookable;
    this.checkboxDescriptionRequired = checkboxDescriptionRequired;
    this.clearParentTaskButton = clearParentTaskButton;
    this.clearSelectedEndDateButton = clearSelectedEndDateButton;
    this.clearSelectedStartDateButton = clearSelectedStartDateButton;
    this.containerDescriptionRequired = containerDescriptionRequired;
    this.containerTaskAddSuccessfully = containerTaskAddSuccessfully;
    this.customFieldsSectionContainer = customFieldsSectionContainer;
    this.customFieldsSectionHeader = customFieldsSectionHeader;
    this.dividerButtonBar = dividerButtonBar;
    this.dividerCustomField2 = dividerCustomField2;
    this.dividerCustomField3 = dividerCustomField3;
    this.dividerDescriptionRequired = dividerDescriptionRequired;
    this.editTextCustomField1 = editTextCustomField1;
    this.editTextCustomField2 = editTextCustomField2;
    this.editTextCustomField3 = editTextCustomField3;
    this.editTextDescription = editTextDescription;
    this.editTextName = editTextName;
    this.endDateButton = endDateButton;
    this.errorMessageLayout = errorMessageLayout;
    this.layoutTaskAddSuccessfully = layoutTaskAddSuccessfully;
    this.noTaskText = noTaskText;
    this.parentTaskContainer = parentTaskContainer;
    this.parentTaskLayout = parentTaskLayout;
    this.progressBar = progressBar;
    this.startDateButton = startDateButton;
    this.taskDescription = taskDescription;
    this.textInputLayoutCustomField1 = textInputLayoutCustomField1;
    this.textInputLayoutCustomField2 = textInputLayoutCustomField2;
    this.textInputLayoutCustomField3 = textInputLayoutCustomField3;
  }

  /**
   * Returns the same RelativeLayout that bind received. For a binding made by inflate with
   * attachToParent true, this view has already been added to parent.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AddTaskFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind needs. parent is still passed so the root gets layout
    // parameters generated for that parent.
    View root = inflater.inflate(R.layout.add_task_fragment, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true, a null parent fails here
    // with a NullPointerException; with false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failing bind can leave the root already
    // added to parent.
    return bind(root);
  }

  public static AddTaskFragmentBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that just failed and the code after the block can report it.
    int id;
    // Each lookup assigns id first and breaks out of this block on a null result. Reaching the end
    // of the block returns, so the statements after it run only when a view is missing.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an ID
      // placed on the root would not be found here.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is wrapped at once. AppBarBinding.bind can throw its own
      // NullPointerException if the toolbar inside it is missing, and then the remaining lookups
      // here never run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_add_task;
      Button buttonAddTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTask == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.checkbox_billable;
      CheckBox checkboxBillable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.checkbox_bookable;
      CheckBox checkboxBookable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBookable == null) {
        break missingId;
      }

      id = R.id.checkbox_description_required;
      CheckBox checkboxDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.clear_parent_task_button;
      ImageView clearParentTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (clearParentTaskButton == null) {
        break missingId;
      }

      id = R.id.clear_selected_end_date_button;
      ImageView clearSelectedEndDateButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectedEndDateButton == null) {
        break missingId;
      }

      id = R.id.clear_selected_start_date_button;
      ImageView clearSelectedStartDateButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectedStartDateButton == null) {
        break missingId;
      }

      id = R.id.container_description_required;
      LinearLayout containerDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (containerDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.container_task_add_successfully;
      MaterialCardView containerTaskAddSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskAddSuccessfully == null) {
        break missingId;
      }

      id = R.id.custom_fields_section_container;
      MaterialCardView customFieldsSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsSectionContainer == null) {
        break missingId;
      }

      id = R.id.custom_fields_section_header;
      TextView customFieldsSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsSectionHeader == null) {
        break missingId;
      }

      id = R.id.divider_button_bar;
      View dividerButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonBar == null) {
        break missingId;
      }

      id = R.id.divider_custom_field2;
      View dividerCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerCustomField2 == null) {
        break missingId;
      }

      id = R.id.divider_custom_field3;
      View dividerCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerCustomField3 == null) {
        break missingId;
      }

      id = R.id.divider_description_required;
      View dividerDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (dividerDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.edit_text_custom_field1;
      TextInputEditText editTextCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomField1 == null) {
        break missingId;
      }

      id = R.id.edit_text_custom_field2;
      TextInputEditText editTextCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomField2 == null) {
        break missingId;
      }

      id = R.id.edit_text_custom_field3;
      TextInputEditText editTextCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomField3 == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      TextInputEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      MaterialButton endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.error_message_layout;
      // Included layouts are first found as plain Views and then wrapped, because the field type
      // is the nested binding class, not a widget type.
      View errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }
      NoNetworkAvailableLayoutBinding binding_errorMessageLayout = NoNetworkAvailableLayoutBinding.bind(errorMessageLayout);

      id = R.id.layout_task_add_successfully;
      View layoutTaskAddSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskAddSuccessfully == null) {
        break missingId;
      }
      LayoutTaskAddSuccessBinding binding_layoutTaskAddSuccessfully = LayoutTaskAddSuccessBinding.bind(layoutTaskAddSuccessfully);

      id = R.id.no_task_text;
      TextView noTaskText = ViewBindings.findChildViewById(rootView, id);
      if (noTaskText == null) {
        break missingId;
      }

      id = R.id.parent_task_container;
      RelativeLayout parentTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskContainer == null) {
        break missingId;
      }

      id = R.id.parent_task_layout;
      View parentTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskLayout == null) {
        break missingId;
      }
      TasklistItemBinding binding_parentTaskLayout = TasklistItemBinding.bind(parentTaskLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      MaterialButton startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.task_description;
      View taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }
      TextDescriptionBinding binding_taskDescription = TextDescriptionBinding.bind(taskDescription);

      id = R.id.text_input_layout_custom_field1;
      TextInputLayout textInputLayoutCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCustomField1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_custom_field2;
      TextInputLayout textInputLayoutCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCustomField2 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_custom_field3;
      TextInputLayout textInputLayoutCustomField3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCustomField3 == null) {
        break missingId;
      }

      // All lookups succeeded. The cast to RelativeLayout happens only now, so a root of another
      // type passes every lookup and then fails with a ClassCastException.
      return new AddTaskFragmentBinding((RelativeLayout) rootView, binding_appBar, buttonAddTask,
          buttonBar, checkboxBillable, checkboxBookable, checkboxDescriptionRequired,
          clearParentTaskButton, clearSelectedEndDateButton, clearSelectedStartDateButton,
          containerDescriptionRequired, containerTaskAddSuccessfully, customFieldsSectionContainer,
          customFieldsSectionHeader, dividerButtonBar, dividerCustomField2, dividerCustomField3,
          dividerDescriptionRequired, editTextCustomField1, editTextCustomField2,
          editTextCustomField3, editTextDescription, editTextName, endDateButton,
          binding_errorMessageLayout, binding_layoutTaskAddSuccessfully, noTaskText,
          parentTaskContainer, binding_parentTaskLayout, progressBar, startDateButton,
          binding_taskDescription, textInputLayoutCustomField1, textInputLayoutCustomField2,
          textInputLayoutCustomField3);
    }
    // Example: if checkbox_billable is the first missing view, id still equals
    // R.id.checkbox_billable, and getResourceName turns it into the full resource name in
    // package:type/entry form, ending in id/checkbox_billable. The lookups before it succeeded and
    // none after it ran, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
