/*
 * Binds the payroll preview layout: an included app bar, a PDFView, a progress bar, a LinearLayout
 * and a NoContentView for loading errors, and a card with a label, a date text and a nested
 * ConstraintLayout, plus a primary action button. inflate creates the tree detached, adds it to
 * parent if asked, and calls bind. bind resolves ten ids in order and fails with a
 * NullPointerException naming the first absent id. Otherwise it wraps the app bar in AppBarBinding
 * and stores every view, with the root cast to ConstraintLayout.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.NoContentView;

public final class FragmentPayrollPreviewBinding {
  /**
   * bind casts the bound root to this type, so inflating any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the app bar's own children are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialCardView detailsContainer;

  @NonNull
  public final TextView detailsLabel;

  /**
   * A ConstraintLayout found by id below the root. It is a separate view from rootView even though
   * both share the type.
   */
  @NonNull
  public final ConstraintLayout dueDateSelectionLayout;

  @NonNull
  public final NoContentView payrollErrorMessage;

  @NonNull
  public final LinearLayout payrollLoadingError;

  @NonNull
  public final ProgressBar payrollPreviewProgressBar;

  /**
   * Only the reference is held here; nothing in this class loads a document into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textViewDate;

  private FragmentPayrollPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton buttonPrimaryAction,
      @NonNull MaterialCardView detailsContainer, @NonNull TextView detailsLabel,
      @NonNull ConstraintLayout dueDateSelectionLayout, @NonNull NoContentView payrollErrorMessage,
      @NonNull LinearLayout payrollLoadingError, @NonNull ProgressBar payrollPreviewProgressBar,
      @NonNull PDFView pdfView, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.detailsContainer = detailsContainer;
    this.detailsLabel = detailsLabel;
    this.dueDateSelectionLayout = dueDateSelectionLayout;
    this.payrollErrorMessage = payrollErrorMessage;
    this.payrollLoadingError = payrollLoadingError;
    this.payrollPreviewProgressBar = payrollPreviewProgressBar;
    this.pdfView = pdfView;
    this.textViewDate = textViewDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent with attachToParent false, so parent only supplies layout params and
   * the result is the layout root. Attaching happens by hand afterwards, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentPayrollPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payroll_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps to the throw with id still naming it. For example, a missing
    // payrollErrorMessage leaves id as R.id.payrollErrorMessage, and payrollLoadingError,
    // payrollPreviewProgressBar, pdfView and textViewDate are never searched.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before any other id is checked, so an exception from AppBarBinding.bind surfaces
      // ahead of every later missing view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.details_container;
      MaterialCardView detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.dueDateSelectionLayout;
      ConstraintLayout dueDateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueDateSelectionLayout == null) {
        break missingId;
      }

      id = R.id.payrollErrorMessage;
      NoContentView payrollErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (payrollErrorMessage == null) {
        break missingId;
      }

      id = R.id.payrollLoadingError;
      LinearLayout payrollLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (payrollLoadingError == null) {
        break missingId;
      }

      id = R.id.payrollPreviewProgressBar;
      ProgressBar payrollPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (payrollPreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentPayrollPreviewBinding((ConstraintLayout) rootView, binding_appBar,
          buttonPrimaryAction, detailsContainer, detailsLabel, dueDateSelectionLayout,
          payrollErrorMessage, payrollLoadingError, payrollPreviewProgressBar, pdfView,
          textViewDate);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
