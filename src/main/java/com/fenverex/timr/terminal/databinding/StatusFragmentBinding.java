/*
 * Binds the status card layout, whose root is a MaterialCardView, to typed fields for a button, a
 * divider, a guideline and three nested bindings. inflate creates the layout and then delegates to
 * bind. For each nested section, bind finds the section's root by id and passes it to that
 * section's own bind, so one call resolves the whole tree. A view missing at this level raises
 * NullPointerException here, while one missing inside a nested section raises it from the nested
 * bind.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class StatusFragmentBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonBoth;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guideline;

  /**
   * Built by passing the view found under this id to LayoutNoRecordingTypeAvailableBinding.bind.
   */
  @NonNull
  public final LayoutNoRecordingTypeAvailableBinding layoutNoRecordingTypeAvailable;

  /**
   * projectTimeStatus and workingTimeStatus are two separate RecordingStatusItemBinding instances
   * over two views with the same inner structure, told apart only by their outer ids.
   */
  @NonNull
  public final RecordingStatusItemBinding projectTimeStatus;

  @NonNull
  public final RecordingStatusItemBinding workingTimeStatus;

  private StatusFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonBoth, @NonNull View divider1, @NonNull Guideline guideline,
      @NonNull LayoutNoRecordingTypeAvailableBinding layoutNoRecordingTypeAvailable,
      @NonNull RecordingStatusItemBinding projectTimeStatus,
      @NonNull RecordingStatusItemBinding workingTimeStatus) {
    this.rootView = rootView;
    this.buttonBoth = buttonBoth;
    this.divider1 = divider1;
    this.guideline = guideline;
    this.layoutNoRecordingTypeAvailable = layoutNoRecordingTypeAvailable;
    this.projectTimeStatus = projectTimeStatus;
    this.workingTimeStatus = workingTimeStatus;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so a given parent only supplies layout parameters for the
   * root, then adds the root by hand when asked. Passing true with a null parent fails at addView
   * with NullPointerException.
   */
  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonBoth;
      ImageButton buttonBoth = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoth == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutNoRecordingTypeAvailable;
      View layoutNoRecordingTypeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordingTypeAvailable == null) {
        break missingId;
      }
      // The nested bind does its own lookups. If an id inside the included layout is missing, its
      // exception leaves this method directly instead of going through the break below.
      LayoutNoRecordingTypeAvailableBinding binding_layoutNoRecordingTypeAvailable = LayoutNoRecordingTypeAvailableBinding.bind(layoutNoRecordingTypeAvailable);

      id = R.id.projectTimeStatus;
      View projectTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (projectTimeStatus == null) {
        break missingId;
      }
      // Example: if the projectTimeStatus item lacks startTime, this call throws naming startTime,
      // not projectTimeStatus.
      RecordingStatusItemBinding binding_projectTimeStatus = RecordingStatusItemBinding.bind(projectTimeStatus);

      id = R.id.workingTimeStatus;
      View workingTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeStatus == null) {
        break missingId;
      }
      RecordingStatusItemBinding binding_workingTimeStatus = RecordingStatusItemBinding.bind(workingTimeStatus);

      // Only the root cast remains; it throws ClassCastException if the layout root is not a
      // MaterialCardView.
      return new StatusFragmentBinding((MaterialCardView) rootView, buttonBoth, divider1,
          guideline, binding_layoutNoRecordingTypeAvailable, binding_projectTimeStatus,
          binding_workingTimeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
