/*
 * Declares the injector type for WorkingTimeDateSpanEditFragment and its factory, through which
 * dagger.android injects that fragment's members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeDateSpanEditFragment {
  public interface WorkingTimeDateSpanEditFragmentSubcomponent extends AndroidInjector<WorkingTimeDateSpanEditFragment> {
    /**
     * The factory takes the fragment instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeDateSpanEditFragment> {}
  }
}
