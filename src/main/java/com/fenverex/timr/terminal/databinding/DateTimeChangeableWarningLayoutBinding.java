/*
 * Wraps a MaterialCardView that holds a warning text view. bind is the only way to build an
 * instance and needs a view that has already been inflated. It finds the text view by id and
 * throws a NullPointerException naming it when it is absent.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class DateTimeChangeableWarningLayoutBinding {
  private final MaterialCardView rootView;

  public final TextView warningTextView;

  private DateTimeChangeableWarningLayoutBinding(MaterialCardView rootView,
      TextView warningTextView) {
    this.rootView = rootView;
    this.warningTextView = warningTextView;
  }

  /**
   * Returns the card itself, which is the view that was passed to bind, after the cast.
   */
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DateTimeChangeableWarningLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a MaterialCardView.
      return new DateTimeChangeableWarningLayoutBinding((MaterialCardView) rootView,
          warningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
