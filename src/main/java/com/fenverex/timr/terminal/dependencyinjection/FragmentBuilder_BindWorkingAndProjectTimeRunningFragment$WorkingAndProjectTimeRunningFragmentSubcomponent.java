/*
 * Declares the injector type for WorkingAndProjectTimeRunningFragment and its factory, through
 * which dagger.android fills that fragment's injected members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingAndProjectTimeRunningFragment {
  public interface WorkingAndProjectTimeRunningFragmentSubcomponent extends AndroidInjector<WorkingAndProjectTimeRunningFragment> {
    /**
     * The factory is handed the concrete fragment and returns an injector for that instance.
     */
    interface Factory extends AndroidInjector.Factory<WorkingAndProjectTimeRunningFragment> {}
  }
}
