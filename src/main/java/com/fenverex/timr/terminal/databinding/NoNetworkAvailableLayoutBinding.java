/*
 * Binds the no-network layout, a LinearLayout root holding one error-message text view. Only bind
 * is offered, so the view tree must be inflated elsewhere. bind returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenverex.timr.terminal.R;

public final class NoNetworkAvailableLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  private NoNetworkAvailableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkAvailableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the exception can only name error_message.
      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the child is found, so a root of another class throws
      // ClassCastException.
      return new NoNetworkAvailableLayoutBinding((LinearLayout) rootView, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
