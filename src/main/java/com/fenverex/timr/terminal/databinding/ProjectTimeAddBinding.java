/*
 * Holds typed references to the views of the project_time_add layout, so callers do not repeat id
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind looks up
 * each required child by resource id, wraps included sub-layouts in their own binding objects, and
 * passes everything to the private constructor in one step. A binding exists only once every
 * listed view was found; a missing view ends in an exception instead of a partly filled object.
 * Callers use getRoot to place the tree and the public fields to reach individual widgets.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;

public final class ProjectTimeAddBinding {
  /**
   * The root stays private behind getRoot while the children are public. A new field must be added
   * to the constructor and to bind's final call, because the compiler rejects a final field that
   * is never assigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding for the included app bar, not a raw view; its own bind has
   * already resolved the children of that sub-layout.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views and draws nothing,
   * yet it is looked up and required like any widget.
   */
  @NonNull
  public final Barrier barrierTaskDescription;

  @NonNull
  public final LinearLayout breakTimeContainer;

  @NonNull
  public final View breakTimeDivider;

  /**
   * In this layout the button bar is a RelativeLayout, while the running screen declares a
   * ConstraintLayout and the start screen a LinearLayout, so code shared across the three screens
   * cannot treat this field as one type.
   */
  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final TimrDateTimeButton buttonContainerEndDate;

  @NonNull
  public final TimrDateTimeButton buttonContainerStartDate;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonPrimaryAction;

  @NonNull
  public final CheckBox checkboxBillable;

  @NonNull
  public final CustomFieldContainer customfieldsContainer;

  @NonNull
  public final View dividerAboveChangeTask;

  @NonNull
  public final EditText editTextBreakTime;

  /**
   * Here the notes field is a TextInputEditText held directly, while the start and running screens
   * reach their notes through an included NotesTextInputLayoutBinding.
   */
  @NonNull
  public final TextInputEditText editTextNotes;

  @NonNull
  public final LayoutTaskInfoBinding layoutTaskInfo;

  /**
   * This is a nested binding for the included success overlay, resolved through that layout's own
   * bind.
   */
  @NonNull
  public final LayoutRecordingAddSuccessBinding successMessageOverlay;

  @NonNull
  public final TaskBudgetView taskBudget;

  @NonNull
  public final LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar;

  @NonNull
  public final TextView textViewBreakTimeMinuteText;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and bind calls it
   * only after every lookup has succeeded.
   */
  private ProjectTimeAddBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull Barrier barrierTaskDescription, @NonNull LinearLayout breakTimeContainer,
      @NonNull View breakTimeDivider, @NonNull RelativeLayout buttonBar,
      @NonNull TimrDateTimeButton buttonContainerEndDate,
      @NonNull TimrDateTimeButton buttonContainerStartDate, @NonNull Button buttonDelete,
      @NonNull Button buttonPrimaryAction, @NonNull CheckBox checkboxBillable,
      @NonNull CustomFieldContainer customfieldsContainer, @NonNull View dividerAboveChangeTask,
      @NonNull EditText editTextBreakTime, @NonNull TextInputEditText editTextNotes,
      @NonNull LayoutTaskInfoBinding layoutTaskInfo,
      @NonNull LayoutRecordingAddSuccessBinding successMessageOverlay,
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
    this.buttonDelete = buttonDelete;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.checkboxBillable = checkboxBillable;
    this.customfieldsContainer = customfieldsContainer;
    this.dividerAboveChangeTask = dividerAboveChangeTask;
    this.editTextBreakTime = editTextBreakTime;
    this.editTextNotes = editTextNotes;
    this.layoutTaskInfo = layoutTaskInfo;
    this.successMessageOverlay = successMessageOverlay;
    this.taskBudget = taskBudget;
    this.taskDetailAndChangeButtonBar = taskDetailAndChangeButtonBar;
    this.textViewBreakTimeMinuteText = textViewBreakTimeMinuteText;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to add to a window or
   * parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTimeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. The parent is passed only so the
    // inflater can build layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.project_time_add, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any expected id fails here, after inflation but before a binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static ProjectTimeAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, so
    // reaching the return at its end means every view was found.
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the id that failed.
      // Moving an assignment after its lookup would report the previous view's name.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then bound. The nested bind can throw for a
      // child missing inside the include before the outer lookups continue.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.barrierTaskDescription;
      // findChildViewById takes its type from the assignment target, so a view of a different
      // class under this id throws ClassCastException here rather than the missing-view error.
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
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonPrimaryAction;
      Button buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.checkboxBillable;
      CheckBox checkboxBillable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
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

      id = R.id.editTextNotes;
      TextInputEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.layoutTaskInfo;
      View layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }
      LayoutTaskInfoBinding binding_layoutTaskInfo = LayoutTaskInfoBinding.bind(layoutTaskInfo);

      id = R.id.successMessageOverlay;
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ProjectTimeAddBinding((RelativeLayout) rootView, binding_appBar,
          barrierTaskDescription, breakTimeContainer, breakTimeDivider, buttonBar,
          buttonContainerEndDate, buttonContainerStartDate, buttonDelete, buttonPrimaryAction,
          checkboxBillable, customfieldsContainer, dividerAboveChangeTask, editTextBreakTime,
          editTextNotes, binding_layoutTaskInfo, binding_successMessageOverlay, taskBudget,
          binding_taskDetailAndChangeButtonBar, textViewBreakTimeMinuteText);
    }
    // Example: if buttonDelete is absent, id still equals R.id.buttonDelete. getResourceName turns
    // that into a package-qualified name ending in id/buttonDelete, and the name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown to match the @NonNull contract of every field, so no
    // binding is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
