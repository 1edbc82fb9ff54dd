/*
 * Binds the barcode_scanner_tasks_fragment layout, whose ConstraintLayout root holds a camera
 * PreviewView, its card and label, a scan container and a RecyclerView. inflate builds the tree
 * and passes its root to bind. bind casts the root first, then looks up the five required children
 * by ID and builds the binding only if all are found. The constraintLayout field and getRoot
 * return the same object.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;

public final class BarcodeScannerTasksFragmentBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerViewScannedTasks;

  public final ConstraintLayout scanContainer;

  public final TextView scanNowLabel;

  public final PreviewView scanView;

  public final MaterialCardView scanViewCard;

  private BarcodeScannerTasksFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, RecyclerView recyclerViewScannedTasks,
      ConstraintLayout scanContainer, TextView scanNowLabel,
      PreviewView scanView, MaterialCardView scanViewCard) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerViewScannedTasks = recyclerViewScannedTasks;
    this.scanContainer = scanContainer;
    this.scanNowLabel = scanNowLabel;
    this.scanView = scanView;
    this.scanViewCard = scanViewCard;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BarcodeScannerTasksFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the ConstraintLayout root, not parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_scanner_tasks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarcodeScannerTasksFragmentBinding bind(View rootView) {
    // The root view itself is exposed as constraintLayout
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // Because the cast above comes first, a root that is not a ConstraintLayout fails with a
    // ClassCastException before any child is searched, unlike the other bindings, which cast last.
    int id;
    missingId: {
      // Lookups start with the RecyclerView. The root is not looked up by ID, since
      // findChildViewById searches only below it.
      id = R.id.recycler_view_scanned_tasks;
      RecyclerView recyclerViewScannedTasks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScannedTasks == null) {
        break missingId;
      }

      id = R.id.scan_container;
      ConstraintLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.scan_now_label;
      TextView scanNowLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanNowLabel == null) {
        break missingId;
      }

      id = R.id.scan_view;
      PreviewView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.scan_view_card;
      MaterialCardView scanViewCard = ViewBindings.findChildViewById(rootView, id);
      if (scanViewCard == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the object already held in constraintLayout, so both
      // constructor arguments refer to one view.
      return new BarcodeScannerTasksFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          recyclerViewScannedTasks, scanContainer, scanNowLabel, scanView, scanViewCard);
    }
    // When a child is missing, id still holds the ID of the failed lookup; for example, for
    // R.id.scan_view the message ends with id/scan_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
