package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PermissionOnboardingActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindPermissionOnboardingActivity$PermissionOnboardingActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
