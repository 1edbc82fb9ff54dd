package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector named for FinishConnectScreenActivity. Its Factory creates one per
 * activity instance.
 */
public interface ActivityBuilder_BindTeamLeaderGreetingScreenActivity$FinishConnectScreenActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
