package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AppLinkActivity. Its Factory creates one per activity instance.
 */
public interface ActivityBuilder_BindAppLinkActivity$AppLinkActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
