/*
 * Declares the Dagger Android injector subcomponent for AbsenceListFragment. The subcomponent
 * extends raw AndroidInjector, while only its Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindAbsenceListFragment {
  public interface AbsenceListFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<AbsenceListFragment> {}
  }
}
