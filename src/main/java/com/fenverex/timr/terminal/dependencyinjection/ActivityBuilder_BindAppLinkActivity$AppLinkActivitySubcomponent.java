/*
 * Declares the Dagger Android injector subcomponent for AppLinkActivity, built through its nested
 * Factory for a given activity.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.activity.AppLinkActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindAppLinkActivity {
  public interface AppLinkActivitySubcomponent extends
          AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<AppLinkActivity> {}
  }
}
