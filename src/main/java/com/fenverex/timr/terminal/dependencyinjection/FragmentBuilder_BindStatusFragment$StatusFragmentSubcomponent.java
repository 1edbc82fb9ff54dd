/*
 * Declares the Dagger Android injector subcomponent for StatusFragment. It extends raw
 * AndroidInjector, and only the Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.status.StatusFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindStatusFragment {
  public interface StatusFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<StatusFragment> {}
  }
}
