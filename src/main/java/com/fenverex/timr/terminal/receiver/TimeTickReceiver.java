/*
 * Passes the system's per-minute time-tick broadcast on to registered listeners. Each newly added
 * listener gets one immediate tick, so it does not wait for the next minute.
 */
package com.fenverex.timr.terminal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenverex.timr.terminal.listener.TimeTickListener;

import java.util.LinkedList;
import java.util.List;

public class TimeTickReceiver extends BroadcastReceiver {
    private final List<TimeTickListener> listeners = new LinkedList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored; compareTo returns 0 only when the
        // action string equals ACTION_TIME_TICK.
        if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
            List<TimeTickListener> tmpListeners = listeners;

            if (tmpListeners == null) {
                return;
            }

            for (TimeTickListener listener : tmpListeners) {
                listener.timeTick();
            }
        }
    }

    public void addTimeTickReceiver(TimeTickListener timeTickListener) {
        listeners.add(timeTickListener);

        // Fires once right away, on the caller's thread, so the listener can show the current
        // state at once.
        timeTickListener.timeTick();
    }

    public void removeTimeTickReceiver(TimeTickListener timeTickListener) {
        listeners.remove(timeTickListener);
    }
}
