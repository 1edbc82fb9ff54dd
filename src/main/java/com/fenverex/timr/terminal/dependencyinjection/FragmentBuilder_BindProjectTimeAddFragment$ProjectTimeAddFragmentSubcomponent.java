/*
 * Declares the Dagger Android injector subcomponent for ProjectTimeAddFragment. Both the injector
 * and its nested Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindProjectTimeAddFragment {
  public interface ProjectTimeAddFragmentSubcomponent extends AndroidInjector<ProjectTimeAddFragment> {
    interface Factory extends AndroidInjector.Factory<ProjectTimeAddFragment> {}
  }
}
