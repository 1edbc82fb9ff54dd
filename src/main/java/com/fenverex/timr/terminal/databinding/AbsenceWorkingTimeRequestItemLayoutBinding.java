/*
 * Binds the request row: a RelativeLayout that holds a Material Chip and two TextViews. inflate
 * creates that tree and hands it to bind. bind resolves requestStatusChip, textPrimary and
 * textSecondary in that order, stops at the first one absent and reports its resource name in a
 * NullPointerException. Every field is final and set once in the private constructor, so any
 * binding returned holds all three views.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fenverex.timr.terminal.R;

public final class AbsenceWorkingTimeRequestItemLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip requestStatusChip;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private AbsenceWorkingTimeRequestItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip requestStatusChip, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.requestStatusChip = requestStatusChip;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceWorkingTimeRequestItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.absence_working_time_request_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceWorkingTimeRequestItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.request_status_chip;
      // findChildViewById returns a generic type, so a view with this id that is not a Chip fails
      // with a ClassCastException on this assignment, not with the missing-view exception.
      Chip requestStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusChip == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new AbsenceWorkingTimeRequestItemLayoutBinding((RelativeLayout) rootView,
          requestStatusChip, textPrimary, textSecondary);
    }
    // For example, if the chip is found but text_primary is not, the message ends in
    // id/text_primary and text_secondary is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
