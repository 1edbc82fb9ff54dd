package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for AdminSettingsActivity. Its Factory creates one per activity
 * instance.
 */
public interface ActivityBuilder_BindAdminSettingsActivity$AdminSettingsActivitySubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
