/*
 * Dagger Android subcomponent declaration whose Factory creates an injector for
 * FinishConnectScreenActivity, bound to the activity instance passed to it.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.FinishConnectScreenActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindTeamLeaderGreetingScreenActivity {
  public interface FinishConnectScreenActivitySubcomponent extends
          AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<FinishConnectScreenActivity> {}
  }
}
