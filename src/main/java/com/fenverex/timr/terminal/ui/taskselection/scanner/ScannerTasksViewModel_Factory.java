package com.fenverex.timr.terminal.ui.taskselection.scanner;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.service.TaskService;

import y5.d_2;

import z5.a_2;

public final class ScannerTasksViewModel_Factory implements d_2 {
  private final a_2 locationListenerProvider;

  private final a_2 taskServiceProvider;

  /**
   * Both parameters share the type a_2, so a swapped pair still compiles. The order must match the
   * casts in get().
   */
  public ScannerTasksViewModel_Factory(a_2 locationListenerProvider,
      a_2 taskServiceProvider) {
    this.locationListenerProvider = locationListenerProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public ScannerTasksViewModel get() {
    // Every call builds a new view model. A source of the wrong type fails here with
    // ClassCastException.
    return newInstance((LocationListener) locationListenerProvider.get(), (TaskService) taskServiceProvider.get());
  }

  public static ScannerTasksViewModel_Factory create(
      a_2 locationListenerProvider,
      a_2 taskServiceProvider) {
    return new ScannerTasksViewModel_Factory(locationListenerProvider, taskServiceProvider);
  }

  public static ScannerTasksViewModel newInstance(LocationListener locationListener,
      TaskService taskService) {
    return new ScannerTasksViewModel(locationListener, taskService);
  }
}
