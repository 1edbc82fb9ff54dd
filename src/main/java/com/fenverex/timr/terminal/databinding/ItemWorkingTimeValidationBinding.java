/*
 * Holds typed references to the five child views of a ConstraintLayout-rooted validation row, so
 * callers get every view at once without repeated findViewById calls. inflate loads
 * item_working_time_validation and passes the root to bind. bind looks up each child by ID in a
 * fixed order. It either builds the binding or throws a NullPointerException naming the first
 * absent ID.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class ItemWorkingTimeValidationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final ImageView imageViewAction;

  @NonNull
  public final TextView validationDateText;

  @NonNull
  public final TextView validationMessageText;

  private ItemWorkingTimeValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView icWarning, @NonNull ImageView imageViewAction,
      @NonNull TextView validationDateText, @NonNull TextView validationMessageText) {
    this.rootView = rootView;
    this.divider = divider;
    this.icWarning = icWarning;
    this.imageViewAction = imageViewAction;
    this.validationDateText = validationDateText;
    this.validationMessageText = validationMessageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingTimeValidationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Here id is assigned before each lookup rather than inside the failure branch, as the other
    // bindings do; either way it holds the ID being searched when the break happens. For example,
    // with ic_warning absent, id is R.id.ic_warning and the later three lookups never run.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, R.id.ic_warning);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.image_view_action;
      ImageView imageViewAction = ViewBindings.findChildViewById(rootView, R.id.image_view_action);
      if (imageViewAction == null) {
        break missingId;
      }

      id = R.id.validation_date_text;
      TextView validationDateText = ViewBindings.findChildViewById(rootView, R.id.validation_date_text);
      if (validationDateText == null) {
        break missingId;
      }

      id = R.id.validation_message_text;
      TextView validationMessageText = ViewBindings.findChildViewById(rootView, R.id.validation_message_text);
      if (validationMessageText == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded; the cast assumes the layout root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemWorkingTimeValidationBinding((ConstraintLayout) rootView, divider, icWarning,
          imageViewAction, validationDateText, validationMessageText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception is a NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWorkingTimeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_working_time_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
