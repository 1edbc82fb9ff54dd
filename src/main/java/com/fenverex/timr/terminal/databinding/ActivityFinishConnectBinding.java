/*
 * Binds the screen shown when onboarding completes: a ConstraintLayout root with a completion
 * button, an image and a headline and subheading TextView. inflate builds the tree and passes it
 * to bind. bind finds the four children in a fixed order and either returns a binding holding all
 * of them or throws a NullPointerException naming the first missing id. bind casts the root to
 * ConstraintLayout, so it works only on trees with that root type.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class ActivityFinishConnectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOnboardingCompleted;

  @NonNull
  public final ImageView imageViewOnboardingCompleted;

  @NonNull
  public final TextView textViewOnboardingCompletedHeadline;

  @NonNull
  public final TextView textViewOnboardingCompletedSubheading;

  private ActivityFinishConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOnboardingCompleted, @NonNull ImageView imageViewOnboardingCompleted,
      @NonNull TextView textViewOnboardingCompletedHeadline,
      @NonNull TextView textViewOnboardingCompletedSubheading) {
    this.rootView = rootView;
    this.buttonOnboardingCompleted = buttonOnboardingCompleted;
    this.imageViewOnboardingCompleted = imageViewOnboardingCompleted;
    this.textViewOnboardingCompletedHeadline = textViewOnboardingCompletedHeadline;
    this.textViewOnboardingCompletedSubheading = textViewOnboardingCompletedSubheading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-built layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added below only on request, and a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.activity_finish_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishConnectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups follow the field order. When several views are absent, the one checked first is
    // reported and the rest are not searched.
    missingId: {
      id = R.id.buttonOnboardingCompleted;
      Button buttonOnboardingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewOnboardingCompleted;
      ImageView imageViewOnboardingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnboardingCompleted == null) {
        break missingId;
      }

      id = R.id.textViewOnboardingCompletedHeadline;
      TextView textViewOnboardingCompletedHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompletedHeadline == null) {
        break missingId;
      }

      id = R.id.textViewOnboardingCompletedSubheading;
      TextView textViewOnboardingCompletedSubheading = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingCompletedSubheading == null) {
        break missingId;
      }

      // Two TextViews are passed next to each other here. Their order must match the constructor's
      // headline-then-subheading parameters, or the fields would point at the swapped views.
      return new ActivityFinishConnectBinding((ConstraintLayout) rootView,
          buttonOnboardingCompleted, imageViewOnboardingCompleted,
          textViewOnboardingCompletedHeadline, textViewOnboardingCompletedSubheading);
    }
    // A missing textViewOnboardingCompletedHeadline, for example, yields a message ending in
    // id/textViewOnboardingCompletedHeadline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
