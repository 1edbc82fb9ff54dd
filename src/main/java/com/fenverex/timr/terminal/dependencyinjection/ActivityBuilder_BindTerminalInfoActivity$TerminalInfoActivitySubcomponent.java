/*
 * Dagger Android subcomponent typed to TerminalInfoActivity, with a nested Factory that builds an
 * injector from the activity instance passed in.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.teammember.TerminalInfoActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindTerminalInfoActivity {
  public interface TerminalInfoActivitySubcomponent extends
          AndroidInjector<TerminalInfoActivity> {
    public interface Factory extends AndroidInjector.Factory<TerminalInfoActivity> {}
  }
}
