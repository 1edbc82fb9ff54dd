/*
 * Gives typed, direct access to the views of the working-time request edit layout, so callers use
 * fields instead of repeated id lookups. inflate builds the view tree and passes its root to bind.
 * bind resolves each required id in a fixed order and wraps the three included layouts in their
 * own binding objects. It then hands everything to the private constructor, so all fields are
 * final and set once. If any lookup returns null, bind throws a NullPointerException that names
 * the first id it could not find, and no binding is created.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;

public final class FragmentWorkingTimeRequestEditBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and it is typed
   * as RelativeLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the included app bar layout, not a raw view, so the app bar's own
   * child views are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button buttonPrimaryAction;

  @NonNull
  public final CheckBox checkboxEndHalfday;

  @NonNull
  public final CheckBox checkboxStartHalfday;

  @NonNull
  public final View dividerAboveVacationAmount;

  @NonNull
  public final RelativeLayout durationEndHalfdayContainer;

  @NonNull
  public final RelativeLayout durationStartHalfdayContainer;

  @NonNull
  public final TextInputEditText editTextNotes;

  @NonNull
  public final TextInputEditText editTextReason;

  @NonNull
  public final MaterialButton endDateButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout noteTextSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reasonTextSection;

  @NonNull
  public final RelativeLayout requestDetailsContainer;

  @NonNull
  public final Chip requestStatusChip;

  /**
   * Like appBar, this holds the binding of an included layout, not the view that bind found for
   * its id.
   */
  @NonNull
  public final RequiredVacationAmountLayoutBinding requiredVacationAmountLayout;

  @NonNull
  public final MaterialButton startDateButton;

  @NonNull
  public final TextView startWithHalfDayText;

  /**
   * This is also a nested binding: bind passes the view found for this id to
   * LayoutRecordingAddSuccessBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutRecordingAddSuccessBinding successMessageOverlay;

  @NonNull
  public final TextView textViewWorkingTimeTypeDescription;

  @NonNull
  public final TextView textViewWorkingTimeTypeName;

  @NonNull
  public final View typeIndicatorView;

  /**
   * The constructor is private, so an instance exists only after bind has checked every lookup. It
   * just stores its arguments and does no checks of its own.
   */
  private FragmentWorkingTimeRequestEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RelativeLayout buttonBar,
      @NonNull Button buttonPrimaryAction, @NonNull CheckBox checkboxEndHalfday,
      @NonNull CheckBox checkboxStartHalfday, @NonNull View dividerAboveVacationAmount,
      @NonNull RelativeLayout durationEndHalfdayContainer,
      @NonNull RelativeLayout durationStartHalfdayContainer,
      @NonNull TextInputEditText editTextNotes, @NonNull TextInputEditText editTextReason,
      @NonNull MaterialButton endDateButton, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull LinearLayout noteTextSection,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reasonTextSection,
      @NonNull RelativeLayout requestDetailsContainer, @NonNull Chip requestStatusChip,
      @NonNull RequiredVacationAmountLayoutBinding requiredVacationAmountLayout,
      @NonNull MaterialButton startDateButton, @NonNull TextView startWithHalfDayText,
      @NonNull LayoutRecordingAddSuccessBinding successMessageOverlay,
      @NonNull TextView textViewWorkingTimeTypeDescription,
      @NonNull TextView textViewWorkingTimeTypeName, @NonNull View typeIndicatorView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBar = buttonBar;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.checkboxEndHalfday = checkboxEndHalfday;
    this.checkboxStartHalfday = checkboxStartHalfday;
    this.dividerAboveVacationAmount = dividerAboveVacationAmount;
    this.durationEndHalfdayContainer = durationEndHalfdayContainer;
    this.durationStartHalfdayContainer = durationStartHalfdayContainer;
    this.editTextNotes = editTextNotes;
    this.editTextReason = editTextReason;
    this.endDateButton = endDateButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.noteTextSection = noteTextSection;
    this.progressBar = progressBar;
    this.reasonTextSection = reasonTextSection;
    this.requestDetailsContainer = requestDetailsContainer;
    this.requestStatusChip = requestStatusChip;
    this.requiredVacationAmountLayout = requiredVacationAmountLayout;
    this.startDateButton = startDateButton;
    this.startWithHalfDayText = startWithHalfDayText;
    this.successMessageOverlay = successMessageOverlay;
    this.textViewWorkingTimeTypeDescription = textViewWorkingTimeTypeDescription;
    this.textViewWorkingTimeTypeName = textViewWorkingTimeTypeName;
    this.typeIndicatorView = typeIndicatorView;
  }

  /**
   * Returns the exact view that bind received, after the cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attachToRoot false, so parent, when given, only supplies
   * layout parameters during inflation. The root is then added by hand, which means bind always
   * gets the layout's own root and never the parent. Passing attachToParent true with a null
   * parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentWorkingTimeRequestEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_time_request_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twenty-five ids in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out with id still set to that view's id, and the code after the block
   * turns it into an exception. Reaching the return means every lookup succeeded.
   */
  @NonNull
  public static FragmentWorkingTimeRequestEditBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that its last assigned value survives the break and
    // identifies the missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup. For example, if appBar and buttonBar are present
      // but buttonPrimaryAction is missing, id ends as R.id.buttonPrimaryAction and none of the
      // later views is looked up.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is wrapped as soon as its view is found, so any exception thrown by
      // AppBarBinding.bind surfaces before the remaining ids are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.buttonBar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.buttonPrimaryAction;
      Button buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.checkboxEndHalfday;
      CheckBox checkboxEndHalfday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEndHalfday == null) {
        break missingId;
      }

      id = R.id.checkboxStartHalfday;
      CheckBox checkboxStartHalfday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStartHalfday == null) {
        break missingId;
      }

      id = R.id.dividerAboveVacationAmount;
      View dividerAboveVacationAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveVacationAmount == null) {
        break missingId;
      }

      id = R.id.durationEndHalfdayContainer;
      RelativeLayout durationEndHalfdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationEndHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.durationStartHalfdayContainer;
      RelativeLayout durationStartHalfdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationStartHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      TextInputEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.editTextReason;
      TextInputEditText editTextReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
        break missingId;
      }

      id = R.id.endDateButton;
      MaterialButton endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.noteTextSection;
      LinearLayout noteTextSection = ViewBindings.findChildViewById(rootView, id);
      if (noteTextSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reasonTextSection;
      LinearLayout reasonTextSection = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextSection == null) {
        break missingId;
      }

      id = R.id.requestDetailsContainer;
      RelativeLayout requestDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsContainer == null) {
        break missingId;
      }

      id = R.id.requestStatusChip;
      Chip requestStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusChip == null) {
        break missingId;
      }

      id = R.id.requiredVacationAmountLayout;
      View requiredVacationAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredVacationAmountLayout == null) {
        break missingId;
      }
      // Same pattern as the app bar: the field stores the nested binding built from the found
      // view, not the view itself.
      RequiredVacationAmountLayoutBinding binding_requiredVacationAmountLayout = RequiredVacationAmountLayoutBinding.bind(requiredVacationAmountLayout);

      id = R.id.startDateButton;
      MaterialButton startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.startWithHalfDayText;
      TextView startWithHalfDayText = ViewBindings.findChildViewById(rootView, id);
      if (startWithHalfDayText == null) {
        break missingId;
      }

      id = R.id.successMessageOverlay;
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      // The success overlay is wrapped at this point in the sequence, after the views before it
      // and before the last three lookups.
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

      id = R.id.textViewWorkingTimeTypeDescription;
      TextView textViewWorkingTimeTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingTimeTypeDescription == null) {
        break missingId;
      }

      id = R.id.textViewWorkingTimeTypeName;
      TextView textViewWorkingTimeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingTimeTypeName == null) {
        break missingId;
      }

      id = R.id.typeIndicatorView;
      View typeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even after all lookups have passed.
      return new FragmentWorkingTimeRequestEditBinding((RelativeLayout) rootView, binding_appBar,
          buttonBar, buttonPrimaryAction, checkboxEndHalfday, checkboxStartHalfday,
          dividerAboveVacationAmount, durationEndHalfdayContainer, durationStartHalfdayContainer,
          editTextNotes, editTextReason, endDateButton, guidelineBottom, guidelineTop,
          noteTextSection, progressBar, reasonTextSection, requestDetailsContainer,
          requestStatusChip, binding_requiredVacationAmountLayout, startDateButton,
          startWithHalfDayText, binding_successMessageOverlay, textViewWorkingTimeTypeDescription,
          textViewWorkingTimeTypeName, typeIndicatorView);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the method never returns normally on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
