/*
 * Puts seven child views of a dialog layout, from an accuracy label to a progress bar and two
 * buttons, into typed fields on one object rooted at a LinearLayout. inflate builds the tree from
 * the layout resource without attaching it, optionally adds it to parent, and passes the root to
 * bind. bind checks each child in constructor order and stops at the first absent one, reporting
 * it by resource name in a NullPointerException. When all seven are present, bind casts the root
 * and returns the binding.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenverex.timr.terminal.R;

public final class DialogLocationRequiredBinding {
  private final LinearLayout rootView;

  public final TextView accuracy;

  public final Button buttonAction;

  public final Button buttonCancel;

  public final ImageView locationPin;

  public final TextView message;

  public final ProgressBar progressBar;

  public final TextView title;

  /**
   * Private, so every instance comes from bind with all seven views already checked as non-null.
   */
  private DialogLocationRequiredBinding(LinearLayout rootView, TextView accuracy,
      Button buttonAction, Button buttonCancel, ImageView locationPin,
      TextView message, ProgressBar progressBar, TextView title) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.buttonAction = buttonAction;
    this.buttonCancel = buttonCancel;
    this.locationPin = locationPin;
    this.message = message;
    this.progressBar = progressBar;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLocationRequiredBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout parameters while keeping the
    // return value the root itself.
    View root = inflater.inflate(R.layout.dialog_location_required, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLocationRequiredBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // A break leaves this labeled block with id naming the failed lookup, skipping the return.
    missingId: {
      // If several views are absent, the earliest one in this sequence is the one the exception
      // reports.
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.location_pin;
      ImageView locationPin = ViewBindings.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is made only after all seven lookups succeeded.
      return new DialogLocationRequiredBinding((LinearLayout) rootView, accuracy, buttonAction,
          buttonCancel, locationPin, message, progressBar, title);
    }
    // getResourceName yields the package:type/entry form, e.g. com.fenverex.timr.terminal:id/title
    // when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
