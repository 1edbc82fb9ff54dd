/*
 * Binds a RelativeLayout that holds a LinearLayout container and a text view, and also exposes the
 * root under a second field name. inflate builds the tree and calls bind. bind finds the two
 * children by id and fails with a NullPointerException naming the first one that is absent.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverex.timr.terminal.R;

public final class CustomfieldContainerBinding {
  private final RelativeLayout rootView;

  public final LinearLayout container;

  /**
   * Refers to the same object as rootView, not to a separate child; bind sets both from the one
   * root.
   */
  public final RelativeLayout containerBaseLayout;

  public final TextView textView;

  private CustomfieldContainerBinding(RelativeLayout rootView,
      LinearLayout container, RelativeLayout containerBaseLayout,
      TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.containerBaseLayout = containerBaseLayout;
    this.textView = textView;
  }

  public static CustomfieldContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind is given the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.customfield_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomfieldContainerBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root view itself is the base layout
      RelativeLayout containerBaseLayout = (RelativeLayout) rootView;

      // Lookup resumes after the root cast. If the root is not a RelativeLayout, that cast throws
      // ClassCastException before textView is checked.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CustomfieldContainerBinding((RelativeLayout) rootView, container,
          containerBaseLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
