package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for SyncWorker; its Factory builds one per injected instance.
 */
public interface ServiceBuilder_BindSyncWorker$SyncWorkerSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {}
}
