/*
 * Binds the timeline sub-item layout to typed, final fields, so callers reach its eleven child
 * views without repeated id lookups. A binding comes either from inflate, which builds the layout
 * from its resource and passes the root to bind, or from bind called on a view tree that already
 * exists. bind looks the children up in a fixed order and constructs the holder only when every
 * one is found. Otherwise the first missing id is reported by its resource name in a
 * NullPointerException.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineSubitemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCustomFields;

  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imageViewRecordingRunning;

  /**
   * Typed as plain View because bind does not cast it, so any view class carrying this id is
   * accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * bind casts this view to MaterialTextView, so the layout must declare that class here or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView textViewBreakTime;

  @NonNull
  public final TextView textViewCustomFields;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewPath;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private LayoutTimelineSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCustomFields, @NonNull Barrier barrierDescription,
      @NonNull ConstraintLayout contentView, @NonNull ImageView imageViewRecordingRunning,
      @NonNull View lineView, @NonNull MaterialTextView textViewBreakTime,
      @NonNull TextView textViewCustomFields, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDuration, @NonNull TextView textViewPath,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.barrierCustomFields = barrierCustomFields;
    this.barrierDescription = barrierDescription;
    this.contentView = contentView;
    this.imageViewRecordingRunning = imageViewRecordingRunning;
    this.lineView = lineView;
    this.textViewBreakTime = textViewBreakTime;
    this.textViewCustomFields = textViewCustomFields;
    this.textViewDescription = textViewDescription;
    this.textViewDuration = textViewDuration;
    this.textViewPath = textViewPath;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root without
    // attaching it; a null parent leaves those params unset.
    View root = inflater.inflate(R.layout.layout_timeline_subitem, parent, false);
    // Attaching is done here and not by the inflater, so the view is added at most once;
    // attachToParent true requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineSubitemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Each break leaves this labeled block and skips the constructor, falling through to the error
    // path; a full pass returns from inside the block.
    missingId: {
      id = R.id.barrier_custom_fields;
      Barrier barrierCustomFields = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierCustomFields == null) {
        break missingId;
      }

      id = R.id.barrier_description;
      Barrier barrierDescription = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierDescription == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image_view_recording_running;
      ImageView imageViewRecordingRunning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecordingRunning == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_view_break_time;
      MaterialTextView textViewBreakTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBreakTime == null) {
        break missingId;
      }

      id = R.id.text_view_custom_fields;
      TextView textViewCustomFields = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomFields == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_duration;
      TextView textViewDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.text_view_path;
      TextView textViewPath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPath == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another class ends in
      // ClassCastException, not the missing-view message.
      return new LayoutTimelineSubitemBinding((ConstraintLayout) rootView, barrierCustomFields,
          barrierDescription, contentView, imageViewRecordingRunning, lineView, textViewBreakTime,
          textViewCustomFields, textViewDescription, textViewDuration, textViewPath, textViewTitle);
    }
    // Example: if line_view is absent, the four earlier lookups succeed, id stays R.id.line_view,
    // the later views are never searched, and the message ends with its name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
