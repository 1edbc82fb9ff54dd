package com.fenverex.timr.terminal.dependencyinjection;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for BootCompletedReceiver. Its Factory creates one per receiver
 * instance.
 */
public interface BroadcastReceiverBuilder_BindBootCompletedReceiver$BootCompletedReceiverSubcomponent extends
        AndroidInjector {
  public interface Factory extends AndroidInjector.Factory {}
}
