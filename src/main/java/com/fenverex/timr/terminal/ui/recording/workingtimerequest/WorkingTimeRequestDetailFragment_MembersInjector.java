/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelFactory field,
 * replacing any earlier value and storing a null argument as is.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest;

import androidx.lifecycle.ViewModelProvider;

public abstract class WorkingTimeRequestDetailFragment_MembersInjector {
  public static void injectViewModelFactory(WorkingTimeRequestDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
