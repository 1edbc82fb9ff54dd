/*
 * Declares the injector type for WorkingTimeTimelineFragment and its factory, which dagger.android
 * uses to inject that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeTimelineFragment {
  public interface WorkingTimeTimelineFragmentSubcomponent extends AndroidInjector<WorkingTimeTimelineFragment> {
    /**
     * create is called with the fragment instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeTimelineFragment> {}
  }
}
