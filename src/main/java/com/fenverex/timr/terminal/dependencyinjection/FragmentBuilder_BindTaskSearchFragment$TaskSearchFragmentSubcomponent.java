/*
 * Declares the Dagger Android injector subcomponent for TaskSearchFragment. Both the injector and
 * its Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindTaskSearchFragment {
  public interface TaskSearchFragmentSubcomponent extends AndroidInjector<TaskSearchFragment> {
    interface Factory extends AndroidInjector.Factory<TaskSearchFragment> {}
  }
}
