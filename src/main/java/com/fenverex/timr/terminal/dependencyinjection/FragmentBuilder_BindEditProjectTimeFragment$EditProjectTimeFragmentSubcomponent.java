/*
 * Declares the Dagger Android injector subcomponent for EditProjectTimeFragment. Both the injector
 * and its nested Factory are typed to that fragment class.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindEditProjectTimeFragment {
  public interface EditProjectTimeFragmentSubcomponent extends AndroidInjector<EditProjectTimeFragment> {
    interface Factory extends AndroidInjector.Factory<EditProjectTimeFragment> {}
  }
}
