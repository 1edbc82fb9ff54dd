/*
 * Binds a LinearLayoutCompat dialog body that contains a single message text view. Both inflate
 * overloads end in bind, which finds that view by id and throws a NullPointerException naming it
 * if it is absent. Otherwise bind casts the root and stores both views.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenverex.timr.terminal.R;

public final class DialogLogoutUnsyncedRecordsConfirmBinding {
  private final LinearLayoutCompat rootView;

  public final TextView dialogText;

  private DialogLogoutUnsyncedRecordsConfirmBinding(LinearLayoutCompat rootView,
      TextView dialogText) {
    this.rootView = rootView;
    this.dialogText = dialogText;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout attributes that depend on a parent are
   * not resolved at inflation.
   */
  public static DialogLogoutUnsyncedRecordsConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLogoutUnsyncedRecordsConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the layout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_logout_unsynced_records_confirm, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLogoutUnsyncedRecordsConfirmBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new DialogLogoutUnsyncedRecordsConfirmBinding((LinearLayoutCompat) rootView,
          dialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
