/*
 * Wraps ViewModelFactory construction for Dagger. create stores the provider of the
 * class-to-provider map, and each get reads that map and passes it to newInstance, so every call
 * yields a new ViewModelFactory. newInstance can also be called directly with a map.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory {
  private final Provider creatorsProvider;

  public ViewModelFactory_Factory(Provider creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance((Map) creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider> creators) {
    return new ViewModelFactory(creators);
  }
}
