/*
 * Declares the Dagger Android injector subcomponent for EditWorkingTimeFragment. Both the injector
 * and its nested Factory are typed to that fragment class.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindEditWorkingTimeFragment {
  public interface EditWorkingTimeFragmentSubcomponent extends AndroidInjector<EditWorkingTimeFragment> {
    interface Factory extends AndroidInjector.Factory<EditWorkingTimeFragment> {}
  }
}
