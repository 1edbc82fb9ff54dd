/*
 * Declares the Dagger Android subcomponent injecting StartConnectActivity, with a nested Factory
 * that builds the injector from a given activity instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.StartConnectActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindStartConnectActivity {
  public interface StartConnectActivitySubcomponent extends
          AndroidInjector<StartConnectActivity> {
    public interface Factory extends AndroidInjector.Factory<StartConnectActivity> {}
  }
}
