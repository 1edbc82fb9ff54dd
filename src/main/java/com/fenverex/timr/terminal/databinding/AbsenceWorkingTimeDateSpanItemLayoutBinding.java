/*
 * Holds typed references to a RelativeLayout row and its three TextViews: duration, primary and
 * secondary text. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id and either returns a binding that holds all of them or throws, naming the first id
 * it could not find. A caller that already has the view can call bind directly, but the root must
 * be a RelativeLayout because bind casts it.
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

import com.fenverex.timr.terminal.R;

public final class AbsenceWorkingTimeDateSpanItemLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private AbsenceWorkingTimeDateSpanItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDuration, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.textDuration = textDuration;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceWorkingTimeDateSpanItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the root is added below only when
    // attachToParent is true. A non-null parent still supplies the layout params. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.absence_working_time_date_span_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceWorkingTimeDateSpanItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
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

      return new AbsenceWorkingTimeDateSpanItemLayoutBinding((RelativeLayout) rootView,
          textDuration, textPrimary, textSecondary);
    }
    // getResourceName returns the form package:type/entry, so a missing text_duration gives a
    // message ending in id/text_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
