/*
 * Wraps an inflated vacation-account detail layout and exposes its twelve child views as public
 * final fields, so callers reach them without searching by id. inflate builds the tree from
 * R.layout.vacation_account_detail_container without attaching it, adds it to the parent if asked,
 * then hands the root to bind. bind looks up each id in a fixed order and either returns an
 * instance holding every view or throws NullPointerException naming the first id it could not
 * find.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding built there
 * holds no null child view.
 */
public final class VacationAccountDetailContainerBinding {
  /**
   * Kept as the ConstraintLayout that bind casts the root to; it is stored privately next to the
   * public child references.
   */
  private final ConstraintLayout rootView;

  public final ImageView infoIcon;

  public final TextView infoText;

  public final LinearLayout infoTextLayout;

  public final TextView textOpenRequests;

  public final TextView textVacationAccount;

  public final TextView textVacationConsumed;

  public final TextView textVacationLeft;

  public final TextView textVacationPeriod;

  public final TextView textVacationPlanned;

  public final LinearLayout vacationConsumedContainer;

  public final LinearLayout vacationLeftContainer;

  public final LinearLayout vacationPlannedContainer;

  /**
   * Only stores references; every lookup and null check has already run in bind before this is
   * called.
   */
  private VacationAccountDetailContainerBinding(ConstraintLayout rootView, ImageView infoIcon,
      TextView infoText, LinearLayout infoTextLayout, TextView textOpenRequests,
      TextView textVacationAccount, TextView textVacationConsumed, TextView textVacationLeft,
      TextView textVacationPeriod, TextView textVacationPlanned,
      LinearLayout vacationConsumedContainer, LinearLayout vacationLeftContainer,
      LinearLayout vacationPlannedContainer) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoTextLayout = infoTextLayout;
    this.textOpenRequests = textOpenRequests;
    this.textVacationAccount = textVacationAccount;
    this.textVacationConsumed = textVacationConsumed;
    this.textVacationLeft = textVacationLeft;
    this.textVacationPeriod = textVacationPeriod;
    this.textVacationPlanned = textVacationPlanned;
    this.vacationConsumedContainer = vacationConsumedContainer;
    this.vacationLeftContainer = vacationLeftContainer;
    this.vacationPlannedContainer = vacationPlannedContainer;
  }

  /**
   * Each id is searched among rootView's descendants with ViewBindings.findChildViewById, and the
   * first absent one stops the method. Example: if textVacationLeft is absent, the six lookups
   * before it succeed, id is left at R.id.textVacationLeft, and the message names that resource.
   */
  public static VacationAccountDetailContainerBinding bind(View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTextLayout;
      LinearLayout infoTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTextLayout == null) {
        break missingId;
      }

      id = R.id.textOpenRequests;
      TextView textOpenRequests = ViewBindings.findChildViewById(rootView, id);
      if (textOpenRequests == null) {
        break missingId;
      }

      id = R.id.textVacationAccount;
      TextView textVacationAccount = ViewBindings.findChildViewById(rootView, id);
      if (textVacationAccount == null) {
        break missingId;
      }

      id = R.id.textVacationConsumed;
      TextView textVacationConsumed = ViewBindings.findChildViewById(rootView, id);
      if (textVacationConsumed == null) {
        break missingId;
      }

      id = R.id.textVacationLeft;
      TextView textVacationLeft = ViewBindings.findChildViewById(rootView, id);
      if (textVacationLeft == null) {
        break missingId;
      }

      id = R.id.textVacationPeriod;
      TextView textVacationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textVacationPeriod == null) {
        break missingId;
      }

      id = R.id.textVacationPlanned;
      TextView textVacationPlanned = ViewBindings.findChildViewById(rootView, id);
      if (textVacationPlanned == null) {
        break missingId;
      }

      id = R.id.vacationConsumedContainer;
      LinearLayout vacationConsumedContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacationConsumedContainer == null) {
        break missingId;
      }

      id = R.id.vacationLeftContainer;
      LinearLayout vacationLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacationLeftContainer == null) {
        break missingId;
      }

      id = R.id.vacationPlannedContainer;
      LinearLayout vacationPlannedContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacationPlannedContainer == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new VacationAccountDetailContainerBinding((ConstraintLayout) rootView, infoIcon,
          infoText, infoTextLayout, textOpenRequests, textVacationAccount, textVacationConsumed,
          textVacationLeft, textVacationPeriod, textVacationPlanned, vacationConsumedContainer,
          vacationLeftContainer, vacationPlannedContainer);
    }
    // getResourceName returns the qualified form, for example com.fenverex.timr.terminal:id/infoText
    // when infoText is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a mismatched layout fail at bind time rather than
    // later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * inflate gets parent so it can supply layout parameters, and attaching is done separately by
   * addView. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  public static VacationAccountDetailContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vacation_account_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }
}
