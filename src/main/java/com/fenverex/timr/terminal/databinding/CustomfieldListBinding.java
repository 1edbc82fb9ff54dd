/*
 * Gives typed access to a LinearLayout row made of a name text view and a Spinner. inflate builds
 * the row from its layout and passes it to bind. bind finds the name and then the spinner under
 * the root. It either returns a binding that holds both or throws a NullPointerException naming
 * the missing one.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenverex.timr.terminal.R;

public final class CustomfieldListBinding {
  private final LinearLayout rootView;

  public final TextView customfieldName;

  /**
   * Nothing here sets the spinner's items or adapter; whoever uses the binding has to supply them.
   */
  public final Spinner customfieldSpinner;

  private CustomfieldListBinding(LinearLayout rootView,
      TextView customfieldName, Spinner customfieldSpinner) {
    this.rootView = rootView;
    this.customfieldName = customfieldName;
    this.customfieldSpinner = customfieldSpinner;
  }

  public static CustomfieldListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached here, so the returned view is the row itself; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.customfield_list, parent, false);
    // Attaching is done with addView after inflation, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomfieldListBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.customfield_name;
      TextView customfieldName = ViewBindings.findChildViewById(rootView, id);
      if (customfieldName == null) {
        break missingId;
      }

      id = R.id.customfield_spinner;
      Spinner customfieldSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customfieldSpinner == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children were found.
      return new CustomfieldListBinding((LinearLayout) rootView, customfieldName,
          customfieldSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
