/*
 * Holds typed references to the views of the working_time_running layout, so screen code reads and
 * updates them without repeated lookups. inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds each ID below the root in a fixed order and
 * wraps three included sections in nested bindings: the date-time warning, the notes input and the
 * working-time information. Two divider entries stay plain View references. bind either returns an
 * instance with every field non-null or throws naming the first missing ID.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;

/**
 * Instances come only from bind through the private constructor, and all fields are final, so a
 * binding never changes which views it points to.
 */
public final class WorkingTimeRunningBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout breakTimeContainer;

  /**
   * A plain View here, unlike the nested-binding dividers in the report detail binding; bind
   * stores the found view directly without wrapping it, and dividerAboveWarning is handled the
   * same way.
   */
  @NonNull
  public final View breakTimeDivider;

  @NonNull
  public final ConstraintLayout buttonBar;

  /**
   * Typed as the app's TimrDateTimeButton, as is the start-date button; the lookup result is cast
   * to this class on assignment, so the layout must declare that class for this ID.
   */
  @NonNull
  public final TimrDateTimeButton buttonContainerEndDate;

  @NonNull
  public final TimrDateTimeButton buttonContainerStartDate;

  @NonNull
  public final MaterialButton buttonPauseOrResume;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialButton buttonSwitch;

  @NonNull
  public final ConstraintLayout constraintLayoutButtons;

  @NonNull
  public final ConstraintLayout constraintLayoutRunningTime;

  @NonNull
  public final LinearLayout containerWorkingTimeTypes;

  @NonNull
  public final CustomFieldContainer customfieldsContainer;

  /**
   * Holds the nested binding built from the included warning view rather than the view itself;
   * layoutNotes and workingTimeTypeInformation follow the same pattern.
   */
  @NonNull
  public final DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning;

  @NonNull
  public final View dividerAboveWarning;

  @NonNull
  public final EditText editTextBreakTime;

  @NonNull
  public final TextView hourSymbol;

  @NonNull
  public final ImageView imageRecordingStatus;

  @NonNull
  public final ImageView imageRecordingStatusBackground;

  @NonNull
  public final NotesTextInputLayoutBinding layoutNotes;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final MaterialButton selectWorkingTimeTypeText;

  @NonNull
  public final TextView textViewBreakTimeMinuteText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WorkingTimeInformationLayoutBinding workingTimeTypeInformation;

  /**
   * Assigns each argument unchanged without checks; the non-null guarantee depends on bind having
   * verified every lookup before calling it.
   */
  private WorkingTimeRunningBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout breakTimeContainer, @NonNull View breakTimeDivider,
      @NonNull ConstraintLayout buttonBar, @NonNull TimrDateTimeButton buttonContainerEndDate,
      @NonNull TimrDateTimeButton buttonContainerStartDate,
      @NonNull MaterialButton buttonPauseOrResume, @NonNull MaterialButton buttonPrimaryAction,
      @NonNull MaterialButton buttonSwitch, @NonNull ConstraintLayout constraintLayoutButtons,
      @NonNull ConstraintLayout constraintLayoutRunningTime,
      @NonNull LinearLayout containerWorkingTimeTypes,
      @NonNull CustomFieldContainer customfieldsContainer,
      @NonNull DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning,
      @NonNull View dividerAboveWarning, @NonNull EditText editTextBreakTime,
      @NonNull TextView hourSymbol, @NonNull ImageView imageRecordingStatus,
      @NonNull ImageView imageRecordingStatusBackground,
      @NonNull NotesTextInputLayoutBinding layoutNotes, @NonNull TextView recordDuration,
      @NonNull MaterialButton selectWorkingTimeTypeText,
      @NonNull TextView textViewBreakTimeMinuteText, @NonNull MaterialToolbar toolbar,
      @NonNull WorkingTimeInformationLayoutBinding workingTimeTypeInformation) {
    this.rootView = rootView;
    this.breakTimeContainer = breakTimeContainer;
    this.breakTimeDivider = breakTimeDivider;
    this.buttonBar = buttonBar;
    this.buttonContainerEndDate = buttonContainerEndDate;
    this.buttonContainerStartDate = buttonContainerStartDate;
    this.buttonPauseOrResume = buttonPauseOrResume;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonSwitch = buttonSwitch;
    this.constraintLayoutButtons = constraintLayoutButtons;
    this.constraintLayoutRunningTime = constraintLayoutRunningTime;
    this.containerWorkingTimeTypes = containerWorkingTimeTypes;
    this.customfieldsContainer = customfieldsContainer;
    this.dateTimeChangeableWarning = dateTimeChangeableWarning;
    this.dividerAboveWarning = dividerAboveWarning;
    this.editTextBreakTime = editTextBreakTime;
    this.hourSymbol = hourSymbol;
    this.imageRecordingStatus = imageRecordingStatus;
    this.imageRecordingStatusBackground = imageRecordingStatusBackground;
    this.layoutNotes = layoutNotes;
    this.recordDuration = recordDuration;
    this.selectWorkingTimeTypeText = selectWorkingTimeTypeText;
    this.textViewBreakTimeMinuteText = textViewBreakTimeMinuteText;
    this.toolbar = toolbar;
    this.workingTimeTypeInformation = workingTimeTypeInformation;
  }

  /**
   * Returns the root that was passed to bind, keeping the field references and the view tree tied
   * to one layout instance.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is passed as false so that inflate returns the layout root, while a non-null
   * parent still supplies its layout parameters. When attachToParent is true, the root is added
   * manually, and parent must then be non-null because addView is called on it. The result always
   * goes through bind, so missing IDs surface here.
   */
  @NonNull
  public static WorkingTimeRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.working_time_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the final cast throws after every lookup has succeeded.
   * Each typed lookup is also cast on assignment, so a view with the right ID but the wrong class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static WorkingTimeRunningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // id is set before each search so that a break leaves it naming the missing view; only the
    // first gap is reported. For example, if break_time_container is found but break_time_divider
    // is absent, the block exits at the second check with id equal to R.id.break_time_divider.
    missingId: {
      id = R.id.break_time_container;
      LinearLayout breakTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeContainer == null) {
        break missingId;
      }

      id = R.id.break_time_divider;
      View breakTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeDivider == null) {
        break missingId;
      }

      id = R.id.buttonBar;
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

      id = R.id.container_working_time_types;
      LinearLayout containerWorkingTimeTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerWorkingTimeTypes == null) {
        break missingId;
      }

      id = R.id.customfieldsContainer;
      CustomFieldContainer customfieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customfieldsContainer == null) {
        break missingId;
      }

      id = R.id.dateTimeChangeableWarning;
      View dateTimeChangeableWarning = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeChangeableWarning == null) {
        break missingId;
      }
      // The included view is found as a plain View and then passed to the nested binding's bind,
      // so a gap inside that include fails in that class rather than through this method's
      // missingId path.
      DateTimeChangeableWarningLayoutBinding binding_dateTimeChangeableWarning = DateTimeChangeableWarningLayoutBinding.bind(dateTimeChangeableWarning);

      id = R.id.dividerAboveWarning;
      View dividerAboveWarning = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveWarning == null) {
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

      id = R.id.image_recording_status;
      ImageView imageRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingStatus == null) {
        break missingId;
      }

      id = R.id.image_recording_status_background;
      ImageView imageRecordingStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingStatusBackground == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      View layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }
      NotesTextInputLayoutBinding binding_layoutNotes = NotesTextInputLayoutBinding.bind(layoutNotes);

      id = R.id.record_duration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.selectWorkingTimeTypeText;
      MaterialButton selectWorkingTimeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (selectWorkingTimeTypeText == null) {
        break missingId;
      }

      id = R.id.textViewBreakTimeMinuteText;
      TextView textViewBreakTimeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (textViewBreakTimeMinuteText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workingTimeTypeInformation;
      View workingTimeTypeInformation = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTypeInformation == null) {
        break missingId;
      }
      WorkingTimeInformationLayoutBinding binding_workingTimeTypeInformation = WorkingTimeInformationLayoutBinding.bind(workingTimeTypeInformation);

      // Reached only when all lookups succeeded. The argument order must match the constructor
      // exactly; several neighbours share types such as MaterialButton or ConstraintLayout, so a
      // swap would compile but bind the wrong views.
      return new WorkingTimeRunningBinding((RelativeLayout) rootView, breakTimeContainer,
          breakTimeDivider, buttonBar, buttonContainerEndDate, buttonContainerStartDate,
          buttonPauseOrResume, buttonPrimaryAction, buttonSwitch, constraintLayoutButtons,
          constraintLayoutRunningTime, containerWorkingTimeTypes, customfieldsContainer,
          binding_dateTimeChangeableWarning, dividerAboveWarning, editTextBreakTime, hourSymbol,
          imageRecordingStatus, imageRecordingStatusBackground, binding_layoutNotes, recordDuration,
          selectWorkingTimeTypeText, textViewBreakTimeMinuteText, toolbar,
          binding_workingTimeTypeInformation);
    }
    // This String local reuses the label's name, which Java permits because labels and variables
    // are separate namespaces. getResourceName gives the package:type/entry form of the ID, and
    // the exception keeps bind from returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
