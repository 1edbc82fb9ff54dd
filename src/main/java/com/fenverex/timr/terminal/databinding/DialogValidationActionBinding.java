/*
 * Holds typed references to the views of the dialog_validation_action layout, so callers reach its
 * buttons, cards, texts and containers without repeated id lookups. inflate builds the layout
 * detached, adds it to parent only when asked, and hands it to bind. bind looks up thirteen child
 * views by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, and otherwise passes every view to the private constructor. All fields are final, so one
 * instance stays tied to one inflated view tree.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class DialogValidationActionBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout, so a root of any other type fails
   * with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOverflow;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialCardView cardViewRecords;

  @NonNull
  public final MaterialCardView detailsContainer;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final View dividerAboveStatus;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final LinearLayout recordsContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView title;

  /**
   * Only stores views that bind has already resolved. Nothing is checked here, so the non-null
   * guarantee rests on bind.
   */
  private DialogValidationActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOverflow,
      @NonNull MaterialButton buttonPrimaryAction, @NonNull MaterialCardView cardViewRecords,
      @NonNull MaterialCardView detailsContainer, @NonNull TextView detailsLabel,
      @NonNull View dividerAboveStatus, @NonNull ImageView icWarning,
      @NonNull LinearLayout recordsContainer, @NonNull LinearLayout statusContainer,
      @NonNull TextView textViewDate, @NonNull TextView textViewStatus, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOverflow = buttonOverflow;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.cardViewRecords = cardViewRecords;
    this.detailsContainer = detailsContainer;
    this.detailsLabel = detailsLabel;
    this.dividerAboveStatus = dividerAboveStatus;
    this.icWarning = icWarning;
    this.recordsContainer = recordsContainer;
    this.statusContainer = statusContainer;
    this.textViewDate = textViewDate;
    this.textViewStatus = textViewStatus;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, unchanged.
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the inflater returns the layout's own root rather than
   * the parent, which is the view bind needs. Layout params still come from parent when it is
   * non-null. When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogValidationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_validation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Any missing view aborts the whole bind, so callers never receive a partly filled binding.
   */
  @NonNull
  public static DialogValidationActionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the throw, with id still holding the lookup that
    // failed. For example, if button_cancel is found but button_overflow is not, id is
    // R.id.button_overflow, and no view from button_primary_action onward is searched.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_overflow;
      MaterialButton buttonOverflow = ViewBindings.findChildViewById(rootView, id);
      if (buttonOverflow == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.cardViewRecords;
      MaterialCardView cardViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecords == null) {
        break missingId;
      }

      id = R.id.details_container;
      MaterialCardView detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.dividerAboveStatus;
      View dividerAboveStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveStatus == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.recordsContainer;
      LinearLayout recordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordsContainer == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new DialogValidationActionBinding((ConstraintLayout) rootView, buttonCancel,
          buttonOverflow, buttonPrimaryAction, cardViewRecords, detailsContainer, detailsLabel,
          dividerAboveStatus, icWarning, recordsContainer, statusContainer, textViewDate,
          textViewStatus, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
