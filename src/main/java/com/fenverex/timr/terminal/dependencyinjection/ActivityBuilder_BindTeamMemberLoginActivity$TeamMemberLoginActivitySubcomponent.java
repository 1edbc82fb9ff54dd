/*
 * Declares the Dagger Android subcomponent typed to TeamMemberLoginActivity, whose nested Factory
 * creates an injector for each login activity instance it receives.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindTeamMemberLoginActivity {
  public interface TeamMemberLoginActivitySubcomponent extends
          AndroidInjector<TeamMemberLoginActivity> {
    public interface Factory extends AndroidInjector.Factory<TeamMemberLoginActivity> {}
  }
}
