/*
 * Declares the injector type for ValidationActionDialogFragment and the factory that
 * dagger.android uses to inject that fragment's members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindValidationActionDialogFragment {
  public interface ValidationActionDialogFragmentSubcomponent extends AndroidInjector<ValidationActionDialogFragment> {
    /**
     * create receives the fragment instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<ValidationActionDialogFragment> {}
  }
}
