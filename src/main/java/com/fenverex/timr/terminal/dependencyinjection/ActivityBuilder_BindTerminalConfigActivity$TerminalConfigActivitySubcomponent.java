/*
 * Declares the Dagger Android subcomponent for TerminalConfigActivity, whose nested Factory
 * creates the injector for a specific activity instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.TerminalConfigActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindTerminalConfigActivity {
  public interface TerminalConfigActivitySubcomponent extends
          AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<TerminalConfigActivity> {}
  }
}
