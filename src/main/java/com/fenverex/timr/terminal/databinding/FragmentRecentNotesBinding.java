/*
 * Binds the recent notes layout: a root RelativeLayout holding an included app bar, two
 * RecyclerViews and two header TextViews. inflate builds the views and hands the root to bind,
 * which resolves the five child ids in order, wraps the included app bar in its own binding, and
 * passes the root twice to the private constructor, once as root and once as the
 * recyclerViewRecentNotes field.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.timr.terminal.R;

public final class FragmentRecentNotesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerViewGeneral;

  /**
   * Holds the root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout recyclerViewRecentNotes;

  @NonNull
  public final RecyclerView recyclerViewSpecific;

  @NonNull
  public final TextView textHeaderGeneral;

  @NonNull
  public final TextView textHeaderSpecific;

  private FragmentRecentNotesBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView recyclerViewGeneral,
      @NonNull RelativeLayout recyclerViewRecentNotes,
      @NonNull RecyclerView recyclerViewSpecific, @NonNull TextView textHeaderGeneral,
      @NonNull TextView textHeaderSpecific) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerViewGeneral = recyclerViewGeneral;
    this.recyclerViewRecentNotes = recyclerViewRecentNotes;
    this.recyclerViewSpecific = recyclerViewSpecific;
    this.textHeaderGeneral = textHeaderGeneral;
    this.textHeaderSpecific = textHeaderSpecific;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, comes back; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentNotesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is an included layout: found as a plain View, then bound by AppBarBinding.bind
      // straight away, so a failure inside it surfaces before recycler_view_general is checked.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding bindappBar = AppBarBinding.bind(appBar);

      id = R.id.recycler_view_general;
      RecyclerView recyclerViewGeneral = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGeneral == null) {
        break missingId;
      }

      // The root view itself carries the recycler_view_recent_notes id.
      RelativeLayout recyclerViewRecentNotes = (RelativeLayout) rootView;

      id = R.id.recycler_view_specific;
      RecyclerView recyclerViewSpecific = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpecific == null) {
        break missingId;
      }

      id = R.id.text_header_general;
      TextView textHeaderGeneral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderGeneral == null) {
        break missingId;
      }

      id = R.id.text_header_specific;
      TextView textHeaderSpecific = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSpecific == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout for both the root and recyclerViewRecentNotes;
      // findChildViewById searches only descendants, which is why the root's own id is not looked
      // up like the others.
      return new FragmentRecentNotesBinding((RelativeLayout) rootView, bindappBar,
          recyclerViewGeneral, recyclerViewRecentNotes, recyclerViewSpecific, textHeaderGeneral,
          textHeaderSpecific);
    }
    // Reached only by a break; id still holds the last id tried, for example
    // R.id.text_header_specific if only that header is absent, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
