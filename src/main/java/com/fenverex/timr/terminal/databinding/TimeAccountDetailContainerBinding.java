/*
 * Binds the time account detail layout, a ConstraintLayout root, to sixteen typed child views.
 * They are a Chip for an error count, an info icon with its text and container, label, value and
 * container views for the current period, last period and total, a Group and label for possible
 * errors, and an account label. inflate creates the layout under an optional parent and hands the
 * root to bind. bind resolves the children in alphabetical order of field name, stops at the first
 * absent id and reports it by resource name. Otherwise it stores all sixteen references in the
 * final fields of a new instance.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.chip.Chip;
import com.fenverex.timr.terminal.R;

public final class TimeAccountDetailContainerBinding {
  /**
   * The same view bind received; this class declares no getRoot, so it is not reachable from
   * outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chip is a TextView subclass, but the view with this id must really be a Chip, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Chip errorCountText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout infoTextLayout;

  @NonNull
  public final TextView labelCurrentPeriod;

  @NonNull
  public final TextView labelLastPeriod;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final LinearLayout layoutCurrentPeriod;

  @NonNull
  public final LinearLayout layoutLastPeriod;

  @NonNull
  public final LinearLayout layoutTotal;

  /**
   * A Group only toggles the visibility of the views it references inside the ConstraintLayout,
   * yet it is still a child found by id and must be present for bind to succeed.
   */
  @NonNull
  public final Group possibleErrorsGroup;

  @NonNull
  public final TextView possibleErrorsLabel;

  @NonNull
  public final TextView textCurrentPeriod;

  @NonNull
  public final TextView textLastPeriod;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView timeAccountLabel;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found
   * non-null.
   */
  private TimeAccountDetailContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip errorCountText, @NonNull ImageView infoIcon, @NonNull TextView infoText,
      @NonNull LinearLayout infoTextLayout, @NonNull TextView labelCurrentPeriod,
      @NonNull TextView labelLastPeriod, @NonNull TextView labelTotal,
      @NonNull LinearLayout layoutCurrentPeriod, @NonNull LinearLayout layoutLastPeriod,
      @NonNull LinearLayout layoutTotal, @NonNull Group possibleErrorsGroup,
      @NonNull TextView possibleErrorsLabel, @NonNull TextView textCurrentPeriod,
      @NonNull TextView textLastPeriod, @NonNull TextView textTotal,
      @NonNull TextView timeAccountLabel) {
    this.rootView = rootView;
    this.errorCountText = errorCountText;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoTextLayout = infoTextLayout;
    this.labelCurrentPeriod = labelCurrentPeriod;
    this.labelLastPeriod = labelLastPeriod;
    this.labelTotal = labelTotal;
    this.layoutCurrentPeriod = layoutCurrentPeriod;
    this.layoutLastPeriod = layoutLastPeriod;
    this.layoutTotal = layoutTotal;
    this.possibleErrorsGroup = possibleErrorsGroup;
    this.possibleErrorsLabel = possibleErrorsLabel;
    this.textCurrentPeriod = textCurrentPeriod;
    this.textLastPeriod = textLastPeriod;
    this.textTotal = textTotal;
    this.timeAccountLabel = timeAccountLabel;
  }

  /**
   * With attachToParent false, a given parent only supplies the root's layout parameters. With
   * true, the root is added manually, and a null parent then throws NullPointerException at
   * addView.
   */
  @NonNull
  public static TimeAccountDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_account_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, so a failing bind leaves an already attached root in the
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent child, and ClassCastException if the root is
   * not a ConstraintLayout or a found child does not match its field type.
   */
  @NonNull
  public static TimeAccountDetailContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The label and the later String share the name missingId legally, since labels and variables
    // live in different namespaces. Each break follows an assignment to id, which is what makes id
    // definitely assigned after the block.
    missingId: {
      id = R.id.errorCountText;
      Chip errorCountText = ViewBindings.findChildViewById(rootView, id);
      if (errorCountText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Example: in a layout with errorCountText and infoIcon but no infoText, the first two
      // lookups succeed and id becomes R.id.infoText. The lookup then returns null, and the break
      // carries that id to the error message.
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

      id = R.id.labelCurrentPeriod;
      TextView labelCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.labelLastPeriod;
      TextView labelLastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (labelLastPeriod == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPeriod;
      LinearLayout layoutCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.layoutLastPeriod;
      LinearLayout layoutLastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPeriod == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      // Order of lookups only decides which id is reported when several are absent; only the first
      // absent one in this sequence is named.
      id = R.id.possibleErrorsGroup;
      Group possibleErrorsGroup = ViewBindings.findChildViewById(rootView, id);
      if (possibleErrorsGroup == null) {
        break missingId;
      }

      id = R.id.possibleErrorsLabel;
      TextView possibleErrorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (possibleErrorsLabel == null) {
        break missingId;
      }

      id = R.id.textCurrentPeriod;
      TextView textCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.textLastPeriod;
      TextView textLastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textLastPeriod == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.timeAccountLabel;
      TextView timeAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeAccountLabel == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast is the last step that can
      // fail.
      return new TimeAccountDetailContainerBinding((ConstraintLayout) rootView, errorCountText,
          infoIcon, infoText, infoTextLayout, labelCurrentPeriod, labelLastPeriod, labelTotal,
          layoutCurrentPeriod, layoutLastPeriod, layoutTotal, possibleErrorsGroup,
          possibleErrorsLabel, textCurrentPeriod, textLastPeriod, textTotal, timeAccountLabel);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
