/*
 * Declares the Dagger Android injector subcomponent for LocationBasedTasksFragment. The
 * subcomponent extends raw AndroidInjector, and only the Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindLocationBasedTasksFragment {
  public interface LocationBasedTasksFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<LocationBasedTasksFragment> {}
  }
}
