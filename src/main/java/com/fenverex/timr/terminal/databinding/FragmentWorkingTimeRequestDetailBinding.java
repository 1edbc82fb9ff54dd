/*
 * Gives typed, final references to the views of the working-time request detail layout. inflate
 * builds R.layout.fragment_working_time_request_detail unattached, optionally adds it to the
 * parent, and hands the root to bind. bind looks up 24 required views by id in a fixed order and
 * turns the app bar and success overlay into nested bindings. It builds the instance only if every
 * view was found. Otherwise it throws with the resource name of the first missing id, so callers
 * never get a partly filled binding.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;

/**
 * Created only through inflate or bind; all fields are final and set once by the private
 * constructor.
 */
public final class FragmentWorkingTimeRequestDetailBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included app bar layout, not the view itself; bind builds it from the
   * view found under app_bar, which is the first id looked up.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CheckBox checkboxEndHalfday;

  @NonNull
  public final CheckBox checkboxStartHalfday;

  @NonNull
  public final RelativeLayout durationEndHalfdayContainer;

  @NonNull
  public final LinearLayout durationLengthContainer;

  @NonNull
  public final RelativeLayout durationStartHalfdayContainer;

  @NonNull
  public final TextInputEditText editTextNotes;

  @NonNull
  public final TextInputEditText editTextReason;

  @NonNull
  public final TextView endDateButton;

  /**
   * A Guideline is a View in this tree like any other, so it too must be present under its id or
   * bind throws.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout noteTextSection;

  /**
   * progress_bar and progress_bar2 are two distinct ids, and each is required on its own; neither
   * can stand in for the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout reasonTextSection;

  @NonNull
  public final RelativeLayout requestDetailsContainer;

  @NonNull
  public final Chip requestStatusChip;

  @NonNull
  public final TextView startDateButton;

  @NonNull
  public final TextView startWithHalfDayText;

  /**
   * Nested binding for the included success overlay layout, created in bind from the view found
   * under success_message_overlay.
   */
  @NonNull
  public final LayoutRecordingAddSuccessBinding successMessageOverlay;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewWorkingTimeTypeDescription;

  @NonNull
  public final TextView textViewWorkingTimeTypeName;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View typeIndicatorView;

  private FragmentWorkingTimeRequestDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CheckBox checkboxEndHalfday,
      @NonNull CheckBox checkboxStartHalfday,
      @NonNull RelativeLayout durationEndHalfdayContainer,
      @NonNull LinearLayout durationLengthContainer,
      @NonNull RelativeLayout durationStartHalfdayContainer,
      @NonNull TextInputEditText editTextNotes, @NonNull TextInputEditText editTextReason,
      @NonNull TextView endDateButton, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull LinearLayout noteTextSection,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout reasonTextSection, @NonNull RelativeLayout requestDetailsContainer,
      @NonNull Chip requestStatusChip, @NonNull TextView startDateButton,
      @NonNull TextView startWithHalfDayText,
      @NonNull LayoutRecordingAddSuccessBinding successMessageOverlay,
      @NonNull TextView textViewDuration, @NonNull TextView textViewWorkingTimeTypeDescription,
      @NonNull TextView textViewWorkingTimeTypeName, @NonNull View typeIndicatorView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkboxEndHalfday = checkboxEndHalfday;
    this.checkboxStartHalfday = checkboxStartHalfday;
    this.durationEndHalfdayContainer = durationEndHalfdayContainer;
    this.durationLengthContainer = durationLengthContainer;
    this.durationStartHalfdayContainer = durationStartHalfdayContainer;
    this.editTextNotes = editTextNotes;
    this.editTextReason = editTextReason;
    this.endDateButton = endDateButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.noteTextSection = noteTextSection;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.reasonTextSection = reasonTextSection;
    this.requestDetailsContainer = requestDetailsContainer;
    this.requestStatusChip = requestStatusChip;
    this.startDateButton = startDateButton;
    this.startWithHalfDayText = startWithHalfDayText;
    this.successMessageOverlay = successMessageOverlay;
    this.textViewDuration = textViewDuration;
    this.textViewWorkingTimeTypeDescription = textViewWorkingTimeTypeDescription;
    this.textViewWorkingTimeTypeName = textViewWorkingTimeTypeName;
    this.typeIndicatorView = typeIndicatorView;
  }

  /**
   * Returns the same root view that bind received; every field refers to a view inside its tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentWorkingTimeRequestDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params for the root,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_working_time_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails in the same way as a
    // view tree handed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids below rootView; the root must itself be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentWorkingTimeRequestDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found; it names the view in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, jumping past the return to the exception
    // while id still holds the id being looked up. For example, if request_status_chip is absent,
    // the first 16 lookups succeed, id is R.id.request_status_chip at the break, and the message
    // names that view.
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View because only the nested binding made from it is stored in the
      // instance.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; if the lookup
      // itself fails, id is left at R.id.app_bar and names it in the exception.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.checkbox_end_halfday;
      // From here on, findChildViewById searches rootView's descendants for each id and returns
      // null when none matches, which is what each check below tests.
      CheckBox checkboxEndHalfday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEndHalfday == null) {
        break missingId;
      }

      id = R.id.checkbox_start_halfday;
      CheckBox checkboxStartHalfday = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStartHalfday == null) {
        break missingId;
      }

      id = R.id.duration_end_halfday_container;
      RelativeLayout durationEndHalfdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationEndHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.duration_length_container;
      LinearLayout durationLengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationLengthContainer == null) {
        break missingId;
      }

      id = R.id.duration_start_halfday_container;
      RelativeLayout durationStartHalfdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationStartHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_notes;
      TextInputEditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.edit_text_reason;
      TextInputEditText editTextReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      TextView endDateButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.reason_text_section;
      LinearLayout reasonTextSection = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextSection == null) {
        break missingId;
      }

      id = R.id.request_details_container;
      RelativeLayout requestDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsContainer == null) {
        break missingId;
      }

      id = R.id.request_status_chip;
      Chip requestStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusChip == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      TextView startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.start_with_half_day_text;
      TextView startWithHalfDayText = ViewBindings.findChildViewById(rootView, id);
      if (startWithHalfDayText == null) {
        break missingId;
      }

      id = R.id.success_message_overlay;
      // Fetched as a plain View for the same reason as app_bar: only its nested binding is kept.
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      // Built only after the null check, so the overlay binding always wraps a found view.
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

      id = R.id.text_view_duration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_working_time_type_description;
      TextView textViewWorkingTimeTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingTimeTypeDescription == null) {
        break missingId;
      }

      id = R.id.text_view_working_time_type_name;
      TextView textViewWorkingTimeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingTimeTypeName == null) {
        break missingId;
      }

      id = R.id.type_indicator_view;
      View typeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentWorkingTimeRequestDetailBinding((RelativeLayout) rootView, binding_appBar,
          checkboxEndHalfday, checkboxStartHalfday, durationEndHalfdayContainer,
          durationLengthContainer, durationStartHalfdayContainer, editTextNotes, editTextReason,
          endDateButton, guidelineBottom, guidelineTop, noteTextSection, progressBar, progressBar2,
          reasonTextSection, requestDetailsContainer, requestStatusChip, startDateButton,
          startWithHalfDayText, binding_successMessageOverlay, textViewDuration,
          textViewWorkingTimeTypeDescription, textViewWorkingTimeTypeName, typeIndicatorView);
    }
    // Turns the failing integer id into its full resource name, in the package:type/entry form, so
    // the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException and no binding is returned, so callers never
    // hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
