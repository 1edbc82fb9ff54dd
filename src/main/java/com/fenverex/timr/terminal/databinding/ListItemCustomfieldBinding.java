/*
 * Binds the custom-field list item: a LinearLayout root holding a label text view and a value text
 * view. inflate builds the layout and passes the root to bind. bind finds both children or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;

public final class ListItemCustomfieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  private ListItemCustomfieldBinding(@NonNull LinearLayout rootView, @NonNull TextView textLabel,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; when attachToParent is true it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_customfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomfieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is searched before the value, so if both are missing only text_label is named in
      // the exception.
      id = R.id.text_label;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another class fails with
      // ClassCastException.
      return new ListItemCustomfieldBinding((LinearLayout) rootView, textLabel, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
