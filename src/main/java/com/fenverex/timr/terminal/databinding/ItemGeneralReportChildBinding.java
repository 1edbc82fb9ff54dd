/*
 * Binds the child row of a general report: a ConstraintLayout root holding a barrier, a divider, a
 * warning icon, a type indicator and five text views. bind resolves each id in order and returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing one. The container field is never looked up, because it is the root itself, so container
 * and getRoot return the same object.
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

import com.fenverex.timr.terminal.R;

public final class ItemGeneralReportChildBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, but it is required here exactly like a visible view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This is the same instance as rootView; see the step in bind that sets it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final View imageTypeIndicator;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textStartEnd;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ItemGeneralReportChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ImageView icWarning, @NonNull View imageTypeIndicator,
      @NonNull TextView textDuration, @NonNull TextView textNotes, @NonNull TextView textStartEnd,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.divider = divider;
    this.icWarning = icWarning;
    this.imageTypeIndicator = imageTypeIndicator;
    this.textDuration = textDuration;
    this.textNotes = textNotes;
    this.textStartEnd = textStartEnd;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralReportChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added to parent only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_general_report_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralReportChildBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the break leaves this block with id set to that view's id, which the
    // error code uses.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. The root is cast and reused as container,
      // so it cannot fail the null check, but the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id here is R.id.ic_warning, so a missing icon is reported under that name,
      // not the field name.
      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.imageTypeIndicator;
      View imageTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeIndicator == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.textStartEnd;
      TextView textStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (textStartEnd == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root argument and container are the same
      // object.
      return new ItemGeneralReportChildBinding((ConstraintLayout) rootView, barrier, container,
          divider, icWarning, imageTypeIndicator, textDuration, textNotes, textStartEnd, textSubtitle,
          textTitle);
    }
    // This is reached only through a break, with id holding the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
