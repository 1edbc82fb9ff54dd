package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for NetworkChangedCallback; its Factory builds one per injected instance.
 */
public interface ServiceBuilder_BindNetworkChangedCallback$NetworkChangedCallbackSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {}
}
