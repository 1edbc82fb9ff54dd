/*
 * Declares the Dagger Android injector subcomponent for AllTasksFragment. It extends raw
 * AndroidInjector, and only the Factory names the fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindAllTasksFragment {
  public interface AllTasksFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<AllTasksFragment> {}
  }
}
