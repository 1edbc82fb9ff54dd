/*
 * Declares the Dagger Android subcomponent that injects ScanCodeConnectActivity, with a Factory
 * creating one injector per activity instance it receives.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindScanCodeConnectActivity {
  public interface ScanCodeConnectActivitySubcomponent extends
          AndroidInjector<ScanCodeConnectActivity> {
    public interface Factory extends AndroidInjector.Factory<ScanCodeConnectActivity> {}
  }
}
