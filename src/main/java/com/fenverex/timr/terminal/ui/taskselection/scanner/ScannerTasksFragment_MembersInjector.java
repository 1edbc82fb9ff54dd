/*
 * Provides static helpers that hand a ScannerTasksFragment its view-model factory, preferences and
 * task service by writing each one straight into the fragment's field. The fields must therefore
 * be reachable from this package.
 */
package com.fenverex.timr.terminal.ui.taskselection.scanner;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class ScannerTasksFragment_MembersInjector {
  public static void injectViewModelFactory(ScannerTasksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no null check, so a later call replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(ScannerTasksFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTaskService(ScannerTasksFragment instance, TaskService taskService) {
    instance.taskService = taskService;
  }
}
