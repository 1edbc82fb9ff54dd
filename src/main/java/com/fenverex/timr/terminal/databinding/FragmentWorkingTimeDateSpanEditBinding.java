/*
 * Holds the views of the working-time date span edit layout, nineteen required children plus the
 * root, built through the same inflate-then-bind path as the detail binding. Compared with that
 * binding, it adds a button bar with a primary action button and a note text section, drops the
 * duration text and length container, and types both date buttons as TimrDateTimeButton. bind
 * checks each id in a fixed order and builds nested bindings for the included app bar and success
 * overlay. It throws a NullPointerException naming the first id it cannot resolve.
 */
package com.fenverex.timr.terminal.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;

public final class FragmentWorkingTimeDateSpanEditBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested holder for the included app bar, built by AppBarBinding.bind from the view found under
   * appBar.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * Both the bar container and the button inside it are required, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button buttonPrimaryAction;

  @NonNull
  public final CheckBox checkboxEndHalfday;

  @NonNull
  public final CheckBox checkboxStartHalfday;

  @NonNull
  public final RelativeLayout durationEndHalfdayContainer;

  @NonNull
  public final RelativeLayout durationStartHalfdayContainer;

  @NonNull
  public final TextInputEditText editTextNotes;

  /**
   * Unlike the detail binding, the start and end date views are exposed as TimrDateTimeButton,
   * which gives callers that class's members directly.
   */
  @NonNull
  public final TimrDateTimeButton endDateButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Required like every other field, so a layout without note_text_section cannot be bound at all.
   */
  @NonNull
  public final LinearLayout noteTextSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TimrDateTimeButton startDateButton;

  @NonNull
  public final TextView startWithHalfDayText;

  /**
   * Nested holder for the included success overlay, wrapped only after its root view is found.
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
   * Private, so the only way to get an instance is through bind, after all nineteen lookups
   * succeed.
   */
  private FragmentWorkingTimeDateSpanEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RelativeLayout buttonBar,
      @NonNull Button buttonPrimaryAction, @NonNull CheckBox checkboxEndHalfday,
      @NonNull CheckBox checkboxStartHalfday, @NonNull RelativeLayout durationEndHalfdayContainer,
      @NonNull RelativeLayout durationStartHalfdayContainer,
      @NonNull TextInputEditText editTextNotes, @NonNull TimrDateTimeButton endDateButton,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull LinearLayout noteTextSection, @NonNull ProgressBar progressBar,
      @NonNull TimrDateTimeButton startDateButton, @NonNull TextView startWithHalfDayText,
      @NonNull LayoutRecordingAddSuccessBinding successMessageOverlay,
      @NonNull TextView textViewWorkingTimeTypeDescription,
      @NonNull TextView textViewWorkingTimeTypeName, @NonNull View typeIndicatorView) {
    // Only stores references and does no checking of its own, relying on bind for non-null
    // arguments.
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBar = buttonBar;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.checkboxEndHalfday = checkboxEndHalfday;
    this.checkboxStartHalfday = checkboxStartHalfday;
    this.durationEndHalfdayContainer = durationEndHalfdayContainer;
    this.durationStartHalfdayContainer = durationStartHalfdayContainer;
    this.editTextNotes = editTextNotes;
    this.endDateButton = endDateButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.noteTextSection = noteTextSection;
    this.progressBar = progressBar;
    this.startDateButton = startDateButton;
    this.startWithHalfDayText = startWithHalfDayText;
    this.successMessageOverlay = successMessageOverlay;
    this.textViewWorkingTimeTypeDescription = textViewWorkingTimeTypeDescription;
    this.textViewWorkingTimeTypeName = textViewWorkingTimeTypeName;
    this.typeIndicatorView = typeIndicatorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingTimeDateSpanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters from it, and keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_working_time_date_span_edit, parent, false);
    // Manual attachment after inflation; this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingTimeDateSpanEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // Each lookup searches under rootView; the order only decides which id is reported when
      // several views are missing.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, before the remaining lookups run.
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

      id = R.id.checkbox_endHalfday;
      CheckBox checkboxEndHalfday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEndHalfday == null) {
        break missingId;
      }

      id = R.id.checkbox_startHalfday;
      CheckBox checkboxStartHalfday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStartHalfday == null) {
        break missingId;
      }

      id = R.id.duration_endHalfday_container;
      RelativeLayout durationEndHalfdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationEndHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.duration_startHalfday_container;
      RelativeLayout durationStartHalfdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationStartHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      TextInputEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      // The generic lookup result is cast to TimrDateTimeButton at this assignment, so a view of
      // another class under end_date_button throws ClassCastException here rather than reaching
      // the break.
      TimrDateTimeButton endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.note_text_section;
      LinearLayout noteTextSection = ViewBindings.findChildViewById(rootView, id);
      if (noteTextSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      TimrDateTimeButton startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.startWithHalfDayText;
      TextView startWithHalfDayText = ViewBindings.findChildViewById(rootView, id);
      if (startWithHalfDayText == null) {
        break missingId;
      }

      id = R.id.successMessageOverlay;
      // Found as a plain View and passed to LayoutRecordingAddSuccessBinding.bind to build the
      // nested holder.
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

      id = R.id.text_view_workingTimeType_description;
      TextView textViewWorkingTimeTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingTimeTypeDescription == null) {
        break missingId;
      }

      id = R.id.text_view_workingTimeType_name;
      TextView textViewWorkingTimeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingTimeTypeName == null) {
        break missingId;
      }

      id = R.id.type_indicator_view;
      View typeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorView == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Same-typed neighbours such as the two
      // RelativeLayout containers or the two TimrDateTimeButtons would compile if swapped but
      // would bind the wrong views.
      return new FragmentWorkingTimeDateSpanEditBinding((RelativeLayout) rootView, binding_appBar,
          buttonBar, buttonPrimaryAction, checkboxEndHalfday, checkboxStartHalfday,
          durationEndHalfdayContainer, durationStartHalfdayContainer, editTextNotes,
          endDateButton, guidelineBottom, guidelineTop, noteTextSection, progressBar,
          startDateButton, startWithHalfDayText, binding_successMessageOverlay,
          textViewWorkingTimeTypeDescription, textViewWorkingTimeTypeName, typeIndicatorView);
    }
    // For example, with buttonBar present but buttonPrimaryAction missing, id is
    // R.id.buttonPrimaryAction, the app bar binding built earlier is dropped, and the message ends
    // with id/buttonPrimaryAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
