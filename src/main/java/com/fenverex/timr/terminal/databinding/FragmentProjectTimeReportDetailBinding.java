/*
 * Gives the project time report detail layout a single holder whose public final fields point at
 * its required child views, looked up once instead of on each use. Control enters through inflate,
 * which builds the hierarchy from the layout resource and forwards its root, or directly through
 * bind with a root from elsewhere. bind checks thirty-two ids in a fixed order, casting each match
 * to the field's declared class, and only then calls the private constructor. Every field here is
 * a direct view, so no nested binding is created. A missing id ends construction with an exception
 * naming that resource.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

/**
 * Only bind can create an instance, since the constructor is private; after that the object is
 * read-only and holds no other state.
 */
public final class FragmentProjectTimeReportDetailBinding {
  /**
   * Read through getRoot; it is the view passed to bind, which bind requires to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView billable;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final TextView changed;

  @NonNull
  public final LinearLayout containerEndTime;

  @NonNull
  public final LinearLayout containerPause;

  @NonNull
  public final TextView customFieldHeader;

  @NonNull
  public final MaterialCardView customFieldsContainer;

  @NonNull
  public final TextView detailViewUser;

  /**
   * Both divider fields are plain View because bind fetches them without a cast; any view class
   * carrying divider_end_time or divider_pause fits.
   */
  @NonNull
  public final View dividerEndTime;

  @NonNull
  public final View dividerPause;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView notes;

  /**
   * Each MaterialCardView field, such as this one, statusContainer, taskContainer, userContainer
   * and customFieldsContainer, is cast from its lookup, so its id must sit on a MaterialCardView
   * or a subclass.
   */
  @NonNull
  public final MaterialCardView notesContainer;

  @NonNull
  public final TextView notesHeader;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView pause;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView recordingStatus;

  /**
   * Both RecyclerView fields are only located here; nothing in this class sets a layout manager or
   * adapter on them.
   */
  @NonNull
  public final RecyclerView recyclerViewCustomFields;

  @NonNull
  public final TextView start;

  @NonNull
  public final MaterialCardView statusContainer;

  @NonNull
  public final TextView task;

  @NonNull
  public final MaterialCardView taskContainer;

  @NonNull
  public final TextView taskHeader;

  @NonNull
  public final TextView timeHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView user;

  @NonNull
  public final MaterialCardView userContainer;

  @NonNull
  public final LinearLayout userContainerLinearLayout;

  @NonNull
  public final RecyclerView validationsRecyclerView;

  /**
   * Every argument has already been null-checked and cast in bind, so this only copies the
   * thirty-three references, the root included, into fields.
   */
  private FragmentProjectTimeReportDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView billable, @NonNull ImageView buttonInfo,
      @NonNull TextView changed, @NonNull LinearLayout containerEndTime,
      @NonNull LinearLayout containerPause, @NonNull TextView customFieldHeader,
      @NonNull MaterialCardView customFieldsContainer, @NonNull TextView detailViewUser,
      @NonNull View dividerEndTime, @NonNull View dividerPause, @NonNull TextView duration,
      @NonNull TextView end, @NonNull TextView notes, @NonNull MaterialCardView notesContainer,
      @NonNull TextView notesHeader, @NonNull TextView path, @NonNull TextView pause,
      @NonNull ProgressBar progressIndicator, @NonNull TextView recordingStatus,
      @NonNull RecyclerView recyclerViewCustomFields, @NonNull TextView start,
      @NonNull MaterialCardView statusContainer, @NonNull TextView task,
      @NonNull MaterialCardView taskContainer, @NonNull TextView taskHeader,
      @NonNull TextView timeHeader, @NonNull MaterialToolbar toolbar, @NonNull TextView user,
      @NonNull MaterialCardView userContainer, @NonNull LinearLayout userContainerLinearLayout,
      @NonNull RecyclerView validationsRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.billable = billable;
    this.buttonInfo = buttonInfo;
    this.changed = changed;
    this.containerEndTime = containerEndTime;
    this.containerPause = containerPause;
    this.customFieldHeader = customFieldHeader;
    this.customFieldsContainer = customFieldsContainer;
    this.detailViewUser = detailViewUser;
    this.dividerEndTime = dividerEndTime;
    this.dividerPause = dividerPause;
    this.duration = duration;
    this.end = end;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.notesHeader = notesHeader;
    this.path = path;
    this.pause = pause;
    this.progressIndicator = progressIndicator;
    this.recordingStatus = recordingStatus;
    this.recyclerViewCustomFields = recyclerViewCustomFields;
    this.start = start;
    this.statusContainer = statusContainer;
    this.task = task;
    this.taskContainer = taskContainer;
    this.taskHeader = taskHeader;
    this.timeHeader = timeHeader;
    this.toolbar = toolbar;
    this.user = user;
    this.userContainer = userContainer;
    this.userContainerLinearLayout = userContainerLinearLayout;
    this.validationsRecyclerView = validationsRecyclerView;
  }

  /**
   * Returns the exact view bind was called with, so a binding made by inflate returns the newly
   * inflated root rather than the parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since it is dereferenced for addView; with
   * false, parent may be null and is only used during inflation.
   */
  @NonNull
  public static FragmentProjectTimeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout root itself; with true it would
    // return parent, and bind would then search the wrong tree. parent, when given, still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_project_time_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates; if attachToParent was true the view has already been
    // added to parent by then.
    return bind(root);
  }

  /**
   * A NullPointerException means some id was not found below rootView; a ClassCastException means
   * an id matched a view of another class, such as a TextView under the
   * recycler_view_custom_fields id.
   */
  @NonNull
  public static FragmentProjectTimeReportDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    // The labeled block lets every failed check jump to one shared error path; because id is
    // assigned before each lookup, it names the failing view when the jump happens.
    missingId: {
      // Lookups go in alphabetical order of the field names, so if several views are missing only
      // the id of the alphabetically first field is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.billable;
      TextView billable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (billable == null) {
        break missingId;
      }

      // Ids mix camelCase (buttonInfo, notesContainer, taskHeader) and snake_case
      // (container_end_time); each R.id constant must match the layout exactly, while the field
      // names are all camelCase.
      id = R.id.buttonInfo;
      ImageView buttonInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.changed;
      TextView changed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changed == null) {
        break missingId;
      }

      id = R.id.container_end_time;
      LinearLayout containerEndTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEndTime == null) {
        break missingId;
      }

      id = R.id.container_pause;
      LinearLayout containerPause = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPause == null) {
        break missingId;
      }

      id = R.id.custom_field_header;
      TextView customFieldHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customFieldHeader == null) {
        break missingId;
      }

      id = R.id.customFieldsContainer;
      MaterialCardView customFieldsContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (customFieldsContainer == null) {
        break missingId;
      }

      id = R.id.detail_view_user;
      TextView detailViewUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailViewUser == null) {
        break missingId;
      }

      id = R.id.divider_end_time;
      View dividerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerEndTime == null) {
        break missingId;
      }

      id = R.id.divider_pause;
      View dividerPause = ViewBindings.findChildViewById(rootView, id);
      if (dividerPause == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesContainer;
      MaterialCardView notesContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notesHeader;
      TextView notesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.pause;
      TextView pause = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recording_status;
      TextView recordingStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view_custom_fields;
      RecyclerView recyclerViewCustomFields = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomFields == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.status_container;
      MaterialCardView statusContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.task_container;
      MaterialCardView taskContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.taskHeader;
      TextView taskHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskHeader == null) {
        break missingId;
      }

      id = R.id.timeHeader;
      TextView timeHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_container;
      MaterialCardView userContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_container_linear_layout;
      LinearLayout userContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.validations_recycler_view;
      RecyclerView validationsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (validationsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned a view; the root cast to RelativeLayout
      // is the last check, failing with ClassCastException for any other root class.
      return new FragmentProjectTimeReportDetailBinding((RelativeLayout) rootView, appBar, billable,
          buttonInfo, changed, containerEndTime, containerPause, customFieldHeader,
          customFieldsContainer, detailViewUser, dividerEndTime, dividerPause, duration, end, notes,
          notesContainer, notesHeader, path, pause, progressIndicator, recordingStatus,
          recyclerViewCustomFields, start, statusContainer, task, taskContainer, taskHeader,
          timeHeader, toolbar, user, userContainer, userContainerLinearLayout,
          validationsRecyclerView);
    }
    // Only reached through a break; getResourceName converts the saved integer id into a readable
    // package:type/entry name, so a missing user card is reported by a name ending in
    // id/user_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers get either a fully populated binding or none; no field of a returned
    // instance is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
