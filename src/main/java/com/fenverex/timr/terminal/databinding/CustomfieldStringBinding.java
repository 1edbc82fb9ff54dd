/*
 * Binds a layout whose root is a TextInputLayout wrapping a TextInputEditText. bind looks up one
 * child only, so the only missing-view NullPointerException it can throw names the edit text. The
 * wrapper field is taken from the root itself rather than found by id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverex.timr.terminal.R;

public final class CustomfieldStringBinding {
  private final TextInputLayout rootView;

  public final TextInputEditText customfield;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  public final TextInputLayout textInputLayout;

  private CustomfieldStringBinding(TextInputLayout rootView,
      TextInputEditText customfield, TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.customfield = customfield;
    this.textInputLayout = textInputLayout;
  }

  public static CustomfieldStringBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customfield_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomfieldStringBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.customfield;
      TextInputEditText customfield = ViewBindings.findChildViewById(rootView, id);
      if (customfield == null) {
        break missingId;
      }

      // The cast happens after the child lookup, so a missing edit text is reported before a wrong
      // root type is.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new CustomfieldStringBinding((TextInputLayout) rootView, customfield,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
