/*
 * Binds a ConstraintLayout dialog body that holds a message text, a progress bar and a text view
 * for unsynced records. The one-argument inflate builds the layout with no parent, and the
 * three-argument one can add it to a given parent. Both end in bind, which finds the three
 * children in order and throws a NullPointerException naming the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.timr.terminal.R;

public final class DialogLogoutUnsyncedRecordsBinding {
  private final ConstraintLayout rootView;

  public final TextView dialogText;

  public final ProgressBar progressBar2;

  public final TextView textUnsyncedRecords;

  private DialogLogoutUnsyncedRecordsBinding(ConstraintLayout rootView,
      TextView dialogText, ProgressBar progressBar2,
      TextView textUnsyncedRecords) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.progressBar2 = progressBar2;
    this.textUnsyncedRecords = textUnsyncedRecords;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * and nothing is attached.
   */
  public static DialogLogoutUnsyncedRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLogoutUnsyncedRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the return value is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_logout_unsynced_records, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLogoutUnsyncedRecordsBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // Looked up after the message text; if both are absent, the message text is the one
      // reported.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.text_unsynced_records;
      TextView textUnsyncedRecords = ViewBindings.findChildViewById(rootView, id);
      if (textUnsyncedRecords == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children were found.
      return new DialogLogoutUnsyncedRecordsBinding((ConstraintLayout) rootView, dialogText,
          progressBar2, textUnsyncedRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
