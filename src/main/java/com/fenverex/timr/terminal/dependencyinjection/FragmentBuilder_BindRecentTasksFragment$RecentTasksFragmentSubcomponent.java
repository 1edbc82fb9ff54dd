/*
 * Declares the Dagger Android injector subcomponent for RecentTasksFragment. Both the injector and
 * its Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindRecentTasksFragment {
  public interface RecentTasksFragmentSubcomponent extends AndroidInjector<RecentTasksFragment> {
    interface Factory extends AndroidInjector.Factory<RecentTasksFragment> {}
  }
}
