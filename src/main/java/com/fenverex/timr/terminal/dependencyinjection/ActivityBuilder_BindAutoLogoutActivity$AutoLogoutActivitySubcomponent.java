package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AutoLogoutActivity. Its Factory creates one per activity instance.
 */
public interface ActivityBuilder_BindAutoLogoutActivity$AutoLogoutActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
