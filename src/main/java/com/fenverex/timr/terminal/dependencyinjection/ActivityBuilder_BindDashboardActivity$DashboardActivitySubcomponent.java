package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for DashboardActivity. Its Factory creates one per activity instance.
 */
public interface ActivityBuilder_BindDashboardActivity$DashboardActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
