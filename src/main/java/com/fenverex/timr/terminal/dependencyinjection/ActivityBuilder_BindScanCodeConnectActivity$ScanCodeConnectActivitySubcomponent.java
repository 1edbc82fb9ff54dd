package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ScanCodeConnectActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindScanCodeConnectActivity$ScanCodeConnectActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
