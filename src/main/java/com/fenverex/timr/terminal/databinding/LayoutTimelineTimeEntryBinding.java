/*
 * Binds the timeline time-entry layout to a holder of its line view and its date text view.
 * inflate builds the layout from its resource and hands the root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that is absent.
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

import com.fenverex.timr.terminal.R;

public final class LayoutTimelineTimeEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textViewDate;

  private LayoutTimelineTimeEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textViewDate = textViewDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineTimeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_timeline_time_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineTimeEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line_view is searched first, so if both views are missing only line_view is named and
      // text_view_date is never looked up.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new LayoutTimelineTimeEntryBinding((ConstraintLayout) rootView, lineView, textViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
