/*
 * Gives typed, final references to the views of the working-time edit layout, so callers avoid
 * repeated id lookups. inflate builds R.layout.fragment_working_time_edit without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind looks up 20 required views
 * by id in a fixed order. It wraps the two included sub-layouts in their own binding classes and
 * calls the private constructor only when every lookup succeeded. If any view is absent, no
 * instance is made and bind throws with the resource name of the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;

/**
 * Instances come only from inflate or bind, and every field is final, so the set of views is fixed
 * for the life of the binding.
 */
public final class FragmentWorkingTimeEditBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, narrowed to
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TimrDateTimeButton buttonEndDate;

  @NonNull
  public final TimrDateTimeButton buttonStartDate;

  @NonNull
  public final LinearLayout containerBreakTime;

  @NonNull
  public final MaterialCardView containerDuration;

  @NonNull
  public final LinearLayout containerEndDate;

  @NonNull
  public final LinearLayout containerWorkingTimeTypes;

  @NonNull
  public final CustomFieldContainer customFieldContainer;

  /**
   * Holds a nested binding for the included warning layout rather than a View, so its inner views
   * are reached through that object's own fields.
   */
  @NonNull
  public final DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning;

  @NonNull
  public final View dividerAboveWarning;

  @NonNull
  public final View dividerBreakTime;

  @NonNull
  public final View dividerEndDate;

  @NonNull
  public final EditText editTextBreakTime;

  @NonNull
  public final TextView labelEndDate;

  /**
   * Also a nested binding, built in bind from the view found under notes_text_input_layout.
   */
  @NonNull
  public final NotesTextInputLayoutBinding notesTextInputLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView textBreakTimeMinuteText;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textSelectWorkingTimeType;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentWorkingTimeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TimrDateTimeButton buttonEndDate,
      @NonNull TimrDateTimeButton buttonStartDate, @NonNull LinearLayout containerBreakTime,
      @NonNull MaterialCardView containerDuration, @NonNull LinearLayout containerEndDate,
      @NonNull LinearLayout containerWorkingTimeTypes,
      @NonNull CustomFieldContainer customFieldContainer,
      @NonNull DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning,
      @NonNull View dividerAboveWarning, @NonNull View dividerBreakTime, @NonNull View dividerEndDate,
      @NonNull EditText editTextBreakTime, @NonNull TextView labelEndDate,
      @NonNull NotesTextInputLayoutBinding notesTextInputLayout,
      @NonNull ProgressBar progressIndicator, @NonNull TextView textBreakTimeMinuteText,
      @NonNull TextView textDuration, @NonNull TextView textSelectWorkingTimeType,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.containerBreakTime = containerBreakTime;
    this.containerDuration = containerDuration;
    this.containerEndDate = containerEndDate;
    this.containerWorkingTimeTypes = containerWorkingTimeTypes;
    this.customFieldContainer = customFieldContainer;
    this.dateTimeChangeableWarning = dateTimeChangeableWarning;
    this.dividerAboveWarning = dividerAboveWarning;
    this.dividerBreakTime = dividerBreakTime;
    this.dividerEndDate = dividerEndDate;
    this.editTextBreakTime = editTextBreakTime;
    this.labelEndDate = labelEndDate;
    this.notesTextInputLayout = notesTextInputLayout;
    this.progressIndicator = progressIndicator;
    this.textBreakTimeMinuteText = textBreakTimeMinuteText;
    this.textDuration = textDuration;
    this.textSelectWorkingTimeType = textSelectWorkingTimeType;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view that bind received, the top of the view tree these fields point into.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Pass attachToParent true only with a non-null parent, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentWorkingTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still giving the parent lets the parent supply
    // layout params for the root; the actual attach is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_working_time_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout that lacks a required view fails the same way
    // as a view tree built by other means.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids beneath rootView; the root itself must be a
   * RelativeLayout or the final cast fails.
   */
  @NonNull
  public static FragmentWorkingTimeEditBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found; it names the view in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the exception with id still set to that lookup. For example, if
    // custom_field_container is absent, the first seven lookups succeed, id equals
    // R.id.custom_field_container at the break, and the message names that id.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when no view has the id, which is what each null check here tests.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_end_date;
      TimrDateTimeButton buttonEndDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndDate == null) {
        break missingId;
      }

      id = R.id.button_start_date;
      TimrDateTimeButton buttonStartDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDate == null) {
        break missingId;
      }

      id = R.id.container_break_time;
      LinearLayout containerBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTime == null) {
        break missingId;
      }

      id = R.id.container_duration;
      MaterialCardView containerDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerDuration == null) {
        break missingId;
      }

      id = R.id.container_end_date;
      LinearLayout containerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (containerEndDate == null) {
        break missingId;
      }

      id = R.id.container_working_time_types;
      LinearLayout containerWorkingTimeTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerWorkingTimeTypes == null) {
        break missingId;
      }

      id = R.id.custom_field_container;
      CustomFieldContainer customFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldContainer == null) {
        break missingId;
      }

      id = R.id.date_time_changeable_warning;
      // Fetched as a plain View, since only the nested binding created from it is stored.
      View dateTimeChangeableWarning = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeChangeableWarning == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null root.
      DateTimeChangeableWarningLayoutBinding binding_dateTimeChangeableWarning = DateTimeChangeableWarningLayoutBinding.bind(dateTimeChangeableWarning);

      id = R.id.divider_above_warning;
      View dividerAboveWarning = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveWarning == null) {
        break missingId;
      }

      id = R.id.divider_break_time;
      View dividerBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerBreakTime == null) {
        break missingId;
      }

      id = R.id.divider_end_date;
      View dividerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerEndDate == null) {
        break missingId;
      }

      id = R.id.edit_text_break_time;
      EditText editTextBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextBreakTime == null) {
        break missingId;
      }

      id = R.id.label_end_date;
      TextView labelEndDate = ViewBindings.findChildViewById(rootView, id);
      if (labelEndDate == null) {
        break missingId;
      }

      id = R.id.notes_text_input_layout;
      View notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }
      // Same pattern as the warning layout: the stored field is this nested binding, not the found
      // view.
      NotesTextInputLayoutBinding binding_notesTextInputLayout = NotesTextInputLayoutBinding.bind(notesTextInputLayout);

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_break_time_minute_text;
      TextView textBreakTimeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (textBreakTimeMinuteText == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_select_working_time_type;
      TextView textSelectWorkingTimeType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectWorkingTimeType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast of rootView throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentWorkingTimeEditBinding((RelativeLayout) rootView, appBar, buttonEndDate,
          buttonStartDate, containerBreakTime, containerDuration, containerEndDate,
          containerWorkingTimeTypes, customFieldContainer, binding_dateTimeChangeableWarning,
          dividerAboveWarning, dividerBreakTime, dividerEndDate, editTextBreakTime, labelEndDate,
          binding_notesTextInputLayout, progressIndicator, textBreakTimeMinuteText, textDuration,
          textSelectWorkingTimeType, toolbar);
    }
    // Resolves the failing id to its full resource name, in the package:type/entry form, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException and nothing is returned, so a partly bound object
    // is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
