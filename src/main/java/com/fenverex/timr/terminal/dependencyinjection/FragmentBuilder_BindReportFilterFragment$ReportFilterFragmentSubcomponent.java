/*
 * Declares the Dagger Android injector subcomponent for ReportFilterFragment. Both the injector
 * and its nested Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindReportFilterFragment {
  public interface ReportFilterFragmentSubcomponent extends AndroidInjector<ReportFilterFragment> {
    interface Factory extends AndroidInjector.Factory<ReportFilterFragment> {}
  }
}
