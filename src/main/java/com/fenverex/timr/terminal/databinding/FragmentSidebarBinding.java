/*
 * Holds typed references to every required view of the sidebar layout, such as the clock, account
 * charts, action buttons, sync button, logout button and the swipe-to-refresh wrapper, so callers
 * avoid repeated lookups. inflate creates the tree and passes the root to bind. bind resolves the
 * views in a fixed order and creates the binding only when all of them exist, throwing with the
 * first missing ID otherwise. Several field names differ from the layout IDs they are read from,
 * so a change to either side must be matched in bind.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.clock.ClockView;
import com.fenverex.timr.terminal.ui.NoContentView;
import com.fenverex.timr.terminal.ui.reporting.timeaccount.TimeAccountDetailView;
import com.fenverex.timr.terminal.ui.reporting.timeaccount.WorkingTimeChartView;

/**
 * Instances are immutable: each field is final and set once, and the only entry points are inflate
 * and bind.
 */
public final class FragmentSidebarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The add vacation or absence control is a FrameLayout rather than a Button, so callers attach
   * click handling to the frame itself.
   */
  @NonNull
  public final FrameLayout buttonAddVacationOrAbsence;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final FrameLayout buttonPreview;

  @NonNull
  public final FrameLayout buttonReports;

  @NonNull
  public final RelativeLayout buttonVacationAccount;

  @NonNull
  public final Chip chipOpenRequestsCount;

  /**
   * App-specific clock view; the view with this ID must be a ClockView, or the typed lookup cannot
   * return it.
   */
  @NonNull
  public final ClockView clockView;

  /**
   * This field is read from R.id.imageAddBtn, not from an ID named imageAdd.
   */
  @NonNull
  public final ImageButton imageAdd;

  /**
   * This field is read from R.id.imageInfoBtn.
   */
  @NonNull
  public final ImageButton imageInfo;

  /**
   * This field is read from R.id.imageSyncStatusBtn, so renaming either the field or the ID
   * requires editing the lookup in bind.
   */
  @NonNull
  public final ImageButton imageSync;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * linearLayout and linearLayout1 are two distinct views with separate IDs; the numeric suffix is
   * part of the ID itself, not an index.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBarAccountDetails;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Wraps scrollable content for pull-to-refresh; it is stored here only, and any refresh listener
   * is attached by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textAddVacationOrAbsence;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textReports;

  @NonNull
  public final TextView textUsername;

  /**
   * Although the field and ID say container, the stored view is typed as TimeAccountDetailView, so
   * the layout element must be that class.
   */
  @NonNull
  public final TimeAccountDetailView timeAccountDetailContainer;

  @NonNull
  public final TextView vacationAccountText;

  @NonNull
  public final WorkingTimeChartView workingTimeChartView;

  /**
   * The 24 view parameters follow the order in which bind resolves them; when adding a view, keep
   * the field, the parameter list, the lookup and the constructor call in step.
   */
  private FragmentSidebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonAddVacationOrAbsence, @NonNull Button buttonLogout,
      @NonNull FrameLayout buttonPreview, @NonNull FrameLayout buttonReports,
      @NonNull RelativeLayout buttonVacationAccount, @NonNull Chip chipOpenRequestsCount,
      @NonNull ClockView clockView, @NonNull ImageButton imageAdd, @NonNull ImageButton imageInfo,
      @NonNull ImageButton imageSync, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull NoContentView noContentView,
      @NonNull ProgressBar progressBarAccountDetails, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView textAddVacationOrAbsence,
      @NonNull TextView textPreview, @NonNull TextView textReports, @NonNull TextView textUsername,
      @NonNull TimeAccountDetailView timeAccountDetailContainer,
      @NonNull TextView vacationAccountText, @NonNull WorkingTimeChartView workingTimeChartView) {
    this.rootView = rootView;
    this.buttonAddVacationOrAbsence = buttonAddVacationOrAbsence;
    this.buttonLogout = buttonLogout;
    this.buttonPreview = buttonPreview;
    this.buttonReports = buttonReports;
    this.buttonVacationAccount = buttonVacationAccount;
    this.chipOpenRequestsCount = chipOpenRequestsCount;
    this.clockView = clockView;
    this.imageAdd = imageAdd;
    this.imageInfo = imageInfo;
    this.imageSync = imageSync;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.noContentView = noContentView;
    this.progressBarAccountDetails = progressBarAccountDetails;
    this.scrollView = scrollView;
    this.swipe = swipe;
    this.textAddVacationOrAbsence = textAddVacationOrAbsence;
    this.textPreview = textPreview;
    this.textReports = textReports;
    this.textUsername = textUsername;
    this.timeAccountDetailContainer = timeAccountDetailContainer;
    this.vacationAccountText = vacationAccountText;
    this.workingTimeChartView = workingTimeChartView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only for layout parameters; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSidebarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the first absent view; if the
    // layout dropped both textPreview and textReports, only textPreview is reported because it is
    // looked up first.
    missingId: {
      id = R.id.buttonAddVacationOrAbsence;
      FrameLayout buttonAddVacationOrAbsence = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVacationOrAbsence == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonPreview;
      FrameLayout buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.buttonReports;
      FrameLayout buttonReports = ViewBindings.findChildViewById(rootView, id);
      if (buttonReports == null) {
        break missingId;
      }

      id = R.id.buttonVacationAccount;
      RelativeLayout buttonVacationAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonVacationAccount == null) {
        break missingId;
      }

      id = R.id.chip_open_requests_count;
      Chip chipOpenRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (chipOpenRequestsCount == null) {
        break missingId;
      }

      id = R.id.clock_view;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      // The local name imageAdd and the looked-up ID imageAddBtn differ; the error message always
      // uses the ID's resource name, not the field name.
      id = R.id.imageAddBtn;
      ImageButton imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageInfoBtn;
      ImageButton imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.imageSyncStatusBtn;
      ImageButton imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      // Each lookup is typed by its variable, so a layout element of another class under this ID
      // causes a ClassCastException rather than a null break.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.noContentView;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.progressBarAccountDetails;
      ProgressBar progressBarAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAccountDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textAddVacationOrAbsence;
      TextView textAddVacationOrAbsence = ViewBindings.findChildViewById(rootView, id);
      if (textAddVacationOrAbsence == null) {
        break missingId;
      }

      id = R.id.textPreview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.textReports;
      TextView textReports = ViewBindings.findChildViewById(rootView, id);
      if (textReports == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.timeAccountDetailContainer;
      TimeAccountDetailView timeAccountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAccountDetailContainer == null) {
        break missingId;
      }

      id = R.id.vacationAccountText;
      TextView vacationAccountText = ViewBindings.findChildViewById(rootView, id);
      if (vacationAccountText == null) {
        break missingId;
      }

      id = R.id.workingTimeChartView;
      WorkingTimeChartView workingTimeChartView = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeChartView == null) {
        break missingId;
      }

      // The constructor call runs only after all 23 lookups succeed; the root cast then fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentSidebarBinding((ConstraintLayout) rootView, buttonAddVacationOrAbsence,
          buttonLogout, buttonPreview, buttonReports, buttonVacationAccount, chipOpenRequestsCount,
          clockView, imageAdd, imageInfo, imageSync, linearLayout, linearLayout1, noContentView,
          progressBarAccountDetails, scrollView, swipe, textAddVacationOrAbsence, textPreview,
          textReports, textUsername, timeAccountDetailContainer, vacationAccountText,
          workingTimeChartView);
    }
    // Example: if clock_view is missing, the six earlier lookups pass, id stays R.id.clock_view,
    // and the NullPointerException message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
