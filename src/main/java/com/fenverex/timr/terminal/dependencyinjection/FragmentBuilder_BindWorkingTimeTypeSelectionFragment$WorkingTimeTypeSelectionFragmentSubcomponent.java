/*
 * Declares the injector for WorkingTimeTypeSelectionFragment, whose factory dagger.android looks
 * up by that fragment type.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeTypeSelectionFragment {
  public interface WorkingTimeTypeSelectionFragmentSubcomponent extends AndroidInjector {
    /**
     * The factory is typed on WorkingTimeTypeSelectionFragment and returns the injector for a
     * given instance.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeTypeSelectionFragment> {}
  }
}
