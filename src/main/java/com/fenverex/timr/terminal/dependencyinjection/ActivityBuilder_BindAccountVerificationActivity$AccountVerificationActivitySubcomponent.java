package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AccountVerificationActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindAccountVerificationActivity$AccountVerificationActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
