/*
 * Wraps the permission onboarding layout so callers get typed views without repeated lookups. The
 * inflate overloads build the view tree from the layout resource and pass it to bind, which finds
 * the button and the image by ID and stores them, with the root, in final fields.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class ActivityPermissionOnboardingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskMe;

  @NonNull
  public final ImageView image;

  private ActivityPermissionOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAskMe, @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnAskMe = btnAskMe;
    this.image = image;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so here parent only supplies
    // layout parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_permission_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id on the first absent
    // view. The message then names that view's resource.
    missingId: {
      id = R.id.btnAskMe;
      Button btnAskMe = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMe == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ActivityPermissionOnboardingBinding((RelativeLayout) rootView, btnAskMe, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
