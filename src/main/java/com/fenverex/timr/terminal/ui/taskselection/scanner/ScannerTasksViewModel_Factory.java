/*
 * Builds ScannerTasksViewModel instances from a location listener and a task service. The
 * constructor or create() only stores the two providers. Each get() then pulls a value from both
 * and passes them to newInstance, which calls the view-model constructor directly.
 */
package com.fenverex.timr.terminal.ui.taskselection.scanner;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.service.TaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerTasksViewModel_Factory implements Factory {
  private final Provider locationListenerProvider;

  private final Provider taskServiceProvider;

  /**
   * Both parameters share the type Provider, so a swapped pair still compiles. The order must match the
   * casts in get().
   */
  public ScannerTasksViewModel_Factory(Provider locationListenerProvider,
      Provider taskServiceProvider) {
    this.locationListenerProvider = locationListenerProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public ScannerTasksViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model. A provider
    // that supplies the wrong type throws ClassCastException here, not when the factory is built.
    return newInstance((LocationListener) locationListenerProvider.get(), (TaskService) taskServiceProvider.get());
  }

  public static ScannerTasksViewModel_Factory create(
      Provider locationListenerProvider,
      Provider taskServiceProvider) {
    return new ScannerTasksViewModel_Factory(locationListenerProvider, taskServiceProvider);
  }

  public static ScannerTasksViewModel newInstance(LocationListener locationListener,
      TaskService taskService) {
    return new ScannerTasksViewModel(locationListener, taskService);
  }
}
