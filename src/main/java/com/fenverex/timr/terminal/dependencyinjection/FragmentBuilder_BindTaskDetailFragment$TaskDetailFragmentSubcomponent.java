/*
 * Declares the Dagger Android injector subcomponent for TaskDetailFragment. Both the injector and
 * its Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindTaskDetailFragment {
  public interface TaskDetailFragmentSubcomponent extends AndroidInjector<TaskDetailFragment> {
    interface Factory extends AndroidInjector.Factory<TaskDetailFragment> {}
  }
}
