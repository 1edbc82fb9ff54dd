/*
 * Declares the injector for NetworkChangedCallback and its factory, through which dagger.android
 * injects that callback's members.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.receiver.NetworkChangedCallback;

import dagger.android.AndroidInjector;

abstract class ServiceBuilder_BindNetworkChangedCallback {
  public interface NetworkChangedCallbackSubcomponent extends AndroidInjector<NetworkChangedCallback> {
    /**
     * create takes the callback instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<NetworkChangedCallback> {}
  }
}
