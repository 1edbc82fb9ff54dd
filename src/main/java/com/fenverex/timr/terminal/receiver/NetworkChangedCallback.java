/*
 * Starts a refresh when the network comes back after it was lost. The constructor sets a static
 * disconnected flag from the current network state and injects the time validation service through
 * the application's Android injector. onLost sets the flag. onAvailable acts only while the flag
 * is set: it logs an analytics event, enqueues a sync job, syncs time validation and then clears
 * the flag.
 */
package com.fenverex.timr.terminal.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.syncservice.SyncOptions;
import com.fenverex.timr.terminal.syncservice.SyncWorker;
import com.fenverex.timr.terminal.util.TimrUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class NetworkChangedCallback extends ConnectivityManager.NetworkCallback {

    private final Context context;

    /**
     * Static, so every instance shares it, and each new instance overwrites it with the network
     * state at construction time.
     */
    private static boolean wasDisconnected = false;

    private static final Logger logger = LoggerFactory.getLogger(NetworkChangedCallback.class);

    public NetworkChangedCallback(Context context) {
        this.context = context;
        wasDisconnected = !TimrUtils.isNetworkAvailable(context);
        // Injection runs inside the constructor, so timeValidationService is filled by the time
        // the object is returned. The application context must implement HasAndroidInjector, or
        // this cast throws ClassCastException.
        HasAndroidInjector app = (HasAndroidInjector) context.getApplicationContext();
        app.androidInjector().inject(this);
    }

    @Inject protected TimeValidationService timeValidationService;

    @Override
    public void onAvailable(Network network) {
        if (wasDisconnected) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "ConnectivityManager.NetworkCallback");
            analytics.logEvent("network_state_changed_to_available", bundle);
            SyncWorker.enqueueSync(
                    context,
                    SyncOptions.REFRESH_NEEDED,
                    SyncWorker.EnqueueReason.NETWORK_CHANGED);
            timeValidationService.sync();
            // Cleared last, so repeated onAvailable calls, for example for a second network, do
            // nothing until onLost sets the flag again.
            wasDisconnected = false;
        }
    }

    @Override
    public void onLost(Network network) {
        logger.debug("NetworkCallback detected network lost");
        wasDisconnected = true;
    }
}
