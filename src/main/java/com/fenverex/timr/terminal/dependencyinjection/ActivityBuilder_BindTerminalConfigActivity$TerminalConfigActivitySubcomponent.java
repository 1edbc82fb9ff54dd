package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for TerminalConfigActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindTerminalConfigActivity$TerminalConfigActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
