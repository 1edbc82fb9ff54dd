/*
 * Binds a LinearLayout-rooted layout to an ImageView and two TextViews, one of which is stored
 * under the button_action ID. inflate loads layout_no_content and calls bind. bind finds the three
 * children in field order and throws on the first absent one, and its public final fields then
 * give direct access to each view.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class LayoutNoContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textDescription;

  private LayoutNoContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAction, @NonNull ImageView iconView,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.iconView = iconView;
    this.textDescription = textDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // findChildViewById returns the requested type through an unchecked cast, so if the view
      // under button_action is not a TextView, this assignment throws ClassCastException instead
      // of the missing-view error.
      TextView buttonAction = ViewBindings.findChildViewById(rootView, R.id.button_action);
      if (buttonAction == null) {
        id = R.id.button_action;
        break missingId;
      }

      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
      if (iconView == null) {
        id = R.id.icon_view;
        break missingId;
      }

      TextView textDescription = ViewBindings.findChildViewById(rootView, R.id.text_description);
      if (textDescription == null) {
        id = R.id.text_description;
        break missingId;
      }

      return new LayoutNoContentBinding((LinearLayout) rootView, buttonAction, iconView,
          textDescription);
    }
    // For example, with button_action absent, id is R.id.button_action and the message reads
    // "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
