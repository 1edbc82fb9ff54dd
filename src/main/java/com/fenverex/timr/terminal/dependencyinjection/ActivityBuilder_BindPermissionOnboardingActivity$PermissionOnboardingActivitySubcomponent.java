/*
 * Dagger Android subcomponent typed to PermissionOnboardingActivity, whose nested Factory creates
 * an injector that fills that activity's dependencies when given an instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindPermissionOnboardingActivity {
  public interface PermissionOnboardingActivitySubcomponent extends
          AndroidInjector<PermissionOnboardingActivity> {
    public interface Factory extends AndroidInjector.Factory<PermissionOnboardingActivity> {}
  }
}
