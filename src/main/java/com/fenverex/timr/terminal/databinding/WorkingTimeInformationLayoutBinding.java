/*
 * Wraps a layout whose root is itself the single TextView, so getRoot and
 * workingTimeTypeInformation return the same object.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class WorkingTimeInformationLayoutBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView workingTimeTypeInformation;

  private WorkingTimeInformationLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView workingTimeTypeInformation) {
    this.rootView = rootView;
    this.workingTimeTypeInformation = workingTimeTypeInformation;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingTimeInformationLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a named exception, even though the parameter is
    // marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, so a root that is not a TextView throws ClassCastException.
    TextView workingTimeTypeInformation = (TextView) rootView;

    return new WorkingTimeInformationLayoutBinding((TextView) rootView, workingTimeTypeInformation);
  }
}
