/*
 * Declares the Dagger Android injector subcomponent for ProjectTimeTimelineFragment. Both the
 * injector and its nested Factory are typed to that fragment class.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindProjectTimeTimelineFragment {
  public interface ProjectTimeTimelineFragmentSubcomponent extends AndroidInjector<ProjectTimeTimelineFragment> {
    interface Factory extends AndroidInjector.Factory<ProjectTimeTimelineFragment> {}
  }
}
