/*
 * Holds typed references to three text views inside a ConstraintLayout root, whose ids are for the
 * date, the terminal name and the time. inflate creates the tree from the layout resource and
 * passes it to bind. bind finds each child under the root in date, terminal name, time order, and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class ClockViewBinding {
  /**
   * Set from a cast in bind, so a root that is not a ConstraintLayout fails with
   * ClassCastException, and only after all three children were found.
   */
  private final ConstraintLayout rootView;

  public final TextView textDate;

  public final TextView textTerminalName;

  public final TextView textTime;

  private ClockViewBinding(ConstraintLayout rootView, TextView textDate,
      TextView textTerminalName, TextView textTime) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textTerminalName = textTerminalName;
    this.textTime = textTime;
  }

  public static ClockViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.clock_view, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClockViewBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_terminal_name;
      TextView textTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (textTerminalName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ClockViewBinding((ConstraintLayout) rootView, textDate, textTerminalName,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
