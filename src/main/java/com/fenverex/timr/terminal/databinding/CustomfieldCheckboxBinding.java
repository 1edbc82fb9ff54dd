/*
 * Inflates or wraps a RelativeLayout row that holds a check box and a name text view, and exposes
 * both as final fields. bind looks up the check box first, then the name. It throws a
 * NullPointerException naming the first missing id; otherwise it casts the root and builds the
 * instance.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverex.timr.terminal.R;

public final class CustomfieldCheckboxBinding {
  private final RelativeLayout rootView;

  public final CheckBox checkbox;

  public final TextView customfieldName;

  private CustomfieldCheckboxBinding(RelativeLayout rootView, CheckBox checkbox,
      TextView customfieldName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.customfieldName = customfieldName;
  }

  public static CustomfieldCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the row itself, so bind below receives the
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.customfield_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomfieldCheckboxBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.customfield_name;
      TextView customfieldName = ViewBindings.findChildViewById(rootView, id);
      if (customfieldName == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type shows up as ClassCastException
      // only when both children exist.
      return new CustomfieldCheckboxBinding((RelativeLayout) rootView, checkbox, customfieldName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
