/*
 * Binds the terminal-user list item, whose MaterialCardView root also serves as the container
 * field, and two text views for the full name and the login name. inflate builds the layout from
 * its resource and passes the root to bind. bind casts the root first, then looks up both text
 * views in order. It throws a NullPointerException naming the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class ListitemTerminalUserBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, so container and getRoot always return the one card.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView textFullName;

  @NonNull
  public final TextView textLoginName;

  private ListitemTerminalUserBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull TextView textFullName,
      @NonNull TextView textLoginName) {
    this.rootView = rootView;
    this.container = container;
    this.textFullName = textFullName;
    this.textLoginName = textLoginName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTerminalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attaching is done below only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_terminal_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTerminalUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card itself serves as the container
      MaterialCardView container = (MaterialCardView) rootView;

      // The root cast above runs before any id is assigned, so a root that is not a
      // MaterialCardView ends in ClassCastException and never reaches the missing-id path, which
      // only a break can enter.
      id = R.id.text_full_name;
      TextView textFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFullName == null) {
        break missingId;
      }

      // Searched after the full-name view, so if both are missing only text_full_name is reported.
      id = R.id.text_login_name;
      TextView textLoginName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLoginName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as container, which keeps the
      // two fields identical.
      return new ListitemTerminalUserBinding((MaterialCardView) rootView, container, textFullName,
          textLoginName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
