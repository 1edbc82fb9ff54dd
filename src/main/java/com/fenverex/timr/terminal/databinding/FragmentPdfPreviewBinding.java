/*
 * Binds the PDF preview layout, which holds only an included app bar and a PDFView. inflate builds
 * the tree detached, attaches it to parent if asked, and calls bind. bind finds app_bar and wraps
 * it with AppBarBinding.bind, then finds pdfView. It throws a NullPointerException naming
 * whichever id is missing first.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenverex.timr.terminal.R;

public final class FragmentPdfPreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final PDFView pdfView;

  private FragmentPdfPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pdfView = pdfView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If app_bar is missing, id stays R.id.app_bar and pdfView is never searched. If only pdfView
    // is missing, id is R.id.pdfView.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPdfPreviewBinding((ConstraintLayout) rootView, binding_appBar, pdfView);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
