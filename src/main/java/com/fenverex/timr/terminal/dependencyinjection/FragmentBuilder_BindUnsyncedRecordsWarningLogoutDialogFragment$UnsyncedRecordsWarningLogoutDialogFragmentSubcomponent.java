/*
 * Declares the Dagger Android injector subcomponent for
 * UnsyncedRecordsWarningLogoutDialogFragment. The subcomponent extends raw AndroidInjector, while
 * only its Factory is typed to the fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment {
  public interface UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<UnsyncedRecordsWarningLogoutDialogFragment> {}
  }
}
