package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for TeamMemberLoginActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindTeamMemberLoginActivity$TeamMemberLoginActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
