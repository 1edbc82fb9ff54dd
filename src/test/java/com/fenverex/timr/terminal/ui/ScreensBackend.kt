package com.fenverex.timr.terminal.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeType
import com.fenverex.timr.terminal.benApi
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.extensions.date
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.time.LocalDateTime
import java.util.Calendar
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementBackend

/**
 * What the screen tests share: the replacement backend on a free port of 127.0.0.1, the app's client
 * for it (logged in as the seed's user ben), Preferences and the app's database.
 */
class ScreensBackend {
    val context: Application = ApplicationProvider.getApplicationContext()
    val backend = ReplacementBackend()
    val api: TimrOfflineAPI
    val preferences: Preferences
    val database: DatabaseHelper
    val analyticsService: AnalyticsService

    init {
        AndroidKeyStoreProvider.install()
        backend.start(0)
        api = benApi(backend)
        preferences = Preferences(context)
        database = DatabaseHelper(context, preferences)
        analyticsService = AnalyticsService(FirebaseAnalytics.getInstance(context))
    }

    fun stop() = backend.stop()

    /** A working time of the seed's type "Work", stored on the backend. */
    fun createWorkingTime(recordId: String, start: LocalDateTime, end: LocalDateTime) {
        val zone = TimeHelper.getTimezoneString(Calendar.getInstance())
        runBlocking {
            api.createWorkingTime(
                WorkingTime(
                    recordId = recordId, start = start.date, startTimeZone = zone, end = end.date, endTimeZone = zone,
                    workingTimeType = Gson().fromJson(WORK, WorkingTimeType::class.java), editUnit = DurationUnit.MINUTES,
                    validationResults = null, workingTimeDateSpan = null, workingTimeRequest = null
                )
            )
        }
    }

    companion object {
        private const val WORK = """{"workingTimeTypeId":"wtt-work","id":1,"name":"Work","editUnit":"MINUTES","category":"ATTENDANCE_TIME"}"""
    }
}

/** Runs the main looper until [done] holds for the LiveData's value (the view models fetch on the main dispatcher). */
fun <T> LiveData<T>.awaitValue(done: (T?) -> Boolean): T {
    val observer = Observer<T> { }
    observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = value
            @Suppress("UNCHECKED_CAST")
            if (done(current)) return current as T
            check(System.currentTimeMillis() < end) { "no awaited value; last: $current" }
            Thread.sleep(20)
        }
    } finally {
        removeObserver(observer)
    }
}
