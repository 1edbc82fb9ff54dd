/*
 * Declares the Dagger Android subcomponent for DashboardActivity, with a Factory that yields an
 * injector for a given activity instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindDashboardActivity {
  public interface DashboardActivitySubcomponent extends
          AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
  }
}
