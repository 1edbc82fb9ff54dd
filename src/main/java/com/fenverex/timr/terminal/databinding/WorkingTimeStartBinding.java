/*
 * Gives typed access to the views of the working_time_start layout, so callers don't look each one
 * up by ID. inflate builds the layout's view tree and passes its root to bind. bind searches that
 * root for each required child in a fixed order and stops at the first one it can't find, throwing
 * an exception that names that ID. The app bar, the notes area and the information area are
 * wrapped in their own binding classes instead of being stored as raw views.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;

public final class WorkingTimeStartBinding {
  /**
   * The top of the inflated tree, returned by getRoot instead of being exposed as a field.
   */
  private final RelativeLayout rootView;

  /**
   * Included sub-layouts are held as binding objects, each built by that class's bind on the child
   * view found under rootView.
   */
  public final AppBarBinding appBar;

  public final LinearLayout buttonBar;

  public final TimrDateTimeButton buttonContainerStartDate;

  public final MaterialButton buttonPrimaryAction;

  public final LinearLayout containerWorkingtimetypes;

  public final CustomFieldContainer customfieldsContainer;

  public final NotesTextInputLayoutBinding layoutNotes;

  public final TextView selectWorkingtimetypeText;

  public final TextView textNotesHeader;

  public final WorkingTimeInformationLayoutBinding workingTimeTypeInformation;

  /**
   * Only bind calls this, and only after every view lookup has returned non-null, so no stored
   * view reference is null.
   */
  private WorkingTimeStartBinding(RelativeLayout rootView, AppBarBinding appBar,
      LinearLayout buttonBar, TimrDateTimeButton buttonContainerStartDate,
      MaterialButton buttonPrimaryAction, LinearLayout containerWorkingtimetypes,
      CustomFieldContainer customfieldsContainer,
      NotesTextInputLayoutBinding layoutNotes,
      TextView selectWorkingtimetypeText, TextView textNotesHeader,
      WorkingTimeInformationLayoutBinding workingTimeTypeInformation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBar = buttonBar;
    this.buttonContainerStartDate = buttonContainerStartDate;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.containerWorkingtimetypes = containerWorkingtimetypes;
    this.customfieldsContainer = customfieldsContainer;
    this.layoutNotes = layoutNotes;
    this.selectWorkingtimetypeText = selectWorkingtimetypeText;
    this.textNotesHeader = textNotesHeader;
    this.workingTimeTypeInformation = workingTimeTypeInformation;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WorkingTimeStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while parent still supplies layout params. If attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.working_time_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkingTimeStartBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below. The only other
    // exit is the return, reached once all ten views are found.
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_bar;
      // Each cast assumes the view's type. A view with this ID but a different class raises
      // ClassCastException rather than the missing-view error.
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

      id = R.id.container_workingtimetypes;
      LinearLayout containerWorkingtimetypes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWorkingtimetypes == null) {
        break missingId;
      }

      id = R.id.customfields_container;
      CustomFieldContainer customfieldsContainer = (CustomFieldContainer) ViewBindings.findChildViewById(rootView, id);
      if (customfieldsContainer == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      View layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }
      NotesTextInputLayoutBinding binding_layoutNotes = NotesTextInputLayoutBinding.bind(layoutNotes);

      id = R.id.select_workingtimetype_text;
      TextView selectWorkingtimetypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectWorkingtimetypeText == null) {
        break missingId;
      }

      id = R.id.text_notes_header;
      TextView textNotesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotesHeader == null) {
        break missingId;
      }

      id = R.id.working_time_type_information;
      View workingTimeTypeInformation = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeInformation == null) {
        break missingId;
      }
      WorkingTimeInformationLayoutBinding binding_workingTimeTypeInformation = WorkingTimeInformationLayoutBinding.bind(workingTimeTypeInformation);

      // The root is cast only here, after all children are found, so a root that isn't a
      // RelativeLayout fails with ClassCastException at this point.
      return new WorkingTimeStartBinding((RelativeLayout) rootView, binding_appBar, buttonBar,
          buttonContainerStartDate, buttonPrimaryAction, containerWorkingtimetypes,
          customfieldsContainer, binding_layoutNotes, selectWorkingtimetypeText, textNotesHeader,
          binding_workingTimeTypeInformation);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.fenverex.timr.terminal:id/button_bar" when the button bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
