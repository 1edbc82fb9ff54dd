/*
 * Declares the Dagger Android injector subcomponent for ProjectTimeReportDetailFragment. Both the
 * injector and its nested Factory are typed to that fragment class.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindProjectTimeReportDetailFragment {
  public interface ProjectTimeReportDetailFragmentSubcomponent extends AndroidInjector<ProjectTimeReportDetailFragment> {
    interface Factory extends AndroidInjector.Factory<ProjectTimeReportDetailFragment> {}
  }
}
