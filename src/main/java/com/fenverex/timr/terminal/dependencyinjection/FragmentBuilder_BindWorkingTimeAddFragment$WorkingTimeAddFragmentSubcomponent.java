/*
 * Declares the injector for WorkingTimeAddFragment, whose factory is keyed on that fragment type
 * by dagger.android.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeAddFragment {
  public interface WorkingTimeAddFragmentSubcomponent extends AndroidInjector {
    /**
     * The factory is typed on WorkingTimeAddFragment and returns the injector for a given
     * instance.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeAddFragment> {}
  }
}
