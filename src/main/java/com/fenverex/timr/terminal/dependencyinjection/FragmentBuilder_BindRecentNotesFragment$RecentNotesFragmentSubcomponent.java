/*
 * Declares the Dagger Android injector subcomponent for RecentNotesFragment. It extends raw
 * AndroidInjector, and only the Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindRecentNotesFragment {
  public interface RecentNotesFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<RecentNotesFragment> {}
  }
}
