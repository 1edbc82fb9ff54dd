/*
 * Binds the account-verification screen: a ConstraintLayout root with a cancel ImageButton, an
 * image, a ProgressBar and four TextViews. Either inflate overload builds the tree and delegates
 * to bind. bind fetches the seven children in a fixed order and throws at the first one missing,
 * so a binding is never returned with some views absent. The one-argument inflate is for callers
 * that place the root themselves, since it neither attaches the root nor gives it a parent.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class ActivityAccountVerificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelImageButton;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ProgressBar progressAnimation;

  @NonNull
  public final TextView textEmailMessage;

  @NonNull
  public final TextView textHeadline;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textView5;

  private ActivityAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelImageButton, @NonNull ImageView ivEmail,
      @NonNull ProgressBar progressAnimation, @NonNull TextView textEmailMessage,
      @NonNull TextView textHeadline, @NonNull TextView textSubtitle, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.cancelImageButton = cancelImageButton;
    this.ivEmail = ivEmail;
    this.progressAnimation = progressAnimation;
    this.textEmailMessage = textEmailMessage;
    this.textHeadline = textHeadline;
    this.textSubtitle = textSubtitle;
    this.textView5 = textView5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no parent to build layout params
    // from. The caller must place the root, for example as a whole screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The seven lookups run in the order the fields are declared. When several ids are missing,
    // the exception names cancelImageButton before any later one.
    missingId: {
      id = R.id.cancelImageButton;
      ImageButton cancelImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageButton == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.progress_animation;
      ProgressBar progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.text_email_message;
      TextView textEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (textEmailMessage == null) {
        break missingId;
      }

      id = R.id.text_headline;
      TextView textHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textHeadline == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityAccountVerificationBinding((ConstraintLayout) rootView, cancelImageButton,
          ivEmail, progressAnimation, textEmailMessage, textHeadline, textSubtitle, textView5);
    }
    // The resource name makes the message readable. A missing textView5 yields a message ending in
    // id/textView5 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
