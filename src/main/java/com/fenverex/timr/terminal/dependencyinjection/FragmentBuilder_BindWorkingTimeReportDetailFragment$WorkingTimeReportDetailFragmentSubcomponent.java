/*
 * Declares the injector type for WorkingTimeReportDetailFragment and its factory, which
 * dagger.android uses to inject that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindWorkingTimeReportDetailFragment {
  public interface WorkingTimeReportDetailFragmentSubcomponent extends AndroidInjector<WorkingTimeReportDetailFragment> {
    /**
     * create receives the fragment being injected and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<WorkingTimeReportDetailFragment> {}
  }
}
