/*
 * Binds the timeline layout for a working-time request, exposing its status chip and the text view
 * for the working-time type. inflate builds the layout from its resource and passes the root to
 * bind. bind finds both children or throws a NullPointerException naming the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineWorkingTimeRequestBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to the Material Chip class, so the layout must declare a Chip under
   * this id.
   */
  @NonNull
  public final Chip requestStatusChip;

  @NonNull
  public final TextView workingTimeType;

  private LayoutTimelineWorkingTimeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip requestStatusChip, @NonNull TextView workingTimeType) {
    this.rootView = rootView;
    this.requestStatusChip = requestStatusChip;
    this.workingTimeType = workingTimeType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineWorkingTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attaching under the control of the flag below; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_timeline_working_time_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineWorkingTimeRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if both views are missing, only requestStatusChip is reported
      // because the block is left at the first failure.
      id = R.id.requestStatusChip;
      Chip requestStatusChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (requestStatusChip == null) {
        break missingId;
      }

      id = R.id.workingTimeType;
      TextView workingTimeType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingTimeType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after both lookups, so a different root class
      // throws ClassCastException.
      return new LayoutTimelineWorkingTimeRequestBinding((ConstraintLayout) rootView,
          requestStatusChip, workingTimeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
