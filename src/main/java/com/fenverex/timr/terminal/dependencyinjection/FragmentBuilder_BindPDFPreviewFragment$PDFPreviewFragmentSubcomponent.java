/*
 * Declares the Dagger Android injector subcomponent for PDFPreviewFragment. Both the injector and
 * its Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.PDFPreviewFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindPDFPreviewFragment {
  public interface PDFPreviewFragmentSubcomponent extends AndroidInjector<PDFPreviewFragment> {
    interface Factory extends AndroidInjector.Factory<PDFPreviewFragment> {}
  }
}
