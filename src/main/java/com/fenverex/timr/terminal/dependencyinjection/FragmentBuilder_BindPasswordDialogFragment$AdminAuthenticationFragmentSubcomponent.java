/*
 * Declares the Dagger Android injector subcomponent for AdminAuthenticationFragment. It extends
 * raw AndroidInjector, while its Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindPasswordDialogFragment {
  public interface AdminAuthenticationFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<AdminAuthenticationFragment> {}
  }
}
