/*
 * Empty abstract BroadcastReceiver base that adds no members; subclasses supply onReceive.
 */
package com.fenverex.timr.terminal.receiver;

import android.content.BroadcastReceiver;

public abstract class UIUpdateReceiver extends BroadcastReceiver {}
