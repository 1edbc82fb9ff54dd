/*
 * Declares the injector for WorkingTimeStartFragment, whose factory dagger.android looks up by
 * that fragment type.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeStartFragment {
  public interface WorkingTimeStartFragmentSubcomponent extends AndroidInjector {
    /**
     * The factory is typed on WorkingTimeStartFragment and returns an injector for the supplied
     * instance.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeStartFragment> {}
  }
}
