/*
 * Holds typed references to the views of the terminal information screen, built from
 * R.layout.activity_terminal_info with a ScrollView root. It follows the same flow as the
 * configuration screen's binding: inflate builds the tree, bind looks up each required child in
 * order, and the private constructor stores them only after all were found. An absent view ends in
 * a NullPointerException carrying that view's resource name.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

/**
 * Every field is final, so a single instance keeps the same view references for its whole life.
 */
public final class ActivityTerminalInfoBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonSendDiagnoseInfo;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView layoutImprint;

  @NonNull
  public final MaterialCardView layoutPrivacy;

  @NonNull
  public final MaterialCardView layoutTerms;

  /**
   * The field and its ID are spelled terminalname in lower case, which differs from terminalName
   * in the configuration binding; the two are separate IDs.
   */
  @NonNull
  public final TextView terminalname;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView timrUrl;

  @NonNull
  public final TextView version;

  /**
   * Called only from bind after all eleven lookups succeed; several parameters share the Button,
   * MaterialCardView or TextView type, so argument order must match bind's call.
   */
  private ActivityTerminalInfoBinding(@NonNull ScrollView rootView, @NonNull Button buttonClose,
      @NonNull Button buttonSendDiagnoseInfo, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageView, @NonNull MaterialCardView layoutImprint,
      @NonNull MaterialCardView layoutPrivacy, @NonNull MaterialCardView layoutTerms,
      @NonNull TextView terminalname, @NonNull TextView textViewHeadline, @NonNull TextView timrUrl,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSendDiagnoseInfo = buttonSendDiagnoseInfo;
    this.cardView = cardView;
    this.imageView = imageView;
    this.layoutImprint = layoutImprint;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutTerms = layoutTerms;
    this.terminalname = terminalname;
    this.textViewHeadline = textViewHeadline;
    this.timrUrl = timrUrl;
    this.version = version;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_terminal_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the first view not
    // found, e.g. R.id.layoutPrivacy if only that card is absent.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSendDiagnoseInfo;
      Button buttonSendDiagnoseInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendDiagnoseInfo == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Stored in imageView although the layout ID is img.
      id = R.id.img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutImprint;
      MaterialCardView layoutImprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutImprint == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      MaterialCardView layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutTerms;
      MaterialCardView layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.terminalname;
      TextView terminalname = ViewBindings.findChildViewById(rootView, id);
      if (terminalname == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.timrUrl;
      TextView timrUrl = ViewBindings.findChildViewById(rootView, id);
      if (timrUrl == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, otherwise a ClassCastException is
      // thrown here.
      return new ActivityTerminalInfoBinding((ScrollView) rootView, buttonClose, buttonSendDiagnoseInfo,
          cardView, imageView, layoutImprint, layoutPrivacy, layoutTerms, terminalname,
          textViewHeadline, timrUrl, version);
    }
    // Converts the failing numeric ID to its package:type/entry name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
