/*
 * Declares the Dagger Android injector subcomponent for TimelineFragment. Both the subcomponent
 * and its Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.timeline.TimelineFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindDashboardTimeLineFragment {
  public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
  }
}
