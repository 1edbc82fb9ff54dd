/*
 * Decides whether the device clock can be trusted by comparing system time with NTP time from a
 * Kronos clock, allowing up to five minutes of offset. When no NTP time is at hand, it falls back
 * to the wall-clock and elapsed-realtime pair saved by onSuccess and checks that system time
 * advanced by the same amount as elapsed realtime. checkRebooted zeroes that pair when the boot id
 * changes, since elapsed realtime restarts at boot. Construction and checkRebooted both request a
 * sync.
 */
package com.fenverex.timr.terminal.service

import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.SyncListener
import android.content.Context
import android.os.SystemClock
import com.fenverex.timr.terminal.util.Preferences
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToLong
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val logger: Logger = LoggerFactory.getLogger(TimeValidationService::class.java)

class TimeValidationService(context: Context, private val preferences: Preferences) : SyncListener {

    companion object {
        /**
         * Held in seconds (300); both comparisons multiply by 1000 to compare against 300 000 ms.
         */
        private val maxAllowedTimeOffset = TimeUnit.MINUTES.toSeconds(5)
        private val requestTimeout = TimeUnit.SECONDS.toMillis(10)
    }

    private val cacheExpiration = TimeUnit.DAYS.toMillis(2)
    // Zero hours, so zero milliseconds is passed as the minimum wait between syncs.
    private var minWaitTimeBetweenSyncs = TimeUnit.HOURS.toMillis(0)
    private val kronosClock = AndroidClockFactory.createKronosClock(
        context,
        this,
        requestTimeoutMs = requestTimeout,
        minWaitTimeBetweenSyncMs = minWaitTimeBetweenSyncs,
        cacheExpirationMs = cacheExpiration,
    )

    init {
        sync()
    }

    // Example: system time 1 000 000 ms against NTP time 600 000 ms gives a difference of 400 000
    // ms, above 300 000, so the result is Manipulated with that signed difference.
    fun checkTime(): TimeValidationState {
        val kronosTime = kronosClock.getCurrentNtpTimeMs()
        return kronosTime?.let {
            val timeDifference = System.currentTimeMillis() - it
            if (abs(timeDifference) > maxAllowedTimeOffset * 1000) {
                TimeValidationState.Manipulated(timeIntervalMs = timeDifference).also { state ->
                    logger.warn(state.toString())
                }
            } else {
                TimeValidationState.Valid.also { state ->
                    logger.info(state.toString())
                }
            }
        } ?: preferences.timeTuple.let {
            // A zeroed tuple, as written by checkRebooted, counts as having no saved sync.
            if (it != null && it.elapsedTime != 0L && it.systemTime != 0L) {
                checkSpoofed(it.systemTime, it.elapsedTime)
            } else {
                TimeValidationState.NotDetermined.also { state ->
                    logger.warn(state.toString())
                }
            }
        }
    }

    fun checkRebooted() {
        logger.info("Checking if device has been rebooted")
        try {
            val bootId = readBootId()
            if (bootId != preferences.bootId) {
                preferences.bootId = bootId
                // The saved elapsed realtime belongs to the previous boot, so the pair is zeroed
                // to make checkTime skip it.
                preferences.timeTuple = TimeTuple(0, 0)
            }
        } catch (e: Exception) {
            logger.warn("There was an error reading the boot id: ${e.message}", e)
            // An unreadable boot id also discards the saved pair, since a reboot cannot be ruled
            // out.
            preferences.timeTuple = TimeTuple(0, 0)
        }
        sync()
    }

    private fun readBootId(): String {
        return File("/proc/sys/kernel/random/boot_id").readLines()[0]
    }

    fun sync() {
        logger.info("Syncing time if necessary (no successful sync or cache expired)")
        // The returned time is ignored; the call is made so the clock can start a sync, as the log
        // line says.
        kronosClock.getCurrentNtpTimeMs()
    }

    /**
     * Compares the current system time with the last synced system time advanced by the elapsed realtime.
     */
    private fun checkSpoofed(
        preservedSystemTime: Long,
        preservedDeviceUptime: Long,
    ): TimeValidationState {
        // The saved uptime comes from elapsedRealtimeNanos in onSuccess, so both values are
        // converted from nanoseconds to milliseconds. Example: saved system time 1 000 000 ms,
        // saved uptime 5 000 000 000 ns (5 000 ms) and current uptime 65 000 ms give an expected 1
        // 060 000 ms; a current time of 1 070 000 ms differs by 10 000 ms, which is Valid.
        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
        val elapsedTimeInMillis = elapsedNanos / 1_000_000.0
        val preservedDeviceUptimeInMillis = preservedDeviceUptime / 1_000_000.0
        val timeSinceReboot = (elapsedTimeInMillis - preservedDeviceUptimeInMillis).roundToLong()

        val currentSystemTime = System.currentTimeMillis()
        val calculatedSystemTime = preservedSystemTime + timeSinceReboot

        val timeDifference = currentSystemTime - calculatedSystemTime

        return if (abs(timeDifference) < maxAllowedTimeOffset * 1000) {
            TimeValidationState.Valid.also {
                logger.info(it.toString())
            }
        } else {
            TimeValidationState.Manipulated(timeIntervalMs = timeDifference).also {
                logger.warn(it.toString())
            }
        }
    }

    override fun onStartSync(host: String) {
        logger.info("Clock sync started ($host)")
    }

    override fun onError(host: String, throwable: Throwable) {
        logger.error("Clock sync failed ($host)", throwable)
    }

    // Stores Kronos time in milliseconds with elapsed realtime in nanoseconds, the units
    // checkSpoofed expects.
    override fun onSuccess(timeDelta: Long, responseTime: Long) {
        logger.info("Clock sync succeed. Time delta: $timeDelta. Response time: $responseTime")
        preferences.timeTuple = TimeTuple(
            kronosClock.getCurrentTimeMs(),
            SystemClock.elapsedRealtimeNanos(),
        )
    }
}
