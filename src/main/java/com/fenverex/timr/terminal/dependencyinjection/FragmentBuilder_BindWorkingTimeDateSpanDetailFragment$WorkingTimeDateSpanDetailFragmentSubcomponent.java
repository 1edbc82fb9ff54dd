/*
 * Declares the injector type for WorkingTimeDateSpanDetailFragment and its factory, used by
 * dagger.android to inject that fragment's members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeDateSpanDetailFragment {
  public interface WorkingTimeDateSpanDetailFragmentSubcomponent extends AndroidInjector<WorkingTimeDateSpanDetailFragment> {
    /**
     * create is given the fragment and returns an injector dedicated to that instance.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeDateSpanDetailFragment> {}
  }
}
