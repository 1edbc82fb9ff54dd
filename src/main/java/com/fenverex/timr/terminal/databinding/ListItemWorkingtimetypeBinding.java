/*
 * Binds the working-time-type list item: a ConstraintLayout root with a divider, two guidelines, a
 * checkmark image, name and description text views and a type indicator view. Two inflate
 * overloads build the layout from its resource and pass the root to bind; the shorter one supplies
 * no parent and never attaches. bind finds all seven children in a fixed order or throws a
 * NullPointerException naming the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fenverex.timr.terminal.R;

public final class ListItemWorkingtimetypeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is typeIndicatorView, because bind does not cast either one, so any
   * view class with that id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * The guidelines are bound and required like the other views; bind fails if either is absent.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewCheckmark;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View typeIndicatorView;

  private ListItemWorkingtimetypeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageViewCheckmark, @NonNull TextView textViewDescription,
      @NonNull TextView textViewName, @NonNull View typeIndicatorView) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageViewCheckmark = imageViewCheckmark;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
    this.typeIndicatorView = typeIndicatorView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching off, so the root gets no parent-derived layout
   * params, and the null parent is never dereferenced because addView is skipped.
   */
  @NonNull
  public static ListItemWorkingtimetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkingtimetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is left to the flag below so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.list_item_workingtimetype, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload never reaches this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkingtimetypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order decides which id is reported when several are missing; divider is checked
      // first.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageViewCheckmark;
      ImageView imageViewCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckmark == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.type_indicator_view;
      View typeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicatorView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ListItemWorkingtimetypeBinding((ConstraintLayout) rootView, divider,
          guidelineBottom, guidelineTop, imageViewCheckmark, textViewDescription, textViewName,
          typeIndicatorView);
    }
    // Example: if guideline_top is absent, divider and guideline_bottom are found, id stays
    // R.id.guideline_top, the remaining four are never searched, and the message names
    // guideline_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
