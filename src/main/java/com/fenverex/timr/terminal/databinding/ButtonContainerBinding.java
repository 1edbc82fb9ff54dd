/*
 * Binds an already inflated view to its date button and time button children, found by id under
 * the given root, so callers get typed references. bind is the only way to create an instance. If
 * either child is absent, bind throws a NullPointerException naming that child's resource.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.DateButton;
import com.fenverex.timr.terminal.ui.TimeButton;

public final class ButtonContainerBinding {
  /**
   * Kept as the plain View passed in, with no cast, so bind accepts a root of any view class.
   */
  private final View rootView;

  public final DateButton dateButton;

  public final TimeButton timeButton;

  private ButtonContainerBinding(View rootView, DateButton dateButton,
      TimeButton timeButton) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.timeButton = timeButton;
  }

  public static ButtonContainerBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // The date button is checked first, so if both buttons are absent the message names the date
    // button.
    missingId: {
      id = R.id.dateButton;
      DateButton dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.timeButton;
      TimeButton timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      return new ButtonContainerBinding(rootView, dateButton, timeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
