/*
 * Gives typed access to the task budget layout: two LinearLayout bars, a chart container, a
 * progress bar and four TextViews, plus the root itself exposed as budgetContainer. inflate
 * creates the layout under an optional parent and delegates to bind. bind looks up the eight
 * children by id in order and throws on the first absent one. budgetContainer needs no lookup, so
 * it can never be the cause of the missing-view error. The class declares no getRoot, so
 * budgetContainer is the public handle on the root.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class TaskBudgetBinding {
  /**
   * Same object as budgetContainer; kept here only as a private reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout budgetBar1;

  @NonNull
  public final LinearLayout budgetBar2;

  @NonNull
  public final ConstraintLayout budgetContainer;

  @NonNull
  public final LinearLayout chartBudgetContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView labelPlanned;

  @NonNull
  public final TextView labelRemaining;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBudget;

  /**
   * Private; only bind constructs instances, after all eight lookups have succeeded.
   */
  private TaskBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout budgetBar1,
      @NonNull LinearLayout budgetBar2, @NonNull ConstraintLayout budgetContainer,
      @NonNull LinearLayout chartBudgetContainer, @NonNull TextView errorMessage,
      @NonNull TextView labelPlanned, @NonNull TextView labelRemaining,
      @NonNull ProgressBar progressBar, @NonNull TextView textBudget) {
    this.rootView = rootView;
    this.budgetBar1 = budgetBar1;
    this.budgetBar2 = budgetBar2;
    this.budgetContainer = budgetContainer;
    this.chartBudgetContainer = chartBudgetContainer;
    this.errorMessage = errorMessage;
    this.labelPlanned = labelPlanned;
    this.labelRemaining = labelRemaining;
    this.progressBar = progressBar;
    this.textBudget = textBudget;
  }

  /**
   * The parent, if given, is used only for the root's layout parameters during inflation. The root
   * is attached afterwards when attachToParent is true, and a null parent then fails at addView.
   */
  @NonNull
  public static TaskBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added stays in the parent.
    return bind(root);
  }

  @NonNull
  public static TaskBudgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.budgetBar1;
      LinearLayout budgetBar1 = ViewBindings.findChildViewById(rootView, id);
      if (budgetBar1 == null) {
        break missingId;
      }

      id = R.id.budgetBar2;
      LinearLayout budgetBar2 = ViewBindings.findChildViewById(rootView, id);
      if (budgetBar2 == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout budgetContainer = (ConstraintLayout) rootView;

      // The root step assigns no id, but nothing can break between it and this line. The id
      // reported on failure therefore always matches the lookup that failed.
      id = R.id.chartBudgetContainer;
      LinearLayout chartBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartBudgetContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.labelPlanned;
      TextView labelPlanned = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanned == null) {
        break missingId;
      }

      id = R.id.labelRemaining;
      TextView labelRemaining = ViewBindings.findChildViewById(rootView, id);
      if (labelRemaining == null) {
        break missingId;
      }

      // This layout uses the id progressBar, while the vacation layout binding uses progress_bar;
      // each binding must match its own layout's id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textBudget;
      TextView textBudget = ViewBindings.findChildViewById(rootView, id);
      if (textBudget == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for budgetContainer and once here, so
      // both fields hold the same object.
      return new TaskBudgetBinding((ConstraintLayout) rootView, budgetBar1, budgetBar2,
          budgetContainer, chartBudgetContainer, errorMessage, labelPlanned, labelRemaining,
          progressBar, textBudget);
    }
    // id holds the last id tried; getResourceName converts it into the readable name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
