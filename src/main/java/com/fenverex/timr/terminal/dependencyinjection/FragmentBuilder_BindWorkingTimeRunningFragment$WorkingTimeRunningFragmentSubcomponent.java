/*
 * Declares the injector for WorkingTimeRunningFragment, whose factory is keyed on that fragment
 * type by dagger.android.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeRunningFragment {
  public interface WorkingTimeRunningFragmentSubcomponent extends AndroidInjector {
    /**
     * The factory is typed on WorkingTimeRunningFragment and returns the injector for a given
     * instance.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeRunningFragment> {}
  }
}
