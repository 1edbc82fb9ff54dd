/*
 * Declares the injector type for WorkingAndProjectTimeStartFragment and its factory, which
 * dagger.android uses to inject that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingAndProjectTimeStartFragment {
  public interface WorkingAndProjectTimeStartFragmentSubcomponent extends AndroidInjector<WorkingAndProjectTimeStartFragment> {
    /**
     * create is called with the fragment being attached and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<WorkingAndProjectTimeStartFragment> {}
  }
}
