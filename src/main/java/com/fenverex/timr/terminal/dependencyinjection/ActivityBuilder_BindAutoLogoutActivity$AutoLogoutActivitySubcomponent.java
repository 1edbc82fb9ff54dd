/*
 * Dagger Android subcomponent declaration for AutoLogoutActivity, whose Factory creates the
 * injector bound to a specific activity instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.fragment.AutoLogoutActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindAutoLogoutActivity {
  public interface AutoLogoutActivitySubcomponent extends
          AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<AutoLogoutActivity> {}
  }
}
