/*
 * Holds typed references to the reports screen: its toolbar, the tabs, the previous and next
 * buttons around the date-range text, and the container that hosts the chosen report fragment.
 * inflate creates the tree from the layout and passes the root to bind. bind resolves all eight
 * child views in a fixed order and builds the instance only when each one exists; otherwise it
 * throws, naming the first missing ID. Every field is final, so each binding refers to one view
 * tree for its whole life.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.HeaderTextSizeAwareTabLayout;

public final class FragmentReportsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrevious;

  /**
   * Holds the container view only; whatever fragment is shown inside it is managed elsewhere, not
   * by this binding.
   */
  @NonNull
  public final FragmentContainerView reportFragmentContainer;

  /**
   * The declared type is the app's own tab layout subclass, so the view with this ID in the layout
   * must be that class for the generic lookup to return it.
   */
  @NonNull
  public final HeaderTextSizeAwareTabLayout tabLayout;

  @NonNull
  public final TextView textDateRange;

  @NonNull
  public final ConstraintLayout timeRangeLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters come in the same order bind resolves them; the constructor is private, so instances
   * come only from bind or inflate.
   */
  private FragmentReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton buttonNext,
      @NonNull ImageButton buttonPrevious, @NonNull FragmentContainerView reportFragmentContainer,
      @NonNull HeaderTextSizeAwareTabLayout tabLayout, @NonNull TextView textDateRange,
      @NonNull ConstraintLayout timeRangeLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.reportFragmentContainer = reportFragmentContainer;
    this.tabLayout = tabLayout;
    this.textDateRange = textDateRange;
    this.timeRangeLayout = timeRangeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit path; because id is assigned
    // before each search, it names the view that was missing when the block is left.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      ImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.reportFragmentContainer;
      FragmentContainerView reportFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      HeaderTextSizeAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_date_range;
      TextView textDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textDateRange == null) {
        break missingId;
      }

      id = R.id.time_range_layout;
      // timeRangeLayout is a nested ConstraintLayout found by ID, separate from the root that is
      // cast below.
      ConstraintLayout timeRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentReportsBinding((ConstraintLayout) rootView, appBarLayout, buttonNext,
          buttonPrevious, reportFragmentContainer, tabLayout, textDateRange, timeRangeLayout,
          toolbar);
    }
    // Example: if button_previous is absent, the first two lookups pass, id stays
    // R.id.button_previous, and the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
