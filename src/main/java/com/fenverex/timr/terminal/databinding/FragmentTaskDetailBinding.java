/*
 * Looks up every required child of the inflated task-detail layout by resource id and gathers the
 * results into one object of final view references, so callers reach views through fields instead
 * of repeated id searches. Callers either hand an existing root to bind or call inflate, which
 * inflates the layout resource, optionally attaches it to a parent, and then delegates to bind.
 * bind checks the children one at a time. If any child is absent it throws naming that id, so a
 * binding exists only when every field holds a found view. The app bar and the success overlay are
 * wrapped in their own binding types rather than stored as raw views.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetView;

/**
 * Instances are immutable holders: every field is final, the constructor is private, and the only
 * path to a new instance is bind, directly or through inflate.
 */
public final class FragmentTaskDetailBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the result of AppBarBinding.bind on the child with id app_bar, not the child view
   * itself, so app-bar views are reached through this nested binding.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton buttonProjectTimeAction;

  @NonNull
  public final TextView buttonShowReporting;

  /**
   * Custom fields are three fixed slots, each a ConstraintLayout container with its own label and
   * value TextView; no collection ties them together, so each slot is addressed by its numbered
   * fields.
   */
  @NonNull
  public final ConstraintLayout customField1;

  @NonNull
  public final TextView customField1Label;

  @NonNull
  public final TextView customField1Value;

  @NonNull
  public final ConstraintLayout customField2;

  @NonNull
  public final TextView customField2Label;

  @NonNull
  public final TextView customField2Value;

  @NonNull
  public final ConstraintLayout customField3;

  @NonNull
  public final TextView customField3Label;

  @NonNull
  public final TextView customField3Value;

  /**
   * Divider fields are typed only as View, so bind checks just that a view with the id exists, not
   * its class.
   */
  @NonNull
  public final View dividerCustomField1;

  @NonNull
  public final View dividerCustomField2;

  /**
   * Field names are the camel-case form of the layout ids, so this one maps to
   * divider_geofence_restriction_text; renaming an id in the layout changes the field name here.
   */
  @NonNull
  public final View dividerGeofenceRestrictionText;

  @NonNull
  public final View dividerStartDate;

  @NonNull
  public final View dividerStartEndDate;

  @NonNull
  public final View dividerTaskBudget;

  @NonNull
  public final TextView headlineCurrentProjectTime;

  @NonNull
  public final ImageView imageRecordingStatus;

  @NonNull
  public final ImageView imageRecordingStatusBackground;

  /**
   * Bound from the id map, not mapView, so search the layout for that id. The binding only holds
   * the reference and forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView projectTimeActionContainer;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final TextView recordingHint;

  /**
   * Typed MaterialCardView even though its name ends in Layout, because the field type follows the
   * view class found under recording_layout.
   */
  @NonNull
  public final MaterialCardView recordingLayout;

  @NonNull
  public final LinearLayout runningLayout;

  @NonNull
  public final LinearLayout sectionCustomFields;

  @NonNull
  public final LinearLayout sectionDescription;

  @NonNull
  public final LinearLayout sectionEndDate;

  @NonNull
  public final LinearLayout sectionLocation;

  @NonNull
  public final LinearLayout sectionLockedUntil;

  @NonNull
  public final LinearLayout sectionStartDate;

  @NonNull
  public final LinearLayout sectionStartEndDate;

  @NonNull
  public final TextView startTime;

  /**
   * Like appBar, this holds a nested binding built from the view with id success_message_overlay.
   */
  @NonNull
  public final LayoutRecordingAddSuccessBinding successMessageOverlay;

  /**
   * A custom view type; bind assigns the generic lookup result to this type, so a view of another
   * class under taskBudgetView fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TaskBudgetView taskBudgetView;

  @NonNull
  public final LinearLayout taskDetailLayout;

  @NonNull
  public final TextView taskNameRunning;

  @NonNull
  public final TextView taskPathRunning;

  @NonNull
  public final TextView textAddressCountry;

  @NonNull
  public final TextView textAddressStreet;

  @NonNull
  public final TextView textAddressZipCity;

  @NonNull
  public final TextView textBillable;

  @NonNull
  public final TextView textBookable;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textEndDateLabel;

  @NonNull
  public final TextView textGeofenceRestriction;

  @NonNull
  public final TextView textLockedUntil;

  @NonNull
  public final TextView textLockedUntilLabel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPath;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textStartDateLabel;

  @NonNull
  public final TextView textStartTaskNotAvailable;

  @NonNull
  public final View typeIndicatorView;

  /**
   * The arguments are positional and many share the type TextView or View, so swapping two of them
   * in the call from bind still compiles but wires the wrong views. Keep this parameter order and
   * the argument order in bind in step.
   */
  private FragmentTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton buttonProjectTimeAction,
      @NonNull TextView buttonShowReporting, @NonNull ConstraintLayout customField1,
      @NonNull TextView customField1Label, @NonNull TextView customField1Value,
      @NonNull ConstraintLayout customField2, @NonNull TextView customField2Label,
      @NonNull TextView customField2Value, @NonNull ConstraintLayout customField3,
      @NonNull TextView customField3Label, @NonNull TextView customField3Value,
      @NonNull View dividerCustomField1, @NonNull View dividerCustomField2,
      @NonNull View dividerGeofenceRestrictionText, @NonNull View dividerStartDate,
      @NonNull View dividerStartEndDate, @NonNull View dividerTaskBudget,
      @NonNull TextView headlineCurrentProjectTime, @NonNull ImageView imageRecordingStatus,
      @NonNull ImageView imageRecordingStatusBackground, @NonNull MapView mapView,
      @NonNull MaterialCardView projectTimeActionContainer, @NonNull TextView recordDuration,
      @NonNull TextView recordingHint, @NonNull MaterialCardView recordingLayout,
      @NonNull LinearLayout runningLayout, @NonNull LinearLayout sectionCustomFields,
      @NonNull LinearLayout sectionDescription, @NonNull LinearLayout sectionEndDate,
      @NonNull LinearLayout sectionLocation, @NonNull LinearLayout sectionLockedUntil,
      @NonNull LinearLayout sectionStartDate, @NonNull LinearLayout sectionStartEndDate,
      @NonNull TextView startTime,
      @NonNull LayoutRecordingAddSuccessBinding successMessageOverlay,
      @NonNull TaskBudgetView taskBudgetView, @NonNull LinearLayout taskDetailLayout,
      @NonNull TextView taskNameRunning, @NonNull TextView taskPathRunning,
      @NonNull TextView textAddressCountry, @NonNull TextView textAddressStreet,
      @NonNull TextView textAddressZipCity, @NonNull TextView textBillable,
      @NonNull TextView textBookable, @NonNull TextView textDescription,
      @NonNull TextView textEndDate, @NonNull TextView textEndDateLabel,
      @NonNull TextView textGeofenceRestriction, @NonNull TextView textLockedUntil,
      @NonNull TextView textLockedUntilLabel, @NonNull TextView textName,
      @NonNull TextView textPath, @NonNull TextView textStartDate,
      @NonNull TextView textStartDateLabel, @NonNull TextView textStartTaskNotAvailable,
      @NonNull View typeIndicatorView) {
    // Plain assignment with no null checks; the non-null guarantee comes entirely from bind, which
    // returns before this point if any lookup fails.
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonProjectTimeAction = buttonProjectTimeAction;
    this.buttonShowReporting = buttonShowReporting;
    this.customField1 = customField1;
    this.customField1Label = customField1Label;
    this.customField1Value = customField1Value;
    this.customField2 = customField2;
    this.customField2Label = customField2Label;
    this.customField2Value = customField2Value;
    this.customField3 = customField3;
    this.customField3Label = customField3Label;
    this.customField3Value = customField3Value;
    this.dividerCustomField1 = dividerCustomField1;
    this.dividerCustomField2 = dividerCustomField2;
    this.dividerGeofenceRestrictionText = dividerGeofenceRestrictionText;
    this.dividerStartDate = dividerStartDate;
    this.dividerStartEndDate = dividerStartEndDate;
    this.dividerTaskBudget = dividerTaskBudget;
    this.headlineCurrentProjectTime = headlineCurrentProjectTime;
    this.imageRecordingStatus = imageRecordingStatus;
    this.imageRecordingStatusBackground = imageRecordingStatusBackground;
    this.mapView = mapView;
    this.projectTimeActionContainer = projectTimeActionContainer;
    this.recordDuration = recordDuration;
    this.recordingHint = recordingHint;
    this.recordingLayout = recordingLayout;
    this.runningLayout = runningLayout;
    this.sectionCustomFields = sectionCustomFields;
    this.sectionDescription = sectionDescription;
    this.sectionEndDate = sectionEndDate;
    this.sectionLocation = sectionLocation;
    this.sectionLockedUntil = sectionLockedUntil;
    this.sectionStartDate = sectionStartDate;
    this.sectionStartEndDate = sectionStartEndDate;
    this.startTime = startTime;
    this.successMessageOverlay = successMessageOverlay;
    this.taskBudgetView = taskBudgetView;
    this.taskDetailLayout = taskDetailLayout;
    this.taskNameRunning = taskNameRunning;
    this.taskPathRunning = taskPathRunning;
    this.textAddressCountry = textAddressCountry;
    this.textAddressStreet = textAddressStreet;
    this.textAddressZipCity = textAddressZipCity;
    this.textBillable = textBillable;
    this.textBookable = textBookable;
    this.textDescription = textDescription;
    this.textEndDate = textEndDate;
    this.textEndDateLabel = textEndDateLabel;
    this.textGeofenceRestriction = textGeofenceRestriction;
    this.textLockedUntil = textLockedUntil;
    this.textLockedUntilLabel = textLockedUntilLabel;
    this.textName = textName;
    this.textPath = textPath;
    this.textStartDate = textStartDate;
    this.textStartDateLabel = textStartDateLabel;
    this.textStartTaskNotAvailable = textStartTaskNotAvailable;
    this.typeIndicatorView = typeIndicatorView;
  }

  /**
   * Returns the RelativeLayout that bind received; this is the view a fragment would hand back as
   * its content.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_task_detail and binds it. When attachToParent is true, parent must be
   * non-null or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. Because attachToRoot is false, inflate returns the layout's own root,
    // which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    // Attachment is done by hand after inflation so that root stays the inflated layout's root,
    // not the parent, when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and collects the children of an already inflated view. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives a single exit for every failed lookup: id is reassigned before each
    // search, so after any break it still holds the id that was not found. Reaching the end of the
    // block means all lookups succeeded and the method has already returned.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view under rootView has the id, which is what each
      // null check below relies on.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs right after the app bar is found. Anything it throws propagates out
      // of this method before the later lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Lookups run in a fixed order. When several views are missing, only the first in this order
      // is reported, so fixing that one may reveal the next on the following run.
      id = R.id.buttonProjectTimeAction;
      MaterialButton buttonProjectTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonProjectTimeAction == null) {
        break missingId;
      }

      id = R.id.buttonShowReporting;
      TextView buttonShowReporting = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowReporting == null) {
        break missingId;
      }

      id = R.id.customField1;
      ConstraintLayout customField1 = ViewBindings.findChildViewById(rootView, id);
      if (customField1 == null) {
        break missingId;
      }

      id = R.id.customField1Label;
      TextView customField1Label = ViewBindings.findChildViewById(rootView, id);
      if (customField1Label == null) {
        break missingId;
      }

      id = R.id.customField1Value;
      TextView customField1Value = ViewBindings.findChildViewById(rootView, id);
      if (customField1Value == null) {
        break missingId;
      }

      id = R.id.customField2;
      ConstraintLayout customField2 = ViewBindings.findChildViewById(rootView, id);
      if (customField2 == null) {
        break missingId;
      }

      id = R.id.customField2Label;
      TextView customField2Label = ViewBindings.findChildViewById(rootView, id);
      if (customField2Label == null) {
        break missingId;
      }

      id = R.id.customField2Value;
      TextView customField2Value = ViewBindings.findChildViewById(rootView, id);
      if (customField2Value == null) {
        break missingId;
      }

      id = R.id.customField3;
      ConstraintLayout customField3 = ViewBindings.findChildViewById(rootView, id);
      if (customField3 == null) {
        break missingId;
      }

      id = R.id.customField3Label;
      TextView customField3Label = ViewBindings.findChildViewById(rootView, id);
      if (customField3Label == null) {
        break missingId;
      }

      id = R.id.customField3Value;
      TextView customField3Value = ViewBindings.findChildViewById(rootView, id);
      if (customField3Value == null) {
        break missingId;
      }

      id = R.id.dividerCustomField1;
      View dividerCustomField1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerCustomField1 == null) {
        break missingId;
      }

      id = R.id.dividerCustomField2;
      View dividerCustomField2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerCustomField2 == null) {
        break missingId;
      }

      id = R.id.divider_geofence_restriction_text;
      View dividerGeofenceRestrictionText = ViewBindings.findChildViewById(rootView, id);
      if (dividerGeofenceRestrictionText == null) {
        break missingId;
      }

      id = R.id.divider_start_date;
      View dividerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerStartDate == null) {
        break missingId;
      }

      id = R.id.divider_start_end_date;
      View dividerStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerStartEndDate == null) {
        break missingId;
      }

      id = R.id.divider_task_budget;
      View dividerTaskBudget = ViewBindings.findChildViewById(rootView, id);
      if (dividerTaskBudget == null) {
        break missingId;
      }

      id = R.id.headlineCurrentProjectTime;
      TextView headlineCurrentProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineCurrentProjectTime == null) {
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

      // The id here is map while the field is mapView; this is the one spot where the id and field
      // names differ beyond case style.
      id = R.id.map;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.project_time_action_container;
      MaterialCardView projectTimeActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectTimeActionContainer == null) {
        break missingId;
      }

      id = R.id.record_duration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
      if (recordingHint == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      // The lookup result is generic and takes the declared type on assignment, so a view of
      // another class under recording_layout throws ClassCastException here instead of breaking to
      // the missing-id path.
      MaterialCardView recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.running_layout;
      LinearLayout runningLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.section_custom_fields;
      LinearLayout sectionCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (sectionCustomFields == null) {
        break missingId;
      }

      id = R.id.section_description;
      LinearLayout sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.section_end_date;
      LinearLayout sectionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (sectionEndDate == null) {
        break missingId;
      }

      id = R.id.section_location;
      LinearLayout sectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (sectionLocation == null) {
        break missingId;
      }

      id = R.id.section_locked_until;
      LinearLayout sectionLockedUntil = ViewBindings.findChildViewById(rootView, id);
      if (sectionLockedUntil == null) {
        break missingId;
      }

      id = R.id.section_start_date;
      LinearLayout sectionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (sectionStartDate == null) {
        break missingId;
      }

      id = R.id.section_start_end_date;
      LinearLayout sectionStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (sectionStartEndDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.success_message_overlay;
      // Found first as a plain View, then handed to LayoutRecordingAddSuccessBinding.bind. The
      // stored field is that nested binding, matching the handling of app_bar.
      View successMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (successMessageOverlay == null) {
        break missingId;
      }
      LayoutRecordingAddSuccessBinding binding_successMessageOverlay = LayoutRecordingAddSuccessBinding.bind(successMessageOverlay);

      id = R.id.taskBudgetView;
      // Assigning to TaskBudgetView casts the found view, so the layout must declare that exact
      // custom class, or a subclass, under this id.
      TaskBudgetView taskBudgetView = ViewBindings.findChildViewById(rootView, id);
      if (taskBudgetView == null) {
        break missingId;
      }

      id = R.id.task_detail_layout;
      LinearLayout taskDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLayout == null) {
        break missingId;
      }

      id = R.id.task_name_running;
      TextView taskNameRunning = ViewBindings.findChildViewById(rootView, id);
      if (taskNameRunning == null) {
        break missingId;
      }

      id = R.id.task_path_running;
      TextView taskPathRunning = ViewBindings.findChildViewById(rootView, id);
      if (taskPathRunning == null) {
        break missingId;
      }

      id = R.id.text_address_country;
      TextView textAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (textAddressCountry == null) {
        break missingId;
      }

      id = R.id.text_address_street;
      TextView textAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (textAddressStreet == null) {
        break missingId;
      }

      id = R.id.text_address_zip_city;
      TextView textAddressZipCity = ViewBindings.findChildViewById(rootView, id);
      if (textAddressZipCity == null) {
        break missingId;
      }

      id = R.id.text_billable;
      TextView textBillable = ViewBindings.findChildViewById(rootView, id);
      if (textBillable == null) {
        break missingId;
      }

      id = R.id.text_bookable;
      TextView textBookable = ViewBindings.findChildViewById(rootView, id);
      if (textBookable == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_end_date_label;
      TextView textEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEndDateLabel == null) {
        break missingId;
      }

      id = R.id.text_geofence_restriction;
      TextView textGeofenceRestriction = ViewBindings.findChildViewById(rootView, id);
      if (textGeofenceRestriction == null) {
        break missingId;
      }

      id = R.id.text_locked_until;
      TextView textLockedUntil = ViewBindings.findChildViewById(rootView, id);
      if (textLockedUntil == null) {
        break missingId;
      }

      id = R.id.text_locked_until_label;
      TextView textLockedUntilLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLockedUntilLabel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_path;
      TextView textPath = ViewBindings.findChildViewById(rootView, id);
      if (textPath == null) {
        break missingId;
      }

      id = R.id.text_start_date;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.text_start_date_label;
      TextView textStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStartDateLabel == null) {
        break missingId;
      }

      id = R.id.text_start_task_not_available;
      TextView textStartTaskNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textStartTaskNotAvailable == null) {
        break missingId;
      }

      // Last lookup; every earlier one has passed by now, so falling through this check means the
      // whole layout matches the binding.
      id = R.id.typeIndicatorView;
      View typeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorView == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null. The cast to
      // RelativeLayout is the one check on the root's own class.
      return new FragmentTaskDetailBinding((RelativeLayout) rootView, binding_appBar,
          buttonProjectTimeAction, buttonShowReporting, customField1, customField1Label,
          customField1Value, customField2, customField2Label, customField2Value, customField3,
          customField3Label, customField3Value, dividerCustomField1, dividerCustomField2,
          dividerGeofenceRestrictionText, dividerStartDate, dividerStartEndDate, dividerTaskBudget,
          headlineCurrentProjectTime, imageRecordingStatus, imageRecordingStatusBackground, mapView,
          projectTimeActionContainer, recordDuration, recordingHint, recordingLayout, runningLayout,
          sectionCustomFields, sectionDescription, sectionEndDate, sectionLocation,
          sectionLockedUntil, sectionStartDate, sectionStartEndDate, startTime,
          binding_successMessageOverlay, taskBudgetView, taskDetailLayout, taskNameRunning,
          taskPathRunning, textAddressCountry, textAddressStreet, textAddressZipCity, textBillable,
          textBookable, textDescription, textEndDate, textEndDateLabel, textGeofenceRestriction,
          textLockedUntil, textLockedUntilLabel, textName, textPath, textStartDate,
          textStartDateLabel, textStartTaskNotAvailable, typeIndicatorView);
    }
    // id holds the last id tried, which is the missing one. For example, if customField2Label is
    // absent, the break happens with id set to R.id.customField2Label, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child is reported as NullPointerException, not a resource exception, so
    // callers that catch this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
