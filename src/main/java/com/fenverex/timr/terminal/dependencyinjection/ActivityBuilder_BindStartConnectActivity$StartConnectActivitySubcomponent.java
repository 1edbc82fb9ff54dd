package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StartConnectActivity. Its Factory creates one per activity instance.
 */
public interface ActivityBuilder_BindStartConnectActivity$StartConnectActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
