/*
 * Holds the views of the working-time date span detail layout: date labels, half-day checkboxes
 * and their containers, duration and type texts, a notes field, a progress bar, two guidelines and
 * two included sub-layouts. bind walks eighteen ids in a fixed order, wraps the two included roots
 * in AppBarBinding and LayoutRecordingAddSuccessBinding as it goes, and hands everything to the
 * private constructor. Compared with the edit binding, the start and end dates here are plain
 * TextViews, and there is a duration text and length container but no button bar or primary
 * action.
 */
package com.fenverex.timr.terminal.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;

public final class FragmentWorkingTimeDateSpanDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included app bar instead of exposing its root View, so its inner views are reached
   * through this nested binding.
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

  /**
   * Typed as a TextView, so only TextView members are reachable through it, unlike the edit
   * binding's date button.
   */
  @NonNull
  public final TextView endDateButton;

  /**
   * Guidelines are ordinary views in the hierarchy, so they are looked up and required like any
   * other child even though they draw nothing.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView startDateButton;

  @NonNull
  public final TextView startWithHalfDayText;

  /**
   * Nested holder for the included success overlay, built from the view found under
   * successMessageOverlay.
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
   * Declared as a plain View, so any view class under type_indicator_view satisfies the lookup.
   */
  @NonNull
  public final View typeIndicatorView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private FragmentWorkingTimeDateSpanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CheckBox checkboxEndHalfday,
      @NonNull CheckBox checkboxStartHalfday, @NonNull RelativeLayout durationEndHalfdayContainer,
      @NonNull LinearLayout durationLengthContainer,
      @NonNull RelativeLayout durationStartHalfdayContainer,
      @NonNull TextInputEditText editTextNotes, @NonNull TextView endDateButton,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ProgressBar progressBar, @NonNull TextView startDateButton,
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
    this.endDateButton = endDateButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.progressBar = progressBar;
    this.startDateButton = startDateButton;
    this.startWithHalfDayText = startWithHalfDayText;
    this.successMessageOverlay = successMessageOverlay;
    this.textViewDuration = textViewDuration;
    this.textViewWorkingTimeTypeDescription = textViewWorkingTimeTypeDescription;
    this.textViewWorkingTimeTypeName = textViewWorkingTimeTypeName;
    this.typeIndicatorView = typeIndicatorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingTimeDateSpanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind casts to RelativeLayout;
    // attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_working_time_date_span_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingTimeDateSpanDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The included app bar is found by its include id and wrapped at once; if a later id is
      // missing, this nested binding is discarded along with everything else.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces ahead of
      // a missing-view error for a later id.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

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

      id = R.id.duration_length_container;
      LinearLayout durationLengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationLengthContainer == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      TextView startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.startWithHalfDayText;
      TextView startWithHalfDayText = ViewBindings.findChildViewById(rootView, id);
      if (startWithHalfDayText == null) {
        break missingId;
      }

      id = R.id.successMessageOverlay;
      // Looked up as a plain View and handed to LayoutRecordingAddSuccessBinding.bind, which
      // builds the nested holder from it.
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

      id = R.id.text_view_duration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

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

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, such as the two CheckBoxes, the two Guidelines and several TextViews, so a swap
      // would still compile but bind the wrong views.
      return new FragmentWorkingTimeDateSpanDetailBinding((RelativeLayout) rootView,
          binding_appBar, checkboxEndHalfday, checkboxStartHalfday, durationEndHalfdayContainer,
          durationLengthContainer, durationStartHalfdayContainer, editTextNotes, endDateButton,
          guidelineBottom, guidelineTop, progressBar, startDateButton, startWithHalfDayText,
          binding_successMessageOverlay, textViewDuration, textViewWorkingTimeTypeDescription,
          textViewWorkingTimeTypeName, typeIndicatorView);
    }
    // For example, if every view up to progressBar exists but start_date_button is absent, id
    // holds R.id.start_date_button and the message ends with id/start_date_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
