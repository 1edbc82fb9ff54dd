/*
 * Application entry point for the terminal. Once Dagger has injected the services, onCreate sets
 * up Firebase, default preferences, logging, a once-a-minute time tick receiver, a network
 * callback and a local UI-update receiver, and then checks for a reboot. Process foreground and
 * background changes and each activity's lifecycle are only logged. The TimeTickReceiver created
 * in onCreate is shared: registerForTimeTick and unregisterFromTimeTick pass listeners to it, so
 * they work only after onCreate has run.
 */
package com.fenverex.timr.terminal;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenverex.timr.terminal.dependencyinjection.DaggerAppComponent;
import com.fenverex.timr.terminal.extensions.ContextExKt;
import com.fenverex.timr.terminal.listener.TimeTickListener;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback;
import com.fenverex.timr.terminal.receiver.TimeTickReceiver;
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver;
import com.fenverex.timr.terminal.service.DiagnosticService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimrApplication extends DaggerApplication implements DefaultLifecycleObserver {

    /**
     * Package-private so TimrApplication_MembersInjector can assign it; this field and the other
     * injected ones stay null until super.onCreate() runs the injection.
     */
    Preferences preferences;

    DiagnosticService diagnosticService;

    TimeValidationService timeValidationService;

    /**
     * Assigned in onCreate; the lifecycle logging methods below assume it is already set.
     */
    private Logger logger;

    LocalBroadcastManager localBroadcastManager;

    private TimeTickReceiver timeTickReceiver;

    /**
     * Listens for the local UiUpdate action: an intent without the jsonExceptionMessageExtra
     * string shows nothing, otherwise its text appears as a short toast.
     */
    private final UIUpdateReceiver uiUpdateReceiver = new UIUpdateReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("jsonExceptionMessageExtra");
            if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public AndroidInjector applicationInjector() {
        // Builds the Dagger component through its factory with this application as the seed;
        // DaggerApplication uses the injector to fill the fields above.
        return DaggerAppComponent.factory().create(this);
    }

    @Override
    public void onCreate() {
        // Must stay first, because DaggerApplication.onCreate performs the injection that
        // preferences, diagnosticService, timeValidationService and localBroadcastManager depend
        // on below.
        super.onCreate();

        logger = LoggerFactory.getLogger(TimrApplication.class);
        FirebaseApp.initializeApp(this);

        // With readAgain set to true, the XML defaults are applied on every launch, but only to
        // keys that have no stored value yet.
        PreferenceManager.setDefaultValues(this,
                R.xml.main_settings, true);

        // Crash reports are tagged with the device identifier only once one has been set.
        if (preferences.getIdentifier() != null) {
            FirebaseCrashlytics.getInstance().setUserId(preferences.getIdentifier());
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(new ActivityLogger(logger));

        diagnosticService.configureLogLevel();

        logger.info("=== APPLICATION LAUNCH === \n {}", preferences.getDeviceInformation());

        timeTickReceiver = new TimeTickReceiver();
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code, so
        // it cannot be declared in the manifest.
        getApplicationContext().registerReceiver(timeTickReceiver,
                new IntentFilter(Intent.ACTION_TIME_TICK));

        registerConnectivityActionCallback();

        // Logging of exit reasons is limited to Android R and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContextExKt.logAppExitReasons(this, true);
        }

        localBroadcastManager.registerReceiver(uiUpdateReceiver,
                new IntentFilter("UiUpdate")
        );

        // Runs last, after every receiver and callback has been registered.
        timeValidationService.checkRebooted();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        logger.info("=== APPLICATION LOW MEMORY ===");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        logger.info("=== APPLICATION FOREGROUND ===");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        logger.info("=== APPLICATION BACKGROUND ===");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        logger.debug("=== APPLICATION TRIM MEMORY ===");
    }

    private void registerConnectivityActionCallback() {
        logger.debug("Registering NetworkCallback");
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // No criteria are added, so the builder's default capabilities decide which networks the
        // callback hears about.
        NetworkRequest request = new NetworkRequest.Builder().build();

        connectivityManager.registerNetworkCallback(request, new NetworkChangedCallback(this));
    }

    /**
     * Logs resume and pause at info level as foreground and background, and creation and
     * destruction at debug level; the remaining callbacks do nothing.
     */
    public static class ActivityLogger implements Application.ActivityLifecycleCallbacks {
        private final Logger logger;

        public ActivityLogger(Logger logger) {
            this.logger = logger;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            logger.debug("Activity created: {}", activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            logger.info("Activity foreground: {}", activity.getLocalClassName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            logger.info("Activity background: {}", activity.getLocalClassName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            logger.debug("Activity destroyed: {}", activity.getLocalClassName());
        }
    }

    /**
     * Throws NullPointerException if called before onCreate, because timeTickReceiver is only
     * assigned there.
     */
    public void registerForTimeTick(TimeTickListener listener) {
        timeTickReceiver.addTimeTickReceiver(listener);
    }

    public void unregisterFromTimeTick(TimeTickListener listener) {
        timeTickReceiver.removeTimeTickReceiver(listener);
    }
}
