/*
 * Gives typed access to the views of the team-member selection layout. These include tab buttons
 * in a toggle group, a search field with a clear image, a user RecyclerView, a camera PreviewView
 * inside a card, scan error and help texts, progress and layout containers, two Guidelines and a
 * ClockView. inflate builds the tree and hands it to bind, which runs twenty-eight ID lookups in a
 * fixed order. It also takes the root by cast as constraintLayout. The binding is created only
 * when every lookup succeeds. Otherwise bind throws, naming the first absent view. The fields are
 * final and only the private constructor sets them.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.clock.ClockView;

public final class ActivityTeamMemberSelectionBinding {
  /**
   * The root of the inflated layout. bind casts it to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonTabRecent;

  /**
   * The field and its lookup ID share this exact spelling. bind searches R.id.buttontTabAll, so
   * the layout must declare that ID.
   */
  @NonNull
  public final MaterialButton buttontTabAll;

  /**
   * An app-defined view type. The lookup assigns the found view to this type, so a view of another
   * class under that ID throws ClassCastException at that assignment.
   */
  @NonNull
  public final ClockView clockView;

  /**
   * Holds the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText editTextSearch;

  /**
   * Guidelines are Views in the hierarchy, so they are found by ID like any other child. A layout
   * without them fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageButton imageButtonSettings;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewClearSearch;

  @NonNull
  public final ImageView imageViewTimrIcon;

  @NonNull
  public final ConstraintLayout leftSideLayout;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView noRecentUserLayout;

  @NonNull
  public final CardView previewContainer;

  /**
   * Looked up by the ID team_member_preview_view, which differs from both the field name and the
   * scan-code screen's scan_code_preview_view.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView recyclerViewUsers;

  @NonNull
  public final Button rescanButton;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  @NonNull
  public final CardView scanErrorContainer;

  @NonNull
  public final TextView scanErrorText;

  @NonNull
  public final TextView scanErrorTitle;

  @NonNull
  public final TextView scanHelpText;

  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView textViewNoRecentUser;

  @NonNull
  public final TextView textViewNoRecentUserHeadline;

  /**
   * The last lookup in bind. It is reached only after all twenty-seven earlier views are found.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  private ActivityTeamMemberSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonTabRecent, @NonNull MaterialButton buttontTabAll,
      @NonNull ClockView clockView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText editTextSearch, @NonNull Guideline guideline,
      @NonNull Guideline guidelineHorizontal, @NonNull ImageButton imageButtonSettings,
      @NonNull ImageView imageView5, @NonNull ImageView imageViewClearSearch,
      @NonNull ImageView imageViewTimrIcon, @NonNull ConstraintLayout leftSideLayout,
      @NonNull ProgressBar loginProgressBar, @NonNull ImageView logo,
      @NonNull CardView noRecentUserLayout, @NonNull CardView previewContainer,
      @NonNull PreviewView previewView, @NonNull RecyclerView recyclerViewUsers,
      @NonNull Button rescanButton, @NonNull ConstraintLayout rightSideLayout,
      @NonNull CardView scanErrorContainer, @NonNull TextView scanErrorText,
      @NonNull TextView scanErrorTitle, @NonNull TextView scanHelpText,
      @NonNull ConstraintLayout scannerContainer, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView textViewNoRecentUser, @NonNull TextView textViewNoRecentUserHeadline,
      @NonNull MaterialButtonToggleGroup toggleGroup) {
    this.rootView = rootView;
    this.buttonTabRecent = buttonTabRecent;
    this.buttontTabAll = buttontTabAll;
    this.clockView = clockView;
    this.constraintLayout = constraintLayout;
    this.editTextSearch = editTextSearch;
    this.guideline = guideline;
    this.guidelineHorizontal = guidelineHorizontal;
    this.imageButtonSettings = imageButtonSettings;
    this.imageView5 = imageView5;
    this.imageViewClearSearch = imageViewClearSearch;
    this.imageViewTimrIcon = imageViewTimrIcon;
    this.leftSideLayout = leftSideLayout;
    this.loginProgressBar = loginProgressBar;
    this.logo = logo;
    this.noRecentUserLayout = noRecentUserLayout;
    this.previewContainer = previewContainer;
    this.previewView = previewView;
    this.recyclerViewUsers = recyclerViewUsers;
    this.rescanButton = rescanButton;
    this.rightSideLayout = rightSideLayout;
    this.scanErrorContainer = scanErrorContainer;
    this.scanErrorText = scanErrorText;
    this.scanErrorTitle = scanErrorTitle;
    this.scanHelpText = scanHelpText;
    this.scannerContainer = scannerContainer;
    this.searchLayout = searchLayout;
    this.textViewNoRecentUser = textViewNoRecentUser;
    this.textViewNoRecentUserHeadline = textViewNoRecentUserHeadline;
    this.toggleGroup = toggleGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMemberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMemberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach. The addView below attaches only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_member_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is the only path that creates an instance, since the constructor is private and both
   * inflate overloads end here.
   */
  @NonNull
  public static ActivityTeamMemberSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every search, a break always reports the view whose lookup just
    // failed. For example, if rescanButton is missing, the preceding seventeen lookups pass, id
    // equals R.id.rescanButton, and the message names it.
    missingId: {
      id = R.id.buttonTabRecent;
      // findChildViewById returns a generic type, so this assignment inserts a cast. A view of a
      // different class under this ID throws ClassCastException, not the missing-view error. The
      // same holds for every lookup below.
      MaterialButton buttonTabRecent = ViewBindings.findChildViewById(rootView, id);
      if (buttonTabRecent == null) {
        break missingId;
      }

      id = R.id.buttontTabAll;
      MaterialButton buttontTabAll = ViewBindings.findChildViewById(rootView, id);
      if (buttontTabAll == null) {
        break missingId;
      }

      id = R.id.clockView;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      // The root view itself is the constraintLayout view
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The root cast just above runs after the first three lookups succeed. A root of another
      // type therefore throws ClassCastException only when the two tab buttons and the ClockView
      // are present.
      id = R.id.editTextSearch;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.imageButtonSettings;
      ImageButton imageButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSettings == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageViewClearSearch;
      ImageView imageViewClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearSearch == null) {
        break missingId;
      }

      id = R.id.imageViewTimrIcon;
      ImageView imageViewTimrIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimrIcon == null) {
        break missingId;
      }

      id = R.id.leftSideLayout;
      ConstraintLayout leftSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftSideLayout == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noRecentUserLayout;
      CardView noRecentUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecentUserLayout == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      CardView previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // The preview is found by its own ID inside the tree. It is not obtained from
      // previewContainer, even though the container is also a required view.
      id = R.id.team_member_preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recyclerViewUsers;
      RecyclerView recyclerViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsers == null) {
        break missingId;
      }

      id = R.id.rescanButton;
      Button rescanButton = ViewBindings.findChildViewById(rootView, id);
      if (rescanButton == null) {
        break missingId;
      }

      id = R.id.rightSideLayout;
      ConstraintLayout rightSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSideLayout == null) {
        break missingId;
      }

      id = R.id.scanErrorContainer;
      CardView scanErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorContainer == null) {
        break missingId;
      }

      id = R.id.scanErrorText;
      TextView scanErrorText = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorText == null) {
        break missingId;
      }

      id = R.id.scanErrorTitle;
      TextView scanErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorTitle == null) {
        break missingId;
      }

      id = R.id.scanHelpText;
      TextView scanHelpText = ViewBindings.findChildViewById(rootView, id);
      if (scanHelpText == null) {
        break missingId;
      }

      id = R.id.scannerContainer;
      ConstraintLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoRecentUser;
      TextView textViewNoRecentUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecentUser == null) {
        break missingId;
      }

      id = R.id.textViewNoRecentUserHeadline;
      TextView textViewNoRecentUserHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecentUserHeadline == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // The root is passed twice, once cast again here and once as constraintLayout. Both slots
      // receive the same object.
      return new ActivityTeamMemberSelectionBinding((ConstraintLayout) rootView, buttonTabRecent,
          buttontTabAll, clockView, constraintLayout, editTextSearch, guideline, guidelineHorizontal,
          imageButtonSettings, imageView5, imageViewClearSearch, imageViewTimrIcon, leftSideLayout,
          loginProgressBar, logo, noRecentUserLayout, previewContainer, previewView,
          recyclerViewUsers, rescanButton, rightSideLayout, scanErrorContainer, scanErrorText,
          scanErrorTitle, scanHelpText, scannerContainer, searchLayout, textViewNoRecentUser,
          textViewNoRecentUserHeadline, toggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends as a NullPointerException whose message carries the resource name from
    // getResourceName, in the form package:id/entry, not the integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
