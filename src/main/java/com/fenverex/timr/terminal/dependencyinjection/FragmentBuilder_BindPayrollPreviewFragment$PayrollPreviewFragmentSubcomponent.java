/*
 * Declares the Dagger Android injector subcomponent for PayrollPreviewFragment. Both the injector
 * and its Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.PayrollPreviewFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindPayrollPreviewFragment {
  public interface PayrollPreviewFragmentSubcomponent extends AndroidInjector<PayrollPreviewFragment> {
    interface Factory extends AndroidInjector.Factory<PayrollPreviewFragment> {}
  }
}
