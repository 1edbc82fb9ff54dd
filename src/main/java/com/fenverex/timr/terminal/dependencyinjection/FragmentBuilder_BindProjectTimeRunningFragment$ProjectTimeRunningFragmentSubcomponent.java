/*
 * Declares the Dagger Android injector subcomponent for ProjectTimeRunningFragment. Both the
 * injector and its nested Factory are typed to that fragment class.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindProjectTimeRunningFragment {
  public interface ProjectTimeRunningFragmentSubcomponent extends AndroidInjector<ProjectTimeRunningFragment> {
    interface Factory extends AndroidInjector.Factory<ProjectTimeRunningFragment> {}
  }
}
