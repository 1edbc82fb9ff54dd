/*
 * Binds a RelativeLayout-rooted layout to a divider View, two ImageViews and a message TextView.
 * There are two inflate overloads: the one-argument form delegates with no parent and no
 * attaching. The three-argument form inflates layout_report_recording_validation and passes the
 * root to bind, which resolves the four children in order or throws naming the first missing ID.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class LayoutReportRecordingValidationBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider is typed as a plain View, so any view class under the divider ID is accepted
   * without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icAction;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView messageTextview;

  private LayoutReportRecordingValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView icAction, @NonNull ImageView icWarning,
      @NonNull TextView messageTextview) {
    this.rootView = rootView;
    this.divider = divider;
    this.icAction = icAction;
    this.icWarning = icWarning;
    this.messageTextview = messageTextview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportRecordingValidationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order is divider, ic_action, ic_warning, message_textview; that order decides
      // which ID is reported when several are absent.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView icAction = ViewBindings.findChildViewById(rootView, R.id.ic_action);
      if (icAction == null) {
        id = R.id.ic_action;
        break missingId;
      }

      ImageView icWarning = ViewBindings.findChildViewById(rootView, R.id.ic_warning);
      if (icWarning == null) {
        id = R.id.ic_warning;
        break missingId;
      }

      TextView messageTextview = ViewBindings.findChildViewById(rootView, R.id.message_textview);
      if (messageTextview == null) {
        id = R.id.message_textview;
        break missingId;
      }

      return new LayoutReportRecordingValidationBinding((RelativeLayout) rootView, divider, icAction,
          icWarning, messageTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutReportRecordingValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from,
    // and passing false keeps the parent.addView branch from ever running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportRecordingValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root; when attaching
    // is requested, it happens right after.
    View root = inflater.inflate(R.layout.layout_report_recording_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
