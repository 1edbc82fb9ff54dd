/*
 * Declares the Dagger Android injector subcomponent for AddTaskFragment. It extends raw
 * AndroidInjector, and only the Factory names the fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindAddTaskFragment {
  public interface AddTaskFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<AddTaskFragment> {}
  }
}
