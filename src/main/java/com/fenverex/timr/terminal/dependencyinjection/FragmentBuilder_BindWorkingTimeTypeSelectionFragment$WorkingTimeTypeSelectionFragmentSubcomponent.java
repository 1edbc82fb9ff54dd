package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for this fragment type; its Factory builds one per fragment instance.
 */
public interface FragmentBuilder_BindWorkingTimeTypeSelectionFragment$WorkingTimeTypeSelectionFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {}
}
