/*
 * Declares the injector type for WorkingTimeRequestDetailFragment and its factory, used by
 * dagger.android to fill that fragment's injected members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeRequestDetailFragment {
  public interface WorkingTimeRequestDetailFragmentSubcomponent extends AndroidInjector<WorkingTimeRequestDetailFragment> {
    /**
     * The factory is given the fragment instance and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeRequestDetailFragment> {}
  }
}
