/*
 * Binds the admin settings screen, which scrolls inside a ScrollView root. The screen has four
 * buttons, five MaterialCardViews, an ImageView and five TextViews. inflate creates the tree and
 * hands it to bind. bind resolves all fifteen children one by one and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only stores
 * what bind found, so every public field of a returned binding is set.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class ActivityAdminSettingsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonDisconnect;

  @NonNull
  public final Button buttonSendDiagnoseInfo;

  @NonNull
  public final Button buttonToggleDiagnoseMode;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView layoutImprint;

  @NonNull
  public final MaterialCardView layoutPrivacy;

  @NonNull
  public final MaterialCardView layoutTerminalConfig;

  @NonNull
  public final MaterialCardView layoutTerms;

  @NonNull
  public final TextView terminalname;

  @NonNull
  public final TextView textDiagnoseStatus;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView timrUrl;

  @NonNull
  public final TextView version;

  private ActivityAdminSettingsBinding(@NonNull ScrollView rootView, @NonNull Button buttonClose,
      @NonNull Button buttonDisconnect, @NonNull Button buttonSendDiagnoseInfo,
      @NonNull Button buttonToggleDiagnoseMode, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageView, @NonNull MaterialCardView layoutImprint,
      @NonNull MaterialCardView layoutPrivacy, @NonNull MaterialCardView layoutTerminalConfig,
      @NonNull MaterialCardView layoutTerms, @NonNull TextView terminalname,
      @NonNull TextView textDiagnoseStatus, @NonNull TextView textViewHeadline,
      @NonNull TextView timrUrl, @NonNull TextView version) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDisconnect = buttonDisconnect;
    this.buttonSendDiagnoseInfo = buttonSendDiagnoseInfo;
    this.buttonToggleDiagnoseMode = buttonToggleDiagnoseMode;
    this.cardView = cardView;
    this.imageView = imageView;
    this.layoutImprint = layoutImprint;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutTerminalConfig = layoutTerminalConfig;
    this.layoutTerms = layoutTerms;
    this.terminalname = terminalname;
    this.textDiagnoseStatus = textDiagnoseStatus;
    this.textViewHeadline = textViewHeadline;
    this.timrUrl = timrUrl;
    this.version = version;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it a parent for layout params, so the caller must add
    // the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here, not by the inflater, so attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.activity_admin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Fifteen lookups run in declaration order. If both layout_privacy and version are missing,
    // only layout_privacy is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_disconnect;
      Button buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnect == null) {
        break missingId;
      }

      id = R.id.buttonSendDiagnoseInfo;
      Button buttonSendDiagnoseInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendDiagnoseInfo == null) {
        break missingId;
      }

      id = R.id.buttonToggleDiagnoseMode;
      Button buttonToggleDiagnoseMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleDiagnoseMode == null) {
        break missingId;
      }

      id = R.id.cardView;
      // A view with this id that is not a MaterialCardView throws a ClassCastException on this
      // assignment instead of reaching the missing-id path.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_imprint;
      MaterialCardView layoutImprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutImprint == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      MaterialCardView layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_terminal_config;
      MaterialCardView layoutTerminalConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminalConfig == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      MaterialCardView layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.terminalname;
      TextView terminalname = ViewBindings.findChildViewById(rootView, id);
      if (terminalname == null) {
        break missingId;
      }

      id = R.id.text_diagnose_status;
      TextView textDiagnoseStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDiagnoseStatus == null) {
        break missingId;
      }

      id = R.id.text_view_headline;
      TextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.timr_url;
      TextView timrUrl = ViewBindings.findChildViewById(rootView, id);
      if (timrUrl == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The constructor takes several arguments of the same type, such as five MaterialCardViews,
      // several Buttons and several TextViews. Swapping two of them here would still compile but
      // would bind the wrong views, so this order must match the parameter list.
      return new ActivityAdminSettingsBinding((ScrollView) rootView, buttonClose, buttonDisconnect,
          buttonSendDiagnoseInfo, buttonToggleDiagnoseMode, cardView, imageView, layoutImprint,
          layoutPrivacy, layoutTerminalConfig, layoutTerms, terminalname, textDiagnoseStatus,
          textViewHeadline, timrUrl, version);
    }
    // getResourceName gives package:type/entry, so a missing button_close produces a message
    // ending in id/button_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
