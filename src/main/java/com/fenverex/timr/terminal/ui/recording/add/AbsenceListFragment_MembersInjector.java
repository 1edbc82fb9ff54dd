/*
 * Stores a ViewModelProvider.Factory in an AbsenceListFragment's field, overwriting any earlier
 * value; null is not rejected.
 */
package com.fenverex.timr.terminal.ui.recording.add;

import androidx.lifecycle.ViewModelProvider;

public abstract class AbsenceListFragment_MembersInjector {
  public static void injectViewModelFactory(AbsenceListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
