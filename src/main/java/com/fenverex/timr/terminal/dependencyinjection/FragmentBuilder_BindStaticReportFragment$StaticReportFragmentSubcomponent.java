/*
 * Declares the Dagger Android injector subcomponent for StaticReportFragment. Both the injector
 * and its nested Factory are typed to that fragment.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindStaticReportFragment {
  public interface StaticReportFragmentSubcomponent extends AndroidInjector<StaticReportFragment> {
    interface Factory extends AndroidInjector.Factory<StaticReportFragment> {}
  }
}
