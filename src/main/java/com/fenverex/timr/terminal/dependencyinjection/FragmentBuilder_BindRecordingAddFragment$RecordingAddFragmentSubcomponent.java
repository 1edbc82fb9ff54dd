/*
 * Declares the Dagger Android injector subcomponent for RecordingAddFragment. It extends raw
 * AndroidInjector, while only its Factory is typed.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment;

import dagger.android.AndroidInjector;

abstract class FragmentBuilder_BindRecordingAddFragment {
  public interface RecordingAddFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory<RecordingAddFragment> {}
  }
}
