/*
 * Holds typed references to the views of the terminal configuration screen, which is built from
 * R.layout.activity_terminal_config with a ScrollView at its root. Both inflate methods build the
 * view tree and pass it to bind. bind looks up every required child by ID in a fixed order and
 * hands them to the private constructor, so an instance exists only when all lookups succeeded. A
 * failed lookup ends in a NullPointerException naming the first absent ID rather than a partly
 * filled object. All fields are final and set once, so callers read them directly.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

/**
 * Instances can only come from inflate or bind, and none of their references change after
 * construction.
 */
public final class ActivityTerminalConfigBinding {
  /**
   * Kept private and exposed through getRoot; its ScrollView type comes from the cast in bind, so
   * a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autoLogoutTime;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Looked up under the layout ID img, so the field name and the ID differ; the same holds for
   * cardView (card_view) and the text fields, whose IDs use underscores.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutAutoLogoutTime;

  @NonNull
  public final RelativeLayout layoutDefaultTask;

  @NonNull
  public final LinearLayout layoutDefaultTaskValue;

  /**
   * Typed as TextView, unlike the RelativeLayout fields with the same prefix; if the layout put
   * another view type under this ID, the assignment in bind would fail with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final TextView layoutDefaultWorkingTimeType;

  @NonNull
  public final RelativeLayout layoutGeofenceEnabled;

  @NonNull
  public final RelativeLayout layoutLocationTracking;

  @NonNull
  public final RelativeLayout layoutQrCodeAuthentication;

  @NonNull
  public final TextView layoutTaskSelectionSettings;

  @NonNull
  public final TextView qrCodeAuthentication;

  @NonNull
  public final TextView terminalName;

  @NonNull
  public final TextView textDefaultTask;

  @NonNull
  public final TextView textDefaultTaskPath;

  @NonNull
  public final TextView textDefaultWorkingTimeType;

  @NonNull
  public final TextView textGeofenceEnabled;

  @NonNull
  public final TextView textLocationTracking;

  @NonNull
  public final TextView textTaskSelectionSettings;

  /**
   * Private so that only bind, after every lookup has succeeded, creates an instance; many
   * parameters share the TextView or RelativeLayout type, so swapping two arguments in the call
   * would still compile and silently bind the wrong views.
   */
  private ActivityTerminalConfigBinding(@NonNull ScrollView rootView,
      @NonNull TextView autoLogoutTime, @NonNull Button buttonClose,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutAutoLogoutTime, @NonNull RelativeLayout layoutDefaultTask,
      @NonNull LinearLayout layoutDefaultTaskValue,
      @NonNull TextView layoutDefaultWorkingTimeType,
      @NonNull RelativeLayout layoutGeofenceEnabled,
      @NonNull RelativeLayout layoutLocationTracking,
      @NonNull RelativeLayout layoutQrCodeAuthentication,
      @NonNull TextView layoutTaskSelectionSettings, @NonNull TextView qrCodeAuthentication,
      @NonNull TextView terminalName, @NonNull TextView textDefaultTask,
      @NonNull TextView textDefaultTaskPath, @NonNull TextView textDefaultWorkingTimeType,
      @NonNull TextView textGeofenceEnabled, @NonNull TextView textLocationTracking,
      @NonNull TextView textTaskSelectionSettings) {
    this.rootView = rootView;
    this.autoLogoutTime = autoLogoutTime;
    this.buttonClose = buttonClose;
    this.cardView = cardView;
    this.imageView = imageView;
    this.layoutAutoLogoutTime = layoutAutoLogoutTime;
    this.layoutDefaultTask = layoutDefaultTask;
    this.layoutDefaultTaskValue = layoutDefaultTaskValue;
    this.layoutDefaultWorkingTimeType = layoutDefaultWorkingTimeType;
    this.layoutGeofenceEnabled = layoutGeofenceEnabled;
    this.layoutLocationTracking = layoutLocationTracking;
    this.layoutQrCodeAuthentication = layoutQrCodeAuthentication;
    this.layoutTaskSelectionSettings = layoutTaskSelectionSettings;
    this.qrCodeAuthentication = qrCodeAuthentication;
    this.terminalName = terminalName;
    this.textDefaultTask = textDefaultTask;
    this.textDefaultTaskPath = textDefaultTaskPath;
    this.textDefaultWorkingTimeType = textDefaultWorkingTimeType;
    this.textGeofenceEnabled = textGeofenceEnabled;
    this.textLocationTracking = textLocationTracking;
    this.textTaskSelectionSettings = textTaskSelectionSettings;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML have no parent to be
   * resolved against, and the caller must attach getRoot itself, for example via setContentView.
   */
  @NonNull
  public static ActivityTerminalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching so the call returns the inflated root itself
    // rather than the parent; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_terminal_config, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // otherwise addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as rootView is the ScrollView root of this
   * layout and contains all the IDs below.
   */
  @NonNull
  public static ActivityTerminalConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Assigning id before each search is what lets the code after the block name the right view:
    // if autoLogoutTime and buttonClose are found but card_view is not, id holds R.id.card_view
    // when the break happens and later lookups never run.
    missingId: {
      id = R.id.autoLogoutTime;
      TextView autoLogoutTime = ViewBindings.findChildViewById(rootView, id);
      if (autoLogoutTime == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutAutoLogoutTime;
      RelativeLayout layoutAutoLogoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoLogoutTime == null) {
        break missingId;
      }

      id = R.id.layoutDefaultTask;
      RelativeLayout layoutDefaultTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultTask == null) {
        break missingId;
      }

      id = R.id.layoutDefaultTaskValue;
      LinearLayout layoutDefaultTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultTaskValue == null) {
        break missingId;
      }

      id = R.id.layoutDefaultWorkingTimeType;
      TextView layoutDefaultWorkingTimeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultWorkingTimeType == null) {
        break missingId;
      }

      id = R.id.layoutGeofenceEnabled;
      RelativeLayout layoutGeofenceEnabled = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeofenceEnabled == null) {
        break missingId;
      }

      id = R.id.layoutLocationTracking;
      RelativeLayout layoutLocationTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationTracking == null) {
        break missingId;
      }

      id = R.id.layoutQrCodeAuthentication;
      RelativeLayout layoutQrCodeAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeAuthentication == null) {
        break missingId;
      }

      id = R.id.layoutTaskSelectionSettings;
      TextView layoutTaskSelectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskSelectionSettings == null) {
        break missingId;
      }

      id = R.id.qrCodeAuthentication;
      TextView qrCodeAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeAuthentication == null) {
        break missingId;
      }

      id = R.id.terminalName;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      id = R.id.text_default_task;
      TextView textDefaultTask = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultTask == null) {
        break missingId;
      }

      id = R.id.text_default_task_path;
      TextView textDefaultTaskPath = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultTaskPath == null) {
        break missingId;
      }

      id = R.id.text_default_working_time_type;
      TextView textDefaultWorkingTimeType = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultWorkingTimeType == null) {
        break missingId;
      }

      id = R.id.text_geofence_enabled;
      TextView textGeofenceEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textGeofenceEnabled == null) {
        break missingId;
      }

      id = R.id.text_location_tracking;
      TextView textLocationTracking = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTracking == null) {
        break missingId;
      }

      id = R.id.text_task_selection_settings;
      TextView textTaskSelectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (textTaskSelectionSettings == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; argument order must match the
      // constructor's parameter list exactly.
      return new ActivityTerminalConfigBinding((ScrollView) rootView, autoLogoutTime, buttonClose,
          cardView, imageView, layoutAutoLogoutTime, layoutDefaultTask, layoutDefaultTaskValue,
          layoutDefaultWorkingTimeType, layoutGeofenceEnabled, layoutLocationTracking,
          layoutQrCodeAuthentication, layoutTaskSelectionSettings, qrCodeAuthentication,
          terminalName, textDefaultTask, textDefaultTaskPath, textDefaultWorkingTimeType,
          textGeofenceEnabled, textLocationTracking, textTaskSelectionSettings);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces at inflate or bind time, before any caller can read a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
