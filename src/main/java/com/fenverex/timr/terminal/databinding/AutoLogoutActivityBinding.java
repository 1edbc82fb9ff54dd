/*
 * Exposes the eight views of the auto_logout_activity layout, rooted at a ConstraintLayout, as
 * typed fields. Either inflate overload builds the tree and calls bind. bind checks each required
 * child ID in turn and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first absent ID. The one-argument inflate covers the case with
 * no parent view.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class AutoLogoutActivityBinding {
  private final ConstraintLayout rootView;

  public final TextView autoLogoutHeadline;

  public final TextView autologoutTextViewErrorMessage;

  public final TextView autologoutTextViewWork;

  public final Button buttonCancelAutoLogout;

  public final Button buttonForceLogout;

  public final TextView logoutTextView;

  public final TextView logoutTextView2;

  public final ProgressBar progressBar;

  private AutoLogoutActivityBinding(ConstraintLayout rootView,
      TextView autoLogoutHeadline, TextView autologoutTextViewErrorMessage,
      TextView autologoutTextViewWork, Button buttonCancelAutoLogout,
      Button buttonForceLogout, TextView logoutTextView,
      TextView logoutTextView2, ProgressBar progressBar) {
    this.rootView = rootView;
    this.autoLogoutHeadline = autoLogoutHeadline;
    this.autologoutTextViewErrorMessage = autologoutTextViewErrorMessage;
    this.autologoutTextViewWork = autologoutTextViewWork;
    this.buttonCancelAutoLogout = buttonCancelAutoLogout;
    this.buttonForceLogout = buttonForceLogout;
    this.logoutTextView = logoutTextView;
    this.logoutTextView2 = logoutTextView2;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so addView is never reached. With no
   * parent, the inflater has no parent to generate layout parameters from for the root.
   */
  public static AutoLogoutActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutoLogoutActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root itself rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.auto_logout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutoLogoutActivityBinding bind(View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.auto_logout_headline;
      TextView autoLogoutHeadline = ViewBindings.findChildViewById(rootView, id);
      if (autoLogoutHeadline == null) {
        break missingId;
      }

      id = R.id.autologout_text_view_error_message;
      TextView autologoutTextViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (autologoutTextViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.autologout_text_view_work;
      TextView autologoutTextViewWork = ViewBindings.findChildViewById(rootView, id);
      if (autologoutTextViewWork == null) {
        break missingId;
      }

      id = R.id.button_cancel_auto_logout;
      Button buttonCancelAutoLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelAutoLogout == null) {
        break missingId;
      }

      id = R.id.button_force_logout;
      Button buttonForceLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonForceLogout == null) {
        break missingId;
      }

      id = R.id.logout_text_view;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.logout_text_view_2;
      TextView logoutTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups pass, so a root of another
      // type fails here with a ClassCastException.
      return new AutoLogoutActivityBinding((ConstraintLayout) rootView, autoLogoutHeadline,
          autologoutTextViewErrorMessage, autologoutTextViewWork, buttonCancelAutoLogout,
          buttonForceLogout, logoutTextView, logoutTextView2, progressBar);
    }
    // Example: if button_force_logout is absent while the four views before it exist, id equals
    // R.id.button_force_logout here and the message ends with id/button_force_logout. The later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
