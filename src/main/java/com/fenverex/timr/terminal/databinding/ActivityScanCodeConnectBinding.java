/*
 * Holds typed references to the views of the scan-code connect layout: three buttons, a
 * switch-camera image, a card, a camera PreviewView, a progress bar, an inner container and four
 * text views. inflate builds the tree from the layout and passes it to bind. bind finds each of
 * the twelve children by ID and then returns a binding holding all of them. If any child is absent
 * it throws instead, naming the first absent one. The fields are final and only the private
 * constructor sets them, so a binding never changes which views it points at.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;

public final class ActivityScanCodeConnectBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonOnboardingHelp;

  @NonNull
  public final Button buttonScanQrCode;

  @NonNull
  public final ImageView imageViewSwitchCamera;

  @NonNull
  public final CardView loginInProgressCardView;

  /**
   * Looked up by the ID scan_code_preview_view, not by an ID matching the field name. Renaming
   * that ID in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * Found by ID among the root's descendants, so it is a nested ConstraintLayout and not the root,
   * which findChildViewById never matches.
   */
  @NonNull
  public final ConstraintLayout scanContainer;

  @NonNull
  public final TextView textViewErrorText;

  @NonNull
  public final TextView textViewOnboarding2Headline;

  @NonNull
  public final TextView textViewOnboarding2Subheadline;

  @NonNull
  public final TextView textViewOnboardingNeedHelp;

  private ActivityScanCodeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack, @NonNull Button buttonOnboardingHelp,
      @NonNull Button buttonScanQrCode, @NonNull ImageView imageViewSwitchCamera,
      @NonNull CardView loginInProgressCardView, @NonNull PreviewView previewView,
      @NonNull ProgressBar progressBar4, @NonNull ConstraintLayout scanContainer,
      @NonNull TextView textViewErrorText, @NonNull TextView textViewOnboarding2Headline,
      @NonNull TextView textViewOnboarding2Subheadline,
      @NonNull TextView textViewOnboardingNeedHelp) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonOnboardingHelp = buttonOnboardingHelp;
    this.buttonScanQrCode = buttonScanQrCode;
    this.imageViewSwitchCamera = imageViewSwitchCamera;
    this.loginInProgressCardView = loginInProgressCardView;
    this.previewView = previewView;
    this.progressBar4 = progressBar4;
    this.scanContainer = scanContainer;
    this.textViewErrorText = textViewErrorText;
    this.textViewOnboarding2Headline = textViewOnboarding2Headline;
    this.textViewOnboarding2Subheadline = textViewOnboarding2Subheadline;
    this.textViewOnboardingNeedHelp = textViewOnboardingNeedHelp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does it only
    // on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_scan_code_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeConnectBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the error text view is absent, the first eight lookups pass and id is
    // R.id.textViewErrorText at the break. getResourceName then gives a name of the form
    // package:id/textViewErrorText for the message.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonOnboardingHelp;
      Button buttonOnboardingHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingHelp == null) {
        break missingId;
      }

      id = R.id.buttonScanQrCode;
      Button buttonScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQrCode == null) {
        break missingId;
      }

      id = R.id.imageViewSwitchCamera;
      ImageView imageViewSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitchCamera == null) {
        break missingId;
      }

      id = R.id.loginInProgressCardView;
      CardView loginInProgressCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginInProgressCardView == null) {
        break missingId;
      }

      // The lookup ID differs from the field name here, and it is the only one in this method that
      // does.
      id = R.id.scan_code_preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.scanContainer;
      ConstraintLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.textViewErrorText;
      TextView textViewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorText == null) {
        break missingId;
      }

      id = R.id.textViewOnboarding2Headline;
      TextView textViewOnboarding2Headline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboarding2Headline == null) {
        break missingId;
      }

      id = R.id.textViewOnboarding2Subheadline;
      TextView textViewOnboarding2Subheadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboarding2Subheadline == null) {
        break missingId;
      }

      id = R.id.textViewOnboardingNeedHelp;
      TextView textViewOnboardingNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnboardingNeedHelp == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root of another type therefore
      // throws ClassCastException even though every child was found.
      return new ActivityScanCodeConnectBinding((ConstraintLayout) rootView, buttonBack,
          buttonOnboardingHelp, buttonScanQrCode, imageViewSwitchCamera, loginInProgressCardView,
          previewView, progressBar4, scanContainer, textViewErrorText, textViewOnboarding2Headline,
          textViewOnboarding2Subheadline, textViewOnboardingNeedHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not the raw
    // integer ID, so logs show a readable view name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
