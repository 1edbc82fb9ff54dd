/*
 * Declares the Dagger Android injector subcomponent for ScannerTasksFragment. Both the injector
 * and its nested Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindScannerTasksFragment {
  public interface ScannerTasksFragmentSubcomponent extends AndroidInjector<ScannerTasksFragment> {
    interface Factory extends AndroidInjector.Factory<ScannerTasksFragment> {}
  }
}
