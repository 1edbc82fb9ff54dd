/*
 * Declares the Dagger Android injector subcomponent for SyncStatusFragment. It extends raw
 * AndroidInjector, and only the Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.status.SyncStatusFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindSyncStatusFragment {
  public interface SyncStatusFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<SyncStatusFragment> {}
  }
}
