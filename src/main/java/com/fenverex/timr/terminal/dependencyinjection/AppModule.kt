/*
 * Supplies application-wide Android and library objects, all built from the application context or
 * created fresh.
 */
package com.fenverex.timr.terminal.dependencyinjection

import android.content.Context
import android.location.Geocoder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverex.timr.terminal.TimrApplication
import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider
import com.fenverex.timr.terminal.crypto.EncryptionHelper
import com.fenverex.timr.terminal.crypto.EncryptionHelperImpl

class AppModule {

    /**
     * The application itself serves as the Context, so objects built from it live as long as the
     * application, not an activity.
     */
    fun provideContext(application: TimrApplication): Context {
        return application
    }

    fun proviceLocalBroadcastManager(context: Context): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(context)
    }

    fun provideGeocoder(context: Context): Geocoder {
        return Geocoder(context)
    }

    /**
     * Creates a new EncryptionHelperImpl on each call.
     */
    fun provideEncryptionHelper(): EncryptionHelper {
        return EncryptionHelperImpl()
    }

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Creates a new CoroutineScopeProvider on each call.
     */
    fun provideUserCoroutineScope(): CoroutineScopeProvider {
        return CoroutineScopeProvider()
    }
}
