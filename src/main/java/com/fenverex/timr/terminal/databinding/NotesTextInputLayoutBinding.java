/*
 * Binds the notes input layout, whose TextInputLayout root holds a recent-notes button, a notes
 * edit text and a QR-scanner image. Only bind is offered, so the view tree must be inflated
 * elsewhere and passed in. bind searches the three children in a fixed order and builds the holder
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverex.timr.terminal.R;

public final class NotesTextInputLayoutBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final Button buttonRecentNotes;

  @NonNull
  public final TextInputEditText editTextNotes;

  @NonNull
  public final ImageView imageViewQrScanner;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private NotesTextInputLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull Button buttonRecentNotes, @NonNull TextInputEditText editTextNotes,
      @NonNull ImageView imageViewQrScanner) {
    this.rootView = rootView;
    this.buttonRecentNotes = buttonRecentNotes;
    this.editTextNotes = editTextNotes;
    this.imageViewQrScanner = imageViewQrScanner;
  }

  @NonNull
  public static NotesTextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first, so if several views are missing only button_recent_notes is
      // reported.
      id = R.id.button_recent_notes;
      Button buttonRecentNotes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentNotes == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      // bind casts to the Material TextInputEditText class; the layout must declare that class
      // under this id or the cast throws.
      TextInputEditText editTextNotes = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.imageViewQrScanner;
      ImageView imageViewQrScanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrScanner == null) {
        break missingId;
      }

      // The root must be a TextInputLayout; the cast runs only after all three children are found.
      return new NotesTextInputLayoutBinding((TextInputLayout) rootView, buttonRecentNotes,
          editTextNotes, imageViewQrScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
