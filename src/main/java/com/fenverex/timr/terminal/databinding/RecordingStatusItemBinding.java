/*
 * Wraps an already inflated recording status item and holds typed references to its eleven
 * required child views, so callers read fields instead of searching by id. The constructor is
 * private and only stores references, so bind is the only way to get an instance. bind resolves
 * each child under the given root in a fixed order and casts the root to ConstraintLayout. It
 * throws on the first child it cannot find. Every field is final, so each instance stays tied to
 * the one root it was built from.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fenverex.timr.terminal.R;

public final class RecordingStatusItemBinding {
  /**
   * The root passed to bind; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hourSymbol;

  @NonNull
  public final ImageView imageRecordingStatus;

  @NonNull
  public final ImageView imageRecordingStatusBackground;

  @NonNull
  public final ImageView imageRecordingType;

  @NonNull
  public final TextView recordAction;

  @NonNull
  public final TextView recordDuration;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textTypeSubtitle;

  @NonNull
  public final TextView textTypeTitle;

  @NonNull
  public final ImageView typeIndicatorView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each stored
   * reference is non-null.
   */
  private RecordingStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView hourSymbol,
      @NonNull ImageView imageRecordingStatus, @NonNull ImageView imageRecordingStatusBackground,
      @NonNull ImageView imageRecordingType, @NonNull TextView recordAction,
      @NonNull TextView recordDuration, @NonNull TextView startTime,
      @NonNull TextView textTypeSubtitle, @NonNull TextView textTypeTitle,
      @NonNull ImageView typeIndicatorView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.hourSymbol = hourSymbol;
    this.imageRecordingStatus = imageRecordingStatus;
    this.imageRecordingStatusBackground = imageRecordingStatusBackground;
    this.imageRecordingType = imageRecordingType;
    this.recordAction = recordAction;
    this.recordDuration = recordDuration;
    this.startTime = startTime;
    this.textTypeSubtitle = textTypeSubtitle;
    this.textTypeTitle = textTypeTitle;
    this.typeIndicatorView = typeIndicatorView;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout, for whatever displays or
   * attaches this item.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent child. Throws ClassCastException if the
   * root, or a found child, has a different type than its field, because the generic lookup result
   * is cast when it is assigned.
   */
  @NonNull
  public static RecordingStatusItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The label and the String declared after the block are both called missingId without
    // clashing, because Java keeps labels and local variables in separate namespaces. Every break
    // comes after id has been set, which is why the compiler accepts id as assigned below the
    // block.
    missingId: {
      id = R.id.guideline;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // this id; the null check turns that into a break.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hourSymbol;
      TextView hourSymbol = ViewBindings.findChildViewById(rootView, id);
      if (hourSymbol == null) {
        break missingId;
      }

      id = R.id.imageRecordingStatus;
      ImageView imageRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingStatus == null) {
        break missingId;
      }

      id = R.id.imageRecordingStatusBackground;
      ImageView imageRecordingStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingStatusBackground == null) {
        break missingId;
      }

      id = R.id.imageRecordingType;
      ImageView imageRecordingType = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingType == null) {
        break missingId;
      }

      id = R.id.recordAction;
      TextView recordAction = ViewBindings.findChildViewById(rootView, id);
      if (recordAction == null) {
        break missingId;
      }

      id = R.id.recordDuration;
      TextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.textTypeSubtitle;
      TextView textTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.textTypeTitle;
      TextView textTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTitle == null) {
        break missingId;
      }

      id = R.id.typeIndicatorView;
      ImageView typeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still fails if the item's
      // top-level view is not a ConstraintLayout.
      return new RecordingStatusItemBinding((ConstraintLayout) rootView, guideline, hourSymbol,
          imageRecordingStatus, imageRecordingStatusBackground, imageRecordingType, recordAction,
          recordDuration, startTime, textTypeSubtitle, textTypeTitle, typeIndicatorView);
    }
    // Example: if hourSymbol is absent, id still holds R.id.hourSymbol, so the message ends with
    // the resource name getResourceName reports for it, in its package:id/hourSymbol form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
