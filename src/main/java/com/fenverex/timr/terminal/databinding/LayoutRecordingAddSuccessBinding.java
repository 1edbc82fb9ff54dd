/*
 * Binds a ConstraintLayout-rooted success layout holding message texts, two Buttons, a close
 * ImageView, a Group, two Guidelines and a ConfirmAnimationView. There is no inflate helper, so
 * callers pass an inflated root to bind. bind finds each child in field order and throws naming
 * the first absent ID. The root is exposed twice, through getRoot and as scrollViewAddSuccess.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.ConfirmAnimationView;

public final class LayoutRecordingAddSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAnotherRecordingTextView;

  @NonNull
  public final Button buttonAddNextDay;

  @NonNull
  public final Button buttonAddSameDay;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility here shows or hides that whole set together.
   */
  @NonNull
  public final Group groupAddAnotherRecording;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This is the same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout scrollViewAddSuccess;

  @NonNull
  public final ConfirmAnimationView successAnimation;

  @NonNull
  public final TextView successMessageDetailTextView;

  @NonNull
  public final TextView successMessageTextView;

  private LayoutRecordingAddSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAnotherRecordingTextView, @NonNull Button buttonAddNextDay,
      @NonNull Button buttonAddSameDay, @NonNull ImageView closeButton,
      @NonNull Group groupAddAnotherRecording, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ConstraintLayout scrollViewAddSuccess,
      @NonNull ConfirmAnimationView successAnimation,
      @NonNull TextView successMessageDetailTextView, @NonNull TextView successMessageTextView) {
    this.rootView = rootView;
    this.addAnotherRecordingTextView = addAnotherRecordingTextView;
    this.buttonAddNextDay = buttonAddNextDay;
    this.buttonAddSameDay = buttonAddSameDay;
    this.closeButton = closeButton;
    this.groupAddAnotherRecording = groupAddAnotherRecording;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.scrollViewAddSuccess = scrollViewAddSuccess;
    this.successAnimation = successAnimation;
    this.successMessageDetailTextView = successMessageDetailTextView;
    this.successMessageTextView = successMessageTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingAddSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Ten lookups follow in field order; each break leaves id pointing at the child that failed,
      // and every later lookup is skipped.
      TextView addAnotherRecordingTextView = ViewBindings.findChildViewById(rootView, R.id.add_another_recording_text_view);
      if (addAnotherRecordingTextView == null) {
        id = R.id.add_another_recording_text_view;
        break missingId;
      }

      // If a view under this ID exists but is not a Button, the assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
      Button buttonAddNextDay = ViewBindings.findChildViewById(rootView, R.id.button_add_next_day);
      if (buttonAddNextDay == null) {
        id = R.id.button_add_next_day;
        break missingId;
      }

      Button buttonAddSameDay = ViewBindings.findChildViewById(rootView, R.id.button_add_same_day);
      if (buttonAddSameDay == null) {
        id = R.id.button_add_same_day;
        break missingId;
      }

      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        id = R.id.close_button;
        break missingId;
      }

      Group groupAddAnotherRecording = ViewBindings.findChildViewById(rootView, R.id.group_add_another_recording);
      if (groupAddAnotherRecording == null) {
        id = R.id.group_add_another_recording;
        break missingId;
      }

      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      if (guidelineEnd == null) {
        id = R.id.guideline_end;
        break missingId;
      }

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
      if (guidelineStart == null) {
        id = R.id.guideline_start;
        break missingId;
      }

      // The root itself is cast rather than searched for, so its presence is never checked and it
      // can never trigger the missing-view exception.
      ConstraintLayout scrollViewAddSuccess = (ConstraintLayout) rootView;

      // The custom ConfirmAnimationView is resolved like any framework view, so the view under
      // success_animation must be that class or a subclass.
      ConfirmAnimationView successAnimation = ViewBindings.findChildViewById(rootView, R.id.success_animation);
      if (successAnimation == null) {
        id = R.id.success_animation;
        break missingId;
      }

      TextView successMessageDetailTextView = ViewBindings.findChildViewById(rootView, R.id.success_message_detail_text_view);
      if (successMessageDetailTextView == null) {
        id = R.id.success_message_detail_text_view;
        break missingId;
      }

      TextView successMessageTextView = ViewBindings.findChildViewById(rootView, R.id.success_message_text_view);
      if (successMessageTextView == null) {
        id = R.id.success_message_text_view;
        break missingId;
      }

      // This is reached only when all ten lookups succeeded; the root is passed twice, as rootView
      // and again as scrollViewAddSuccess.
      return new LayoutRecordingAddSuccessBinding((ConstraintLayout) rootView,
          addAnotherRecordingTextView, buttonAddNextDay, buttonAddSameDay, closeButton,
          groupAddAnotherRecording, guidelineEnd, guidelineStart, scrollViewAddSuccess,
          successAnimation, successMessageDetailTextView, successMessageTextView);
    }
    // For example, with close_button absent, the first three lookups pass, id becomes
    // R.id.close_button, and the remaining six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
