/*
 * Holds typed references to the views of the working_time_report_detail layout that the screen
 * code reads and updates, so they are looked up once instead of on every use. inflate builds that
 * layout, adds it to a parent when asked, and passes the root to bind. bind searches below the
 * root for each ID in a fixed order and wraps the five divider views in nested bindings. It then
 * returns an instance whose fields are all non-null, or throws naming the first ID it could not
 * find. The only state is the set of final references captured at construction, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

/**
 * Instances come only from bind, because the constructor is private; callers keep one per inflated
 * layout and read the public final fields directly.
 */
public final class WorkingTimeReportDetailBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView breakTimeAutomatic;

  @NonNull
  public final TextView breakTimeManual;

  @NonNull
  public final TextView breakTimePaid;

  @NonNull
  public final TextView breakTimeWithPositionManual;

  @NonNull
  public final TextView breakTimeWithPositionPaid;

  @NonNull
  public final TextView changed;

  @NonNull
  public final LinearLayout containerBreakTimeAutomatic;

  @NonNull
  public final LinearLayout containerBreakTimeManual;

  @NonNull
  public final LinearLayout containerBreakTimePaid;

  @NonNull
  public final LinearLayout containerBreakTimeWithPositionManual;

  @NonNull
  public final LinearLayout containerBreakTimeWithPositionPaid;

  @NonNull
  public final LinearLayout containerDurationGross;

  @NonNull
  public final LinearLayout containerDurationNet;

  @NonNull
  public final LinearLayout containerEndTime;

  @NonNull
  public final TextView customFieldHeader;

  @NonNull
  public final MaterialCardView customFieldsContainer;

  /**
   * Holds a nested binding for the divider, not the divider view itself; both break-time dividers
   * use ViewDividerBinding, while the other three dividers use DividerBinding.
   */
  @NonNull
  public final ViewDividerBinding dividerBreakTimeAutomatic;

  @NonNull
  public final ViewDividerBinding dividerBreakTimeManual;

  /**
   * Like dividerDurationGross and dividerEndTime, this is a DividerBinding, so it exposes that
   * binding's members rather than View methods.
   */
  @NonNull
  public final DividerBinding dividerBreakTimeWithPosition;

  @NonNull
  public final DividerBinding dividerDurationGross;

  @NonNull
  public final DividerBinding dividerEndTime;

  @NonNull
  public final TextView durationGross;

  @NonNull
  public final TextView durationNet;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView notes;

  @NonNull
  public final MaterialCardView notesContainer;

  @NonNull
  public final TextView notesHeader;

  @NonNull
  public final MaterialCardView pauseContainer;

  @NonNull
  public final TextView pauseHeader;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView recordingStatus;

  @NonNull
  public final RecyclerView recyclerViewCustomFields;

  @NonNull
  public final TextView start;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView user;

  @NonNull
  public final RecyclerView validationsRecyclerView;

  @NonNull
  public final TextView workingTimeType;

  /**
   * Stores each argument unchanged and checks nothing itself, so the non-null guarantee on the
   * fields rests entirely on bind having rejected every missing view beforehand.
   */
  private WorkingTimeReportDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView breakTimeAutomatic,
      @NonNull TextView breakTimeManual, @NonNull TextView breakTimePaid,
      @NonNull TextView breakTimeWithPositionManual, @NonNull TextView breakTimeWithPositionPaid,
      @NonNull TextView changed, @NonNull LinearLayout containerBreakTimeAutomatic,
      @NonNull LinearLayout containerBreakTimeManual, @NonNull LinearLayout containerBreakTimePaid,
      @NonNull LinearLayout containerBreakTimeWithPositionManual,
      @NonNull LinearLayout containerBreakTimeWithPositionPaid,
      @NonNull LinearLayout containerDurationGross, @NonNull LinearLayout containerDurationNet,
      @NonNull LinearLayout containerEndTime, @NonNull TextView customFieldHeader,
      @NonNull MaterialCardView customFieldsContainer,
      @NonNull ViewDividerBinding dividerBreakTimeAutomatic,
      @NonNull ViewDividerBinding dividerBreakTimeManual,
      @NonNull DividerBinding dividerBreakTimeWithPosition,
      @NonNull DividerBinding dividerDurationGross, @NonNull DividerBinding dividerEndTime,
      @NonNull TextView durationGross, @NonNull TextView durationNet, @NonNull TextView end,
      @NonNull TextView notes, @NonNull MaterialCardView notesContainer,
      @NonNull TextView notesHeader, @NonNull MaterialCardView pauseContainer,
      @NonNull TextView pauseHeader, @NonNull ProgressBar progressIndicator,
      @NonNull TextView recordingStatus, @NonNull RecyclerView recyclerViewCustomFields,
      @NonNull TextView start, @NonNull MaterialToolbar toolbar, @NonNull TextView user,
      @NonNull RecyclerView validationsRecyclerView, @NonNull TextView workingTimeType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.breakTimeAutomatic = breakTimeAutomatic;
    this.breakTimeManual = breakTimeManual;
    this.breakTimePaid = breakTimePaid;
    this.breakTimeWithPositionManual = breakTimeWithPositionManual;
    this.breakTimeWithPositionPaid = breakTimeWithPositionPaid;
    this.changed = changed;
    this.containerBreakTimeAutomatic = containerBreakTimeAutomatic;
    this.containerBreakTimeManual = containerBreakTimeManual;
    this.containerBreakTimePaid = containerBreakTimePaid;
    this.containerBreakTimeWithPositionManual = containerBreakTimeWithPositionManual;
    this.containerBreakTimeWithPositionPaid = containerBreakTimeWithPositionPaid;
    this.containerDurationGross = containerDurationGross;
    this.containerDurationNet = containerDurationNet;
    this.containerEndTime = containerEndTime;
    this.customFieldHeader = customFieldHeader;
    this.customFieldsContainer = customFieldsContainer;
    this.dividerBreakTimeAutomatic = dividerBreakTimeAutomatic;
    this.dividerBreakTimeManual = dividerBreakTimeManual;
    this.dividerBreakTimeWithPosition = dividerBreakTimeWithPosition;
    this.dividerDurationGross = dividerDurationGross;
    this.dividerEndTime = dividerEndTime;
    this.durationGross = durationGross;
    this.durationNet = durationNet;
    this.end = end;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.notesHeader = notesHeader;
    this.pauseContainer = pauseContainer;
    this.pauseHeader = pauseHeader;
    this.progressIndicator = progressIndicator;
    this.recordingStatus = recordingStatus;
    this.recyclerViewCustomFields = recyclerViewCustomFields;
    this.start = start;
    this.toolbar = toolbar;
    this.user = user;
    this.validationsRecyclerView = validationsRecyclerView;
    this.workingTimeType = workingTimeType;
  }

  /**
   * Returns the same root view that was passed to bind, so the view tree and these field
   * references always refer to one layout instance.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that inflate returns the layout root rather than the
   * parent, while a non-null parent still supplies layout parameters for that root. The root is
   * then added by hand only when attachToParent is true, and in that case parent must not be null
   * because addView is called on it. Either way the root goes through bind, so a layout lacking
   * any required ID fails here with the exception bind throws.
   */
  @NonNull
  public static WorkingTimeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.working_time_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when it throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere from the same layout. The root must be a
   * RelativeLayout, or the final cast throws ClassCastException after every lookup has succeeded.
   * Each lookup result is likewise cast to its declared type on assignment, so a view with a
   * matching ID but a different class fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static WorkingTimeReportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // Each step assigns id before searching, so on a break id names the view that was not found.
    // The first failure wins and later IDs are never checked. For example, if app_bar is found but
    // break_time_automatic is not, the block exits at the second check with id set to
    // R.id.break_time_automatic.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // ID, and the null checks rely on that.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.break_time_automatic;
      TextView breakTimeAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeAutomatic == null) {
        break missingId;
      }

      id = R.id.break_time_manual;
      TextView breakTimeManual = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeManual == null) {
        break missingId;
      }

      id = R.id.break_time_paid;
      TextView breakTimePaid = ViewBindings.findChildViewById(rootView, id);
      if (breakTimePaid == null) {
        break missingId;
      }

      id = R.id.break_time_with_position_manual;
      TextView breakTimeWithPositionManual = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeWithPositionManual == null) {
        break missingId;
      }

      id = R.id.break_time_with_position_paid;
      TextView breakTimeWithPositionPaid = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeWithPositionPaid == null) {
        break missingId;
      }

      id = R.id.changed;
      TextView changed = ViewBindings.findChildViewById(rootView, id);
      if (changed == null) {
        break missingId;
      }

      id = R.id.container_break_time_automatic;
      LinearLayout containerBreakTimeAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTimeAutomatic == null) {
        break missingId;
      }

      id = R.id.container_break_time_manual;
      LinearLayout containerBreakTimeManual = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTimeManual == null) {
        break missingId;
      }

      id = R.id.container_break_time_paid;
      LinearLayout containerBreakTimePaid = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTimePaid == null) {
        break missingId;
      }

      id = R.id.container_break_time_with_position_manual;
      LinearLayout containerBreakTimeWithPositionManual = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTimeWithPositionManual == null) {
        break missingId;
      }

      id = R.id.container_break_time_with_position_paid;
      LinearLayout containerBreakTimeWithPositionPaid = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakTimeWithPositionPaid == null) {
        break missingId;
      }

      id = R.id.container_duration_gross;
      LinearLayout containerDurationGross = ViewBindings.findChildViewById(rootView, id);
      if (containerDurationGross == null) {
        break missingId;
      }

      id = R.id.container_duration_net;
      LinearLayout containerDurationNet = ViewBindings.findChildViewById(rootView, id);
      if (containerDurationNet == null) {
        break missingId;
      }

      id = R.id.container_end_time;
      LinearLayout containerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (containerEndTime == null) {
        break missingId;
      }

      id = R.id.custom_field_header;
      TextView customFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (customFieldHeader == null) {
        break missingId;
      }

      id = R.id.custom_fields_container;
      MaterialCardView customFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsContainer == null) {
        break missingId;
      }

      id = R.id.divider_break_time_automatic;
      View dividerBreakTimeAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (dividerBreakTimeAutomatic == null) {
        break missingId;
      }
      // The divider is found as a plain View and then handed to the nested binding's own bind. The
      // field therefore holds that binding, and any failure inside that bind surfaces from that
      // class rather than through this method's missingId path.
      ViewDividerBinding dividerBreakTimeAutomaticBinding = ViewDividerBinding.bind(dividerBreakTimeAutomatic);

      id = R.id.divider_break_time_manual;
      View dividerBreakTimeManual = ViewBindings.findChildViewById(rootView, id);
      if (dividerBreakTimeManual == null) {
        break missingId;
      }
      ViewDividerBinding dividerBreakTimeManualBinding = ViewDividerBinding.bind(dividerBreakTimeManual);

      id = R.id.divider_break_time_with_position;
      View dividerBreakTimeWithPosition = ViewBindings.findChildViewById(rootView, id);
      if (dividerBreakTimeWithPosition == null) {
        break missingId;
      }
      // The remaining three dividers are wrapped with DividerBinding instead of
      // ViewDividerBinding; the wrapper chosen here must match the field's declared type in the
      // constructor.
      DividerBinding dividerBreakTimeWithPositionBinding = DividerBinding.bind(dividerBreakTimeWithPosition);

      id = R.id.divider_duration_gross;
      View dividerDurationGross = ViewBindings.findChildViewById(rootView, id);
      if (dividerDurationGross == null) {
        break missingId;
      }
      DividerBinding dividerDurationGrossBinding = DividerBinding.bind(dividerDurationGross);

      id = R.id.divider_end_time;
      View dividerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerEndTime == null) {
        break missingId;
      }
      DividerBinding dividerEndTimeBinding = DividerBinding.bind(dividerEndTime);

      id = R.id.duration_gross;
      TextView durationGross = ViewBindings.findChildViewById(rootView, id);
      if (durationGross == null) {
        break missingId;
      }

      id = R.id.duration_net;
      TextView durationNet = ViewBindings.findChildViewById(rootView, id);
      if (durationNet == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_container;
      MaterialCardView notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notes_header;
      TextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.pause_container;
      MaterialCardView pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.pause_header;
      TextView pauseHeader = ViewBindings.findChildViewById(rootView, id);
      if (pauseHeader == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recording_status;
      TextView recordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView_custom_fields;
      RecyclerView recyclerViewCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomFields == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.validationsRecyclerView;
      RecyclerView validationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (validationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.working_time_type;
      TextView workingTimeType = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeType == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must stay in the
      // constructor's parameter order; many share the TextView or LinearLayout type, so a swapped
      // pair would still compile but would bind the wrong views to fields.
      return new WorkingTimeReportDetailBinding((RelativeLayout) rootView, appBar,
          breakTimeAutomatic, breakTimeManual, breakTimePaid, breakTimeWithPositionManual,
          breakTimeWithPositionPaid, changed, containerBreakTimeAutomatic, containerBreakTimeManual,
          containerBreakTimePaid, containerBreakTimeWithPositionManual,
          containerBreakTimeWithPositionPaid, containerDurationGross, containerDurationNet,
          containerEndTime, customFieldHeader, customFieldsContainer, dividerBreakTimeAutomaticBinding,
          dividerBreakTimeManualBinding, dividerBreakTimeWithPositionBinding,
          dividerDurationGrossBinding, dividerEndTimeBinding, durationGross, durationNet, end,
          notes, notesContainer, notesHeader, pauseContainer, pauseHeader, progressIndicator,
          recordingStatus, recyclerViewCustomFields, start, toolbar, user, validationsRecyclerView,
          workingTimeType);
    }
    // The label and this String local share a name, which Java allows because labels live in a
    // separate namespace from variables. getResourceName turns the integer ID into its
    // package:type/entry name, so the message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a partly filled binding,
    // matching the NonNull annotation on its return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
