/*
 * Wraps the bottom sheet layout's root LinearLayout and nine of its child views in one object, so
 * callers reach each view through a typed field instead of looking it up by id. inflate builds the
 * view tree from the layout resource and hands the new root to bind. bind looks up each child in a
 * fixed order and builds the instance only when all nine are found. The first absent child ends
 * the lookup with a NullPointerException naming its resource. Every field is final and set once in
 * the private constructor.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenverex.timr.terminal.R;

/**
 * Instances come only from bind, because the constructor is private, so each view field holds a
 * view that bind has already checked is non-null.
 */
public final class BottomSheetFragmentWorkingTimeGapBinding {
  public final MaterialButton buttonCancel;

  public final LinearLayout containerAddVacationOrAbsence;

  public final LinearLayout containerAddWorkingTime;

  public final View divider;

  public final ImageView imageAddVacation;

  public final ImageView imageAddWorkingTime;

  public final TextView textAddWorkingTime;

  public final TextView textVacationAndAbsence;

  public final TextView textViewTitle;

  /**
   * Set from a cast in bind, so a root that is not a LinearLayout fails there with
   * ClassCastException, after all nine child lookups have succeeded.
   */
  private final LinearLayout rootView;

  private BottomSheetFragmentWorkingTimeGapBinding(LinearLayout rootView,
      MaterialButton buttonCancel, LinearLayout containerAddVacationOrAbsence,
      LinearLayout containerAddWorkingTime, View divider,
      ImageView imageAddVacation, ImageView imageAddWorkingTime,
      TextView textAddWorkingTime, TextView textVacationAndAbsence,
      TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.containerAddVacationOrAbsence = containerAddVacationOrAbsence;
    this.containerAddWorkingTime = containerAddWorkingTime;
    this.divider = divider;
    this.imageAddVacation = imageAddVacation;
    this.imageAddWorkingTime = imageAddWorkingTime;
    this.textAddWorkingTime = textAddWorkingTime;
    this.textVacationAndAbsence = textVacationAndAbsence;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the root of the bound tree; every child field was found by searching beneath this
   * view.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  public static BottomSheetFragmentWorkingTimeGapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take the root's layout parameters from
    // it without adding the view. Because the view is added separately below, bind always receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_working_time_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView for each id in field order. A view that has the right id but
   * a different class fails with ClassCastException when it is assigned, not with the
   * NullPointerException below.
   */
  public static BottomSheetFragmentWorkingTimeGapBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // Each break skips the return and drops to the code after the block, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.container_add_vacation_or_absence;
      LinearLayout containerAddVacationOrAbsence = ViewBindings.findChildViewById(rootView, id);
      if (containerAddVacationOrAbsence == null) {
        break missingId;
      }

      id = R.id.container_add_working_time;
      LinearLayout containerAddWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (containerAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_add_vacation;
      ImageView imageAddVacation = ViewBindings.findChildViewById(rootView, id);
      if (imageAddVacation == null) {
        break missingId;
      }

      id = R.id.image_add_working_time;
      ImageView imageAddWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (imageAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.text_add_working_time;
      TextView textAddWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (textAddWorkingTime == null) {
        break missingId;
      }

      id = R.id.text_vacation_and_absence;
      TextView textVacationAndAbsence = ViewBindings.findChildViewById(rootView, id);
      if (textVacationAndAbsence == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new BottomSheetFragmentWorkingTimeGapBinding((LinearLayout) rootView, buttonCancel,
          containerAddVacationOrAbsence, containerAddWorkingTime, divider, imageAddVacation,
          imageAddWorkingTime, textAddWorkingTime, textVacationAndAbsence, textViewTitle);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
