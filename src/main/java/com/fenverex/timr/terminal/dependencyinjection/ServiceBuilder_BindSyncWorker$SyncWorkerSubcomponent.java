/*
 * Declares the injector type for SyncWorker and its factory, used by dagger.android to inject that
 * worker.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.syncservice.SyncWorker;

import dagger.android.AndroidInjector;

abstract class ServiceBuilder_BindSyncWorker {
  public interface SyncWorkerSubcomponent extends AndroidInjector<SyncWorker> {
    /**
     * create receives the worker and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<SyncWorker> {}
  }
}
