/*
 * Binds the login screen: a ConstraintLayout root holding nested ConstraintLayouts, two
 * MaterialCardViews, a password TextInputEditText inside a TextInputLayout, a ProgressBar, a
 * sign-in button and several TextViews. inflate creates the tree and hands it to bind. bind looks
 * up twelve children by id and throws at the first one missing. One field, timeAccountContainer,
 * is not looked up at all but taken from the root, so getRoot and that field return the same view.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverex.timr.terminal.R;

public final class ActivityLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backNavigationContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView labelFullname;

  @NonNull
  public final MaterialCardView loginCardView;

  @NonNull
  public final MaterialCardView loginInProgressCardView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView10;

  /**
   * Refers to the same object that getRoot returns, so a change made through either reference,
   * such as visibility or padding, applies to the whole screen.
   */
  @NonNull
  public final ConstraintLayout timeAccountContainer;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backNavigationContainer,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView errorLabel, @NonNull TextView labelFullname,
      @NonNull MaterialCardView loginCardView, @NonNull MaterialCardView loginInProgressCardView,
      @NonNull TextInputEditText password, @NonNull ProgressBar progressBar,
      @NonNull Button signInButton, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textView10, @NonNull ConstraintLayout timeAccountContainer) {
    this.rootView = rootView;
    this.backNavigationContainer = backNavigationContainer;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.errorLabel = errorLabel;
    this.labelFullname = labelFullname;
    this.loginCardView = loginCardView;
    this.loginInProgressCardView = loginInProgressCardView;
    this.password = password;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.textInputLayout2 = textInputLayout2;
    this.textView10 = textView10;
    this.timeAccountContainer = timeAccountContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it a parent, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only when requested, and parent must then be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The twelve lookups run in declaration order. If errorLabel and password are both missing,
    // the exception names errorLabel.
    missingId: {
      id = R.id.back_navigation_container;
      LinearLayout backNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (backNavigationContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.labelFullname;
      TextView labelFullname = ViewBindings.findChildViewById(rootView, id);
      if (labelFullname == null) {
        break missingId;
      }

      id = R.id.login_cardView;
      MaterialCardView loginCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginCardView == null) {
        break missingId;
      }

      id = R.id.login_in_progress_cardView;
      MaterialCardView loginInProgressCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginInProgressCardView == null) {
        break missingId;
      }

      id = R.id.password;
      // A view with this id that is not a TextInputEditText throws a ClassCastException on this
      // assignment, not the missing-view exception.
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root layout itself is the time account container.
      ConstraintLayout timeAccountContainer = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as timeAccountContainer. Because four arguments
      // share the ConstraintLayout type, reordering them would still compile but would bind the
      // wrong layouts.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backNavigationContainer,
          constraintLayout2, constraintLayout3, errorLabel, labelFullname, loginCardView,
          loginInProgressCardView, password, progressBar, signInButton, textInputLayout2, textView10,
          timeAccountContainer);
    }
    // Only the twelve looked-up ids can reach this point, because timeAccountContainer involves no
    // lookup. A missing sign_in_button gives a message ending in id/sign_in_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
