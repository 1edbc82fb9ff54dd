/*
 * Declares the Dagger Android injector subcomponent for ReportsFragment. Both the injector and its
 * Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.reporting.ReportsFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindReportsFragment {
  public interface ReportsFragmentSubcomponent extends AndroidInjector<ReportsFragment> {
    interface Factory extends AndroidInjector.Factory<ReportsFragment> {}
  }
}
