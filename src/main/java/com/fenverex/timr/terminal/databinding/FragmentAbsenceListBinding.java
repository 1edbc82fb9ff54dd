/*
 * Binds the absence list layout: a progress bar, a RecyclerView, a SwipeRefreshLayout, a
 * NoContentView, a header TextView and a VacationAccountDetailView, plus the included app bar
 * wrapped in its own AppBarBinding. inflate builds the tree detached, optionally attaches it, then
 * calls bind. bind resolves seven ids in order and throws a NullPointerException naming the first
 * one absent. The root must be a RelativeLayout, because bind casts it before constructing.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.NoContentView;
import com.fenverex.timr.terminal.ui.reporting.timeaccount.VacationAccountDetailView;

public final class FragmentAbsenceListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar absenceListProgressBar;

  /**
   * A nested binding, not a view, so the app bar's children are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final VacationAccountDetailView vacationAccountHeader;

  private FragmentAbsenceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar absenceListProgressBar, @NonNull AppBarBinding appBar,
      @NonNull TextView headerTitle, @NonNull RecyclerView listView,
      @NonNull NoContentView noContentView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull VacationAccountDetailView vacationAccountHeader) {
    this.rootView = rootView;
    this.absenceListProgressBar = absenceListProgressBar;
    this.appBar = appBar;
    this.headerTitle = headerTitle;
    this.listView = listView;
    this.noContentView = noContentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vacationAccountHeader = vacationAccountHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent together with false keeps the returned view the layout root, while still
   * letting parent supply layout params. Attaching is done by hand afterwards, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FragmentAbsenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_absence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsenceListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, a missing
    // list_view leaves id as R.id.list_view, and no view from no_content_view onward is searched.
    missingId: {
      id = R.id.absence_list_progress_bar;
      ProgressBar absenceListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (absenceListProgressBar == null) {
        break missingId;
      }

      // The app bar is found as a plain View, so its absence is reported under R.id.app_bar like
      // any other id.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any exception AppBarBinding.bind raises propagates before headerTitle and the later ids
      // are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vacationAccountHeader;
      VacationAccountDetailView vacationAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (vacationAccountHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentAbsenceListBinding((RelativeLayout) rootView, absenceListProgressBar,
          binding_appBar, headerTitle, listView, noContentView, swipeRefreshLayout,
          vacationAccountHeader);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
