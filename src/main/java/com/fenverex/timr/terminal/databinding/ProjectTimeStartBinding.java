/*
 * Gives typed access to the views of the project_time_start layout. inflate builds that tree and
 * passes its root to bind. bind resolves each required child by id, wraps the included app bar,
 * notes, task-info and task-detail sub-layouts in their own bindings, and only then calls the
 * private constructor. Compared with the add and running screens, this one holds a single date
 * button and no break-time views. An instance exists only when all fourteen children were found.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;

public final class ProjectTimeStartBinding {
  /**
   * The root is private and exposed through getRoot, while the children are public final fields
   * assigned once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final Barrier barrierTaskDescription;

  /**
   * The button bar is a LinearLayout on this screen, a different type from the add and running
   * screens, so its declared type must follow the layout.
   */
  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Only a start-date button is required here; the end-date button that the other two screens look
   * up is absent from this binding.
   */
  @NonNull
  public final TimrDateTimeButton buttonContainerStartDate;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final CheckBox checkboxBillable;

  @NonNull
  public final CustomFieldContainer customfieldsContainer;

  @NonNull
  public final View dividerAboveChangeTask;

  /**
   * The notes come through an included layout bound as NotesTextInputLayoutBinding, and this
   * binding exposes its header text separately as textNotesHeader.
   */
  @NonNull
  public final NotesTextInputLayoutBinding layoutNotes;

  @NonNull
  public final LayoutTaskInfoBinding layoutTaskInfo;

  @NonNull
  public final TaskBudgetView taskBudget;

  @NonNull
  public final LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar;

  @NonNull
  public final TextView textNotesHeader;

  /**
   * Private, so bind is the only source of instances and every field is non-null once constructed.
   */
  private ProjectTimeStartBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull Barrier barrierTaskDescription, @NonNull LinearLayout buttonBar,
      @NonNull TimrDateTimeButton buttonContainerStartDate,
      @NonNull MaterialButton buttonPrimaryAction, @NonNull CheckBox checkboxBillable,
      @NonNull CustomFieldContainer customfieldsContainer, @NonNull View dividerAboveChangeTask,
      @NonNull NotesTextInputLayoutBinding layoutNotes,
      @NonNull LayoutTaskInfoBinding layoutTaskInfo, @NonNull TaskBudgetView taskBudget,
      @NonNull LayoutTaskDetailAndChangeBinding taskDetailAndChangeButtonBar,
      @NonNull TextView textNotesHeader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrierTaskDescription = barrierTaskDescription;
    this.buttonBar = buttonBar;
    this.buttonContainerStartDate = buttonContainerStartDate;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.checkboxBillable = checkboxBillable;
    this.customfieldsContainer = customfieldsContainer;
    this.dividerAboveChangeTask = dividerAboveChangeTask;
    this.layoutNotes = layoutNotes;
    this.layoutTaskInfo = layoutTaskInfo;
    this.taskBudget = taskBudget;
    this.taskDetailAndChangeButtonBar = taskDetailAndChangeButtonBar;
    this.textNotesHeader = textNotesHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTimeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.project_time_start, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTimeStartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the error code, so the return inside it runs
    // only when every child was found.
    missingId: {
      // id is set before each search so that after a break it names the view that was not found.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is found as a View and bound by its own class, which can throw for a
      // child missing inside the include.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.barrierTaskDescription;
      Barrier barrierTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierTaskDescription == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      // A view of another class under this id throws ClassCastException at this assignment, not
      // the missing-view error.
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.buttonContainerStartDate;
      TimrDateTimeButton buttonContainerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerStartDate == null) {
        break missingId;
      }

      id = R.id.buttonPrimaryAction;
      MaterialButton buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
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

      // The notes include in this layout uses a different id than in the running layout.
      id = R.id.layout_notes;
      // This id is the generated R.id constant, so it follows the layout across rebuilds, and a
      // miss is reported through getResourceName like the others.
      View layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }
      // Binding the notes include runs its own lookups, so a child missing inside it ends this
      // method before the later lookups run.
      NotesTextInputLayoutBinding binding_layoutNotes = NotesTextInputLayoutBinding.bind(layoutNotes);

      id = R.id.layoutTaskInfo;
      View layoutTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskInfo == null) {
        break missingId;
      }
      LayoutTaskInfoBinding binding_layoutTaskInfo = LayoutTaskInfoBinding.bind(layoutTaskInfo);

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

      id = R.id.textNotesHeader;
      TextView textNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNotesHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ProjectTimeStartBinding((RelativeLayout) rootView, binding_appBar,
          barrierTaskDescription, buttonBar, buttonContainerStartDate, buttonPrimaryAction,
          checkboxBillable, customfieldsContainer, dividerAboveChangeTask, binding_layoutNotes,
          binding_layoutTaskInfo, taskBudget, binding_taskDetailAndChangeButtonBar,
          textNotesHeader);
    }
    // Example: if textNotesHeader is missing, id is still R.id.textNotesHeader, and its
    // package-qualified name ending in id/textNotesHeader becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
