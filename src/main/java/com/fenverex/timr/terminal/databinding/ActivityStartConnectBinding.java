/*
 * Binds the start-connect layout. inflate creates the view tree and bind collects two buttons, an
 * image and three text views by ID, plus the root. The root is stored twice, as rootView and as
 * constraintLayout3, so both references always point at the same object. Lookups run in
 * constructor-parameter order and stop at the first absent view. The thrown message names that
 * view.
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

public final class ActivityStartConnectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOnboardingHelp;

  @NonNull
  public final Button buttonStartSetup;

  /**
   * Holds the same reference as rootView. getRoot and this field return one object, so changes
   * through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageViewOnboarding;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewOnboarding1Subheading;

  @NonNull
  public final TextView textViewOnboardingNeedHelp;

  private ActivityStartConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOnboardingHelp, @NonNull Button buttonStartSetup,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageViewOnboarding,
      @NonNull TextView textViewHeadline, @NonNull TextView textViewOnboarding1Subheading,
      @NonNull TextView textViewOnboardingNeedHelp) {
    this.rootView = rootView;
    this.buttonOnboardingHelp = buttonOnboardingHelp;
    this.buttonStartSetup = buttonStartSetup;
    this.constraintLayout3 = constraintLayout3;
    this.imageViewOnboarding = imageViewOnboarding;
    this.textViewHeadline = textViewHeadline;
    this.textViewOnboarding1Subheading = textViewOnboarding1Subheading;
    this.textViewOnboardingNeedHelp = textViewOnboardingNeedHelp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only provides layout parameters. Attaching
    // happens separately below, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_start_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartConnectBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only the descendants of rootView and never matches
    // rootView itself. That is why the root is taken by cast instead of by lookup.
    missingId: {
      id = R.id.buttonOnboardingHelp;
      Button buttonOnboardingHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingHelp == null) {
        break missingId;
      }

      id = R.id.buttonStartSetup;
      Button buttonStartSetup = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartSetup == null) {
        break missingId;
      }

      // The root view itself is the constraintLayout3 view
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. If the root is not a ConstraintLayout, a
      // ClassCastException surfaces once the two button lookups pass, before the image and text
      // views are checked.
      id = R.id.imageViewOnboarding;
      ImageView imageViewOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOnboarding == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.textViewOnboarding1Subheading;
      TextView textViewOnboarding1Subheading = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboarding1Subheading == null) {
        break missingId;
      }

      id = R.id.textViewOnboardingNeedHelp;
      TextView textViewOnboardingNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingNeedHelp == null) {
        break missingId;
      }

      // The root is passed in two constructor slots, once cast again here and once as
      // constraintLayout3, both the same object.
      return new ActivityStartConnectBinding((ConstraintLayout) rootView, buttonOnboardingHelp,
          buttonStartSetup, constraintLayout3, imageViewOnboarding, textViewHeadline,
          textViewOnboarding1Subheading, textViewOnboardingNeedHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name of the ID left in id. For example, if
    // only the subheading is absent, the message ends in id/textViewOnboarding1Subheading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
