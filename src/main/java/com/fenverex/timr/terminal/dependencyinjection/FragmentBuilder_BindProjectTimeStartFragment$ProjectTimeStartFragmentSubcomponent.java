/*
 * Declares the Dagger Android injector subcomponent for ProjectTimeStartFragment. It extends raw
 * AndroidInjector, and only the Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindProjectTimeStartFragment {
  public interface ProjectTimeStartFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<ProjectTimeStartFragment> {}
  }
}
