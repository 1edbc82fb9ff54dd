/*
 * Holds typed references to the nine required children of an already inflated vacation amount
 * layout whose root is a ConstraintLayout. The children are two MaterialCardView panels, a
 * ProgressBar, a ConstraintLayout Group and five TextViews. bind is the only entry point: it looks
 * up each child under the given root in declaration order. It turns the first absent id into a
 * NullPointerException; otherwise it wraps the found views in a new instance with final fields.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class RequiredVacationAmountLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView noVacationAccountInfoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group vacationAmountDetailsGroup;

  @NonNull
  public final TextView vacationLeftAmount;

  @NonNull
  public final TextView vacationLeftLabel;

  @NonNull
  public final TextView vacationRequiredAmount;

  @NonNull
  public final TextView vacationRequiredLabel;

  @NonNull
  public final MaterialCardView warningLayout;

  @NonNull
  public final TextView warningTextView;

  /**
   * Private, so every instance comes from bind with all nine views already found.
   */
  private RequiredVacationAmountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView noVacationAccountInfoLayout, @NonNull ProgressBar progressBar,
      @NonNull Group vacationAmountDetailsGroup, @NonNull TextView vacationLeftAmount,
      @NonNull TextView vacationLeftLabel, @NonNull TextView vacationRequiredAmount,
      @NonNull TextView vacationRequiredLabel, @NonNull MaterialCardView warningLayout,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.noVacationAccountInfoLayout = noVacationAccountInfoLayout;
    this.progressBar = progressBar;
    this.vacationAmountDetailsGroup = vacationAmountDetailsGroup;
    this.vacationLeftAmount = vacationLeftAmount;
    this.vacationLeftLabel = vacationLeftLabel;
    this.vacationRequiredAmount = vacationRequiredAmount;
    this.vacationRequiredLabel = vacationRequiredLabel;
    this.warningLayout = warningLayout;
    this.warningTextView = warningTextView;
  }

  /**
   * Returns the root that bind was given, cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Besides the missing-view NullPointerException, a ClassCastException results if the root is not
   * a ConstraintLayout or a child has an unexpected type.
   */
  @NonNull
  public static RequiredVacationAmountLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.noVacationAccountInfoLayout;
      MaterialCardView noVacationAccountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVacationAccountInfoLayout == null) {
        break missingId;
      }

      // The resource id here is progress_bar with an underscore, while the field is progressBar.
      // Renaming the id in the layout without updating this line makes the lookup return null and
      // bind throw.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vacationAmountDetailsGroup;
      // A Group is a ConstraintLayout helper, yet it is found by id like any other child, so it
      // must be present in the layout for bind to succeed.
      Group vacationAmountDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vacationAmountDetailsGroup == null) {
        break missingId;
      }

      id = R.id.vacationLeftAmount;
      TextView vacationLeftAmount = ViewBindings.findChildViewById(rootView, id);
      if (vacationLeftAmount == null) {
        break missingId;
      }

      id = R.id.vacationLeftLabel;
      TextView vacationLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (vacationLeftLabel == null) {
        break missingId;
      }

      id = R.id.vacationRequiredAmount;
      TextView vacationRequiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (vacationRequiredAmount == null) {
        break missingId;
      }

      id = R.id.vacationRequiredLabel;
      TextView vacationRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (vacationRequiredLabel == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      MaterialCardView warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // All nine lookups succeeded; only the root cast can still fail here.
      return new RequiredVacationAmountLayoutBinding((ConstraintLayout) rootView,
          noVacationAccountInfoLayout, progressBar, vacationAmountDetailsGroup, vacationLeftAmount,
          vacationLeftLabel, vacationRequiredAmount, vacationRequiredLabel, warningLayout,
          warningTextView);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into a readable name,
    // and it throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
