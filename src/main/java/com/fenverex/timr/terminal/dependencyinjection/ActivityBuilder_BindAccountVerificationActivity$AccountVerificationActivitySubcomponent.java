/*
 * Declares a Dagger Android injector subcomponent for AccountVerificationActivity, whose Factory
 * creates an injector bound to one activity instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindAccountVerificationActivity {
  public interface AccountVerificationActivitySubcomponent extends
          AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<AccountVerificationActivity> {}
  }
}
