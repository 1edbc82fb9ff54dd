/*
 * Declares the Dagger Android injector subcomponent for SidebarFragment. It extends raw
 * AndroidInjector, and only the Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindSidebarFragment {
  public interface SidebarFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<SidebarFragment> {}
  }
}
