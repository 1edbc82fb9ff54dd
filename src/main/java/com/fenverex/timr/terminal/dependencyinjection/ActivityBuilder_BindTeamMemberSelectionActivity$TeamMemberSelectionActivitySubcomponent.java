/*
 * Dagger Android subcomponent that injects TeamMemberSelectionActivity, with a nested Factory
 * building an injector bound to whichever selection activity instance it is given.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindTeamMemberSelectionActivity {
  public interface TeamMemberSelectionActivitySubcomponent extends
          AndroidInjector<TeamMemberSelectionActivity> {
    public interface Factory extends AndroidInjector.Factory<TeamMemberSelectionActivity> {}
  }
}
