/*
 * Binds a list item layout that has a divider, a status chip and a working-time type text under a
 * RelativeLayout root. Both inflate overloads end in bind, which requires all three views and
 * throws a NullPointerException naming the first missing id. The single-argument overload is the
 * same as passing no parent and not attaching.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.fenverex.timr.terminal.R;

public final class ItemGeneralReportAbsenceRequestBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Chip requestStatusChip;

  @NonNull
  public final TextView workingTimeType;

  private ItemGeneralReportAbsenceRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull Chip requestStatusChip, @NonNull TextView workingTimeType) {
    this.rootView = rootView;
    this.divider = divider;
    this.requestStatusChip = requestStatusChip;
    this.workingTimeType = workingTimeType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the item root, so the root's
   * layout attributes take effect only once a container assigns parameters.
   */
  @NonNull
  public static ItemGeneralReportAbsenceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralReportAbsenceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.item_general_report_absence_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralReportAbsenceRequestBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order divider, requestStatusChip, workingTimeType. The first one that
    // returns null breaks out with id naming that view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.requestStatusChip;
      Chip requestStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusChip == null) {
        break missingId;
      }

      id = R.id.workingTimeType;
      TextView workingTimeType = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeType == null) {
        break missingId;
      }

      return new ItemGeneralReportAbsenceRequestBinding((RelativeLayout) rootView, divider,
          requestStatusChip, workingTimeType);
    }
    // This is reached only through a break, so id always holds a real resource id from the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
