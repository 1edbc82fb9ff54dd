/*
 * Declares the Dagger Android injector subcomponent for TaskSelectionFragment. It extends raw
 * AndroidInjector, while only its Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindTaskSelectionFragment {
  public interface TaskSelectionFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<TaskSelectionFragment> {}
  }
}
