/*
 * Wraps a RelativeLayout row with an EditText input and a name label as typed fields. bind
 * searches the root for the input first and then for the label. The first missing one becomes a
 * NullPointerException carrying its resource name, and a root of any other class fails the final
 * cast.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverex.timr.terminal.R;

public final class CustomfieldNumberBinding {
  private final RelativeLayout rootView;

  /**
   * The input view; this class does not set its input type or read its value.
   */
  public final EditText customfield;

  public final TextView customfieldName;

  private CustomfieldNumberBinding(RelativeLayout rootView,
      EditText customfield, TextView customfieldName) {
    this.rootView = rootView;
    this.customfield = customfield;
    this.customfieldName = customfieldName;
  }

  public static CustomfieldNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the row root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.customfield_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomfieldNumberBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.customfield;
      EditText customfield = ViewBindings.findChildViewById(rootView, id);
      if (customfield == null) {
        break missingId;
      }

      id = R.id.customfield_name;
      TextView customfieldName = ViewBindings.findChildViewById(rootView, id);
      if (customfieldName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast can still throw
      // ClassCastException.
      return new CustomfieldNumberBinding((RelativeLayout) rootView, customfield, customfieldName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
