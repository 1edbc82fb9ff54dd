package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for TerminalInfoActivity. Its Factory creates one per activity instance.
 */
public interface ActivityBuilder_BindTerminalInfoActivity$TerminalInfoActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
