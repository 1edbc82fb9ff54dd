/*
 * Declares the Dagger Android subcomponent for BootCompletedReceiver, whose nested Factory creates
 * an injector bound to a given receiver instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.receiver.BootCompletedReceiver;

import dagger.android.AndroidInjector;

abstract class BroadcastReceiverBuilder_BindBootCompletedReceiver {
  public interface BootCompletedReceiverSubcomponent extends
          AndroidInjector<BootCompletedReceiver> {
    public interface Factory extends AndroidInjector.Factory<BootCompletedReceiver> {}
  }
}
