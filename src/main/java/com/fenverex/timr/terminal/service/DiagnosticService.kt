/*
 * Collects diagnostics for the terminal and either uploads them or hands them to an email app. A
 * single uploader is built when the object is created; it zips the log folder and the database,
 * and `upload` and `shareDiagnostics` both use it. Upload results come back to this instance
 * through the listener callbacks, which show toasts and send failures to Crashlytics. The
 * diagnose-mode preference picks the root log level, but only when `configureLogLevel` runs, so
 * changing the preference alone does not change logging.
 */
package com.fenverex.timr.terminal.service

import diagnostics.DiagnosticsUploader
import diagnostics.DiagnosticsUploaderBuilder

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateFormat
import android.widget.Toast

import androidx.core.content.FileProvider

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.Logger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.extensions.logAppExitReasons
import com.fenverex.timr.terminal.util.Preferences

import java.util.Date

import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(DiagnosticService::class.java)

class DiagnosticService(private val context: Context,
                        private val preferences: Preferences) : DiagnosticsUploader.UploadListener {

    companion object {}

    // Runs once, while `diagnosticService` is being initialised, so every zip from one instance
    // keeps the timestamp taken at construction, in year-month-day_hour-minute-second form.
    @SuppressLint("SimpleDateFormat")
    private fun getReportFileName(): String {
        return "diagnostics@${preferences.identifier}_${DateFormat.format("yyyy-MM-dd_HH-mm-ss", Date())}"
    }

    // Declared after the constructor properties, so `preferences` is already set when
    // `getReportFileName` reads the identifier.
    private val diagnosticService = DiagnosticsUploaderBuilder(context)
        .addPath("files/log/")
        .addPath("databases/timrterminal.db")
        .fileName(getReportFileName())
        .uploadPath("/diagnostics/android/")
        .webhookUrl("https://hooks.slack.com/services/<SLACK_WEBHOOK_PATH>")
        .build()

    fun checkStatus() {
        Toast.makeText(context, "diagnose enabled:${preferences.diagnoseMode}", Toast.LENGTH_LONG).show()
    }

    fun configureLogLevel() {
        // The cast check is needed because the SLF4J root logger is a logback `Logger` only when
        // logback is the bound backend; otherwise the level stays unchanged and only a warning is
        // written.
        val rootLogger = org.slf4j.LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME)
        if (rootLogger is Logger) {
            rootLogger.level = if (preferences.diagnoseMode) {
                Level.DEBUG
            } else {
                Level.INFO
            }
            logger.info("LogLevel configured to: ${rootLogger.level}")
        } else {
            logger.warn("LogLevel could not be configured - wrong type ($rootLogger)")
        }
    }

    // Only the stored flag changes here; the log level stays as it is until `configureLogLevel` is
    // called again.
    fun disableDiagnose() {
        logger.info("Disabling diagnose mode")
        Toast.makeText(context, "disabled diagnose mode", Toast.LENGTH_LONG).show()
        preferences.diagnoseMode = false
    }

    fun enableDiagnose() {
        logger.info("Enabling diagnose mode")
        Toast.makeText(context, "enabled diagnose mode", Toast.LENGTH_LONG).show()
        preferences.diagnoseMode = true
    }

    // Throws to the caller with nothing here to catch it, so an uncaught call ends the app.
    fun forceCrash() {
        logger.info("Forcing app crash with RuntimeException")
        throw RuntimeException("Test Crash")
    }

    // Called by the uploader after `upload(this)`; the exception is also recorded so the failure
    // can be seen without the device.
    override fun onFailure(exception: Exception) {
        Toast.makeText(context, "diagnostics upload failed", Toast.LENGTH_LONG).show()
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    // Progress values are ignored; only completion or failure is shown to the user.
    override fun onProgress(progress: Double) {
    }

    override fun onSuccess(downloadUrl: String) {
        Toast.makeText(context, "diagnostics upload completed", Toast.LENGTH_LONG).show()
    }

    fun shareDiagnostics() {
        // Exit-reason logging runs before the zip is built, so anything it writes into the log
        // folder is included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.logAppExitReasons(isAlpha = false)
        }

        val file = diagnosticService.createZipFile()
        // The authority must match a provider declared in the manifest; otherwise `getUriForFile`
        // throws `IllegalArgumentException`.
        val uri = FileProvider.getUriForFile(
            context,
            "com.fenverex.timrterminal.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_SEND)
        // Setting the URI as clip data and adding the read-grant flag lets the chosen app open the
        // zip through the provider.
        intent.clipData = ClipData.newRawUri("", uri)
        val recipients = arrayOf("support@example.com")
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "application/zip"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Timr Diagnose")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // `FLAG_ACTIVITY_NEW_TASK` is required when `context` is not an Activity; without it
            // `startActivity` throws.
            context.startActivity(Intent.createChooser(intent, "Send log files").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ex: android.content.ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            logger.error("No mail client found", ex)
            MaterialAlertDialogBuilder(context).setTitle(R.string.error_no_mail_client_found_title).setMessage(R.string.error_no_mail_client_found_details).setPositiveButton(
                android.R.string.ok,
                null).show()
        }
    }

    // Writes device information into the log first, so the uploaded logs contain it, and then
    // starts the upload.
    fun upload() {
        logger.info(" === DIAGNOSE ===\n${preferences.deviceInformation}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.logAppExitReasons(isAlpha = false)
        }
        Toast.makeText(context, "diagnostics upload started", Toast.LENGTH_SHORT).show()
        diagnosticService.upload(this)
    }
}
