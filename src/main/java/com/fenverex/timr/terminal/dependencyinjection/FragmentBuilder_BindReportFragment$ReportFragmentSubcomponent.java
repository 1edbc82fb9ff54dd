/*
 * Declares the Dagger Android injector subcomponent for ReportFragment. Both the injector and its
 * Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindReportFragment {
  public interface ReportFragmentSubcomponent extends AndroidInjector<ReportFragment> {
    interface Factory extends AndroidInjector.Factory<ReportFragment> {}
  }
}
