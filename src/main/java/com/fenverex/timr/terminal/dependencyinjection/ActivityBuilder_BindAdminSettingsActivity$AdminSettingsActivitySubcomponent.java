/*
 * Dagger Android subcomponent that injects AdminSettingsActivity, with a Factory producing an
 * injector for each activity instance it is given.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.AdminSettingsActivity;

import dagger.android.AndroidInjector;

abstract class ActivityBuilder_BindAdminSettingsActivity {
  public interface AdminSettingsActivitySubcomponent extends
          AndroidInjector<AdminSettingsActivity> {
    public interface Factory extends AndroidInjector.Factory<AdminSettingsActivity> {}
  }
}
