/*
 * Dagger Android subcomponent typed to SplashScreenActivity, whose nested Factory builds an
 * injector for the activity instance it is handed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.activity.SplashScreenActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindSplashScreenActivity {
  public interface SplashScreenActivitySubcomponent extends
          AndroidInjector<SplashScreenActivity> {
    public interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
  }
}
