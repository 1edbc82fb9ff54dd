package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for SplashScreenActivity. Its Factory creates one per activity instance.
 */
public interface ActivityBuilder_BindSplashScreenActivity$SplashScreenActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
