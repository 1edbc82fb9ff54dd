package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for TeamMemberSelectionActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindTeamMemberSelectionActivity$TeamMemberSelectionActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
