/*
 * Binds the working-time statistics layout, whose LinearLayout root holds a single duration text
 * view. inflate builds the layout and passes the root to bind. bind returns the holder or throws a
 * NullPointerException naming the missing id.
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

public final class LayoutTimelineWorkingTimeStatisticsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDuration;

  private LayoutTimelineWorkingTimeStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.textDuration = textDuration;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineWorkingTimeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.layout_timeline_working_time_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineWorkingTimeStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the error path can only ever report text_duration.
      id = R.id.text_duration;
      TextView textDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // child was found.
      return new LayoutTimelineWorkingTimeStatisticsBinding((LinearLayout) rootView, textDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
