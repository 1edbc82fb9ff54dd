/*
 * Exposes the views of the working_time_chart_view layout: three pie charts, three text views and
 * one container. inflate creates the tree and passes it to bind. bind checks each id and only then
 * builds the instance, so every field of a returned object is set.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.fenverex.timr.terminal.R;

public final class WorkingTimeChartViewBinding {
  /**
   * The root is typed as a LinearLayout because bind casts the given view to that class before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The day, week and month charts use three separate ids, so each field refers to its own chart
   * view.
   */
  @NonNull
  public final PieChart chartDay;

  @NonNull
  public final PieChart chartMonth;

  @NonNull
  public final PieChart chartWeek;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewWeek;

  @NonNull
  public final ConstraintLayout timeAccountContainer;

  /**
   * The constructor is private, so instances come only from bind, which checks each reference
   * first.
   */
  private WorkingTimeChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart chartDay, @NonNull PieChart chartMonth, @NonNull PieChart chartWeek,
      @NonNull TextView textViewDay, @NonNull TextView textViewMonth, @NonNull TextView textViewWeek,
      @NonNull ConstraintLayout timeAccountContainer) {
    this.rootView = rootView;
    this.chartDay = chartDay;
    this.chartMonth = chartMonth;
    this.chartWeek = chartWeek;
    this.textViewDay = textViewDay;
    this.textViewMonth = textViewMonth;
    this.textViewWeek = textViewWeek;
    this.timeAccountContainer = timeAccountContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingTimeChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when asked. Passing true with a
    // null parent would fail on the addView call.
    View root = inflater.inflate(R.layout.working_time_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks the charts first, then the text views, then the container, and reports only the
   * first absent id.
   */
  @NonNull
  public static WorkingTimeChartViewBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and goes straight to the exception below. At that point id
    // still holds the last lookup that was tried.
    missingId: {
      id = R.id.chart_day;
      // If a view with this id exists but is not a PieChart, the cast throws ClassCastException
      // instead of taking the missingId path.
      PieChart chartDay = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartDay == null) {
        break missingId;
      }

      id = R.id.chart_month;
      PieChart chartMonth = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartMonth == null) {
        break missingId;
      }

      id = R.id.chart_week;
      PieChart chartWeek = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartWeek == null) {
        break missingId;
      }

      id = R.id.text_view_day;
      TextView textViewDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.text_view_month;
      TextView textViewMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.text_view_week;
      TextView textViewWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeek == null) {
        break missingId;
      }

      id = R.id.time_account_container;
      ConstraintLayout timeAccountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeAccountContainer == null) {
        break missingId;
      }

      // The root cast means this binding accepts only a layout whose top view is a LinearLayout.
      return new WorkingTimeChartViewBinding((LinearLayout) rootView, chartDay, chartMonth,
          chartWeek, textViewDay, textViewMonth, textViewWeek, timeAccountContainer);
    }
    // This names the failing id as package:type/entry text. For example, a missing chart_week
    // gives a message that ends in ":id/chart_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
