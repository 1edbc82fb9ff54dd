/*
 * Gathers typed references to every view of the working_time_add layout, including five nested
 * bindings for included sub-layouts. inflate builds the tree from the layout resource and
 * delegates to bind. bind checks each required id in turn, builds the nested bindings, and only
 * then calls the private constructor, so a returned instance never holds a null reference. If any
 * id is absent, bind stops at the first one and throws, naming that id.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;

public final class WorkingTimeAddBinding {
  /**
   * The root that bind received, stored after a cast to RelativeLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout breakTimeContainer;

  @NonNull
  public final View breakTimeDivider;

  /**
   * In this layout the id button_bar resolves to a RelativeLayout. The same id is cast to other
   * classes in other bindings, so the type belongs to this layout only.
   */
  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final TimrDateTimeButton buttonContainerEndDate;

  @NonNull
  public final TimrDateTimeButton buttonContainerStartDate;

  @NonNull
  public final Button buttonDelete;

  /**
   * This is typed as a plain Button here, so only Button methods are available through this field.
   */
  @NonNull
  public final Button buttonPrimaryAction;

  @NonNull
  public final CheckBox checkboxEndHalfday;

  @NonNull
  public final CheckBox checkboxStartHalfday;

  @NonNull
  public final LinearLayout containerWorkingtimetypes;

  @NonNull
  public final CustomFieldContainer customfieldsContainer;

  /**
   * A nested binding built from the view found under R.id.date_time_changeable_warning. Reach the
   * warning's inner views through it, not through this class.
   */
  @NonNull
  public final DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning;

  /**
   * The two divider fields are plain Views. Their lookups have no cast, so any view class with
   * these ids is accepted.
   */
  @NonNull
  public final View dividerAboveVacationAmount;

  @NonNull
  public final View dividerAboveWarning;

  @NonNull
  public final RelativeLayout durationEndHalfdayContainer;

  @NonNull
  public final RelativeLayout durationStartHalfdayContainer;

  @NonNull
  public final EditText editTextBreakTime;

  @NonNull
  public final LinearLayout endDateContainer;

  /**
   * The notes, required vacation amount and success overlay fields are also nested bindings, each
   * wrapping the root of an included layout.
   */
  @NonNull
  public final NotesTextInputLayoutBinding layoutNotes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RequiredVacationAmountLayoutBinding requiredVacationAmountLayout;

  @NonNull
  public final TextView selectWorkingtimetypeText;

  @NonNull
  public final LinearLayout selectWorkingtimetypeTextContainer;

  @NonNull
  public final TextView startWithHalfDayText;

  @NonNull
  public final TextView starttimeLabel;

  @NonNull
  public final LayoutRecordingAddSuccessBinding successMessageOverlay;

  @NonNull
  public final TextView textViewBreakTimeMinuteText;

  /**
   * The constructor is private, so an instance exists only once bind has checked all twenty-eight
   * lookups.
   */
  private WorkingTimeAddBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout breakTimeContainer, @NonNull View breakTimeDivider,
      @NonNull RelativeLayout buttonBar, @NonNull TimrDateTimeButton buttonContainerEndDate,
      @NonNull TimrDateTimeButton buttonContainerStartDate, @NonNull Button buttonDelete,
      @NonNull Button buttonPrimaryAction, @NonNull CheckBox checkboxEndHalfday,
      @NonNull CheckBox checkboxStartHalfday, @NonNull LinearLayout containerWorkingtimetypes,
      @NonNull CustomFieldContainer customfieldsContainer,
      @NonNull DateTimeChangeableWarningLayoutBinding dateTimeChangeableWarning,
      @NonNull View dividerAboveVacationAmount, @NonNull View dividerAboveWarning,
      @NonNull RelativeLayout durationEndHalfdayContainer,
      @NonNull RelativeLayout durationStartHalfdayContainer, @NonNull EditText editTextBreakTime,
      @NonNull LinearLayout endDateContainer, @NonNull NotesTextInputLayoutBinding layoutNotes,
      @NonNull ProgressBar progressBar,
      @NonNull RequiredVacationAmountLayoutBinding requiredVacationAmountLayout,
      @NonNull TextView selectWorkingtimetypeText,
      @NonNull LinearLayout selectWorkingtimetypeTextContainer,
      @NonNull TextView startWithHalfDayText, @NonNull TextView starttimeLabel,
      @NonNull LayoutRecordingAddSuccessBinding successMessageOverlay,
      @NonNull TextView textViewBreakTimeMinuteText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.breakTimeContainer = breakTimeContainer;
    this.breakTimeDivider = breakTimeDivider;
    this.buttonBar = buttonBar;
    this.buttonContainerEndDate = buttonContainerEndDate;
    this.buttonContainerStartDate = buttonContainerStartDate;
    this.buttonDelete = buttonDelete;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.checkboxEndHalfday = checkboxEndHalfday;
    this.checkboxStartHalfday = checkboxStartHalfday;
    this.containerWorkingtimetypes = containerWorkingtimetypes;
    this.customfieldsContainer = customfieldsContainer;
    this.dateTimeChangeableWarning = dateTimeChangeableWarning;
    this.dividerAboveVacationAmount = dividerAboveVacationAmount;
    this.dividerAboveWarning = dividerAboveWarning;
    this.durationEndHalfdayContainer = durationEndHalfdayContainer;
    this.durationStartHalfdayContainer = durationStartHalfdayContainer;
    this.editTextBreakTime = editTextBreakTime;
    this.endDateContainer = endDateContainer;
    this.layoutNotes = layoutNotes;
    this.progressBar = progressBar;
    this.requiredVacationAmountLayout = requiredVacationAmountLayout;
    this.selectWorkingtimetypeText = selectWorkingtimetypeText;
    this.selectWorkingtimetypeTextContainer = selectWorkingtimetypeTextContainer;
    this.startWithHalfDayText = startWithHalfDayText;
    this.starttimeLabel = starttimeLabel;
    this.successMessageOverlay = successMessageOverlay;
    this.textViewBreakTimeMinuteText = textViewBreakTimeMinuteText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * inflate uses R.layout.working_time_add and returns the same checked binding that bind would.
   */
  @NonNull
  public static WorkingTimeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only provides layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.working_time_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind resolves every id under the given root in a fixed order and builds each nested binding as
   * soon as its root is found.
   */
  @NonNull
  public static WorkingTimeAddBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that the code after it can report whichever id was
    // last tried.
    int id;
    // Every failed lookup breaks out of this block. For example, if break_time_container is found
    // but break_time_divider is not, then id holds R.id.break_time_divider, button_bar and all
    // later ids are never looked up, and the exception names break_time_divider.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so AppBarBinding.bind always
      // receives a found view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.break_time_container;
      LinearLayout breakTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (breakTimeContainer == null) {
        break missingId;
      }

      id = R.id.break_time_divider;
      View breakTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeDivider == null) {
        break missingId;
      }

      id = R.id.button_bar;
      RelativeLayout buttonBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.button_container_end_date;
      // The end date and start date buttons come from separate ids, so this class has two distinct
      // TimrDateTimeButton references.
      TimrDateTimeButton buttonContainerEndDate = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerEndDate == null) {
        break missingId;
      }

      id = R.id.button_container_start_date;
      TimrDateTimeButton buttonContainerStartDate = (TimrDateTimeButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerStartDate == null) {
        break missingId;
      }

      id = R.id.button_delete;
      // A view with this id that is not a Button fails the cast here with ClassCastException
      // rather than taking the missingId path.
      Button buttonDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      Button buttonPrimaryAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.checkbox_end_halfday;
      CheckBox checkboxEndHalfday = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxEndHalfday == null) {
        break missingId;
      }

      id = R.id.checkbox_start_halfday;
      CheckBox checkboxStartHalfday = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxStartHalfday == null) {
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

      id = R.id.date_time_changeable_warning;
      View dateTimeChangeableWarning = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeChangeableWarning == null) {
        break missingId;
      }
      // The warning's inner views are checked by DateTimeChangeableWarningLayoutBinding.bind, not
      // by the lookups in this method.
      DateTimeChangeableWarningLayoutBinding binding_dateTimeChangeableWarning = DateTimeChangeableWarningLayoutBinding.bind(dateTimeChangeableWarning);

      id = R.id.divider_above_vacation_amount;
      View dividerAboveVacationAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveVacationAmount == null) {
        break missingId;
      }

      id = R.id.divider_above_warning;
      View dividerAboveWarning = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveWarning == null) {
        break missingId;
      }

      id = R.id.duration_end_halfday_container;
      RelativeLayout durationEndHalfdayContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationEndHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.duration_start_halfday_container;
      RelativeLayout durationStartHalfdayContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationStartHalfdayContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_break_time;
      EditText editTextBreakTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextBreakTime == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      View layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }
      // Included layouts are bound one at a time in lookup order, so a failure inside an earlier
      // included binding stops the rest of this method.
      NotesTextInputLayoutBinding binding_layoutNotes = NotesTextInputLayoutBinding.bind(layoutNotes);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.required_vacation_amount_layout;
      View requiredVacationAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredVacationAmountLayout == null) {
        break missingId;
      }
      RequiredVacationAmountLayoutBinding binding_requiredVacationAmountLayout = RequiredVacationAmountLayoutBinding.bind(requiredVacationAmountLayout);

      id = R.id.select_workingtimetype_text;
      TextView selectWorkingtimetypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectWorkingtimetypeText == null) {
        break missingId;
      }

      id = R.id.select_workingtimetype_text_container;
      LinearLayout selectWorkingtimetypeTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectWorkingtimetypeTextContainer == null) {
        break missingId;
      }

      id = R.id.start_with_half_day_text;
      TextView startWithHalfDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startWithHalfDayText == null) {
        break missingId;
      }

      id = R.id.starttime_label;
      TextView starttimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (starttimeLabel == null) {
        break missingId;
      }

      id = R.id.success_message_overlay;
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      // The success overlay is bound here like the other includes.
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

      id = R.id.text_view_break_time_minute_text;
      TextView textViewBreakTimeMinuteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBreakTimeMinuteText == null) {
        break missingId;
      }

      // This line is reached only when all twenty-eight lookups succeed. The root cast requires
      // the layout's top view to be a RelativeLayout, to match getRoot.
      return new WorkingTimeAddBinding((RelativeLayout) rootView, binding_appBar, breakTimeContainer,
          breakTimeDivider, buttonBar, buttonContainerEndDate, buttonContainerStartDate,
          buttonDelete, buttonPrimaryAction, checkboxEndHalfday, checkboxStartHalfday,
          containerWorkingtimetypes, customfieldsContainer, binding_dateTimeChangeableWarning,
          dividerAboveVacationAmount, dividerAboveWarning, durationEndHalfdayContainer,
          durationStartHalfdayContainer, editTextBreakTime, endDateContainer, binding_layoutNotes,
          progressBar, binding_requiredVacationAmountLayout, selectWorkingtimetypeText,
          selectWorkingtimetypeTextContainer, startWithHalfDayText, starttimeLabel,
          binding_successMessageOverlay, textViewBreakTimeMinuteText);
    }
    // This turns the failing int id into package:type/entry text. For example, a missing
    // progress_bar gives a message that ends in ":id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as an unchecked NullPointerException, so a layout without one of these
    // views fails when bind is called rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
