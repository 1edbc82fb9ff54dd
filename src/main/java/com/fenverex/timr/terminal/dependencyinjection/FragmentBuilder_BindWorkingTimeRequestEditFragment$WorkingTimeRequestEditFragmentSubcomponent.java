/*
 * Declares the injector type for WorkingTimeRequestEditFragment and its factory, through which
 * dagger.android injects that fragment's members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeRequestEditFragment {
  public interface WorkingTimeRequestEditFragmentSubcomponent extends AndroidInjector<WorkingTimeRequestEditFragment> {
    /**
     * create takes the fragment instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeRequestEditFragment> {}
  }
}
