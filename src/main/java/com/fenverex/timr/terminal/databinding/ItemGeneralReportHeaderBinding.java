/*
 * Binds the header card of a general report: a MaterialCardView root holding a PieChart, a
 * constraint Group, two indicator views each with a label and a value text, and a total label and
 * text. bind resolves the ten ids in order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class ItemGeneralReportHeaderBinding {
  /**
   * The root is a MaterialCardView, so bind's final cast throws ClassCastException for any other
   * root type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final PieChart chart;

  /**
   * A ConstraintLayout Group: changing its visibility is applied to the views it references in the
   * layout, while it is found by id like any other view.
   */
  @NonNull
  public final Group groupExtendedHeader;

  /**
   * Typed as a plain View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View imageviewSubsum1;

  @NonNull
  public final View imageviewSubsum2;

  @NonNull
  public final TextView textviewSubsum1Label;

  @NonNull
  public final TextView textviewSubsum1Value;

  @NonNull
  public final TextView textviewSubsum2Label;

  @NonNull
  public final TextView textviewSubsum2Value;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalText;

  private ItemGeneralReportHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull PieChart chart, @NonNull Group groupExtendedHeader,
      @NonNull View imageviewSubsum1, @NonNull View imageviewSubsum2,
      @NonNull TextView textviewSubsum1Label, @NonNull TextView textviewSubsum1Value,
      @NonNull TextView textviewSubsum2Label, @NonNull TextView textviewSubsum2Value,
      @NonNull TextView totalLabel, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.chart = chart;
    this.groupExtendedHeader = groupExtendedHeader;
    this.imageviewSubsum1 = imageviewSubsum1;
    this.imageviewSubsum2 = imageviewSubsum2;
    this.textviewSubsum1Label = textviewSubsum1Label;
    this.textviewSubsum1Value = textviewSubsum1Value;
    this.textviewSubsum2Label = textviewSubsum2Label;
    this.textviewSubsum2Value = textviewSubsum2Value;
    this.totalLabel = totalLabel;
    this.totalText = totalText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. The root is added to it afterwards,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_general_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was missing, and no
    // later lookups run.
    missingId: {
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The Group gets the same null check as a visible view, so a layout without it makes bind
      // fail.
      id = R.id.groupExtendedHeader;
      Group groupExtendedHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupExtendedHeader == null) {
        break missingId;
      }

      id = R.id.imageviewSubsum1;
      View imageviewSubsum1 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSubsum1 == null) {
        break missingId;
      }

      id = R.id.imageviewSubsum2;
      View imageviewSubsum2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSubsum2 == null) {
        break missingId;
      }

      id = R.id.textviewSubsum1Label;
      TextView textviewSubsum1Label = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubsum1Label == null) {
        break missingId;
      }

      id = R.id.textviewSubsum1Value;
      TextView textviewSubsum1Value = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubsum1Value == null) {
        break missingId;
      }

      id = R.id.textviewSubsum2Label;
      TextView textviewSubsum2Label = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubsum2Label == null) {
        break missingId;
      }

      id = R.id.textviewSubsum2Value;
      TextView textviewSubsum2Value = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubsum2Value == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all ten lookups have succeeded.
      return new ItemGeneralReportHeaderBinding((MaterialCardView) rootView, chart,
          groupExtendedHeader, imageviewSubsum1, imageviewSubsum2, textviewSubsum1Label,
          textviewSubsum1Value, textviewSubsum2Label, textviewSubsum2Value, totalLabel, totalText);
    }
    // getResourceName gives the full resource name of the id left by the break, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
