/*
 * Requests PDF reports for the entries a subclass selects and publishes each outcome as a one-shot
 * event. createReport reads the ids from getEntryIds, emits Loading, then runs the given suspend
 * API call in viewModelScope. A successful body goes to savePdfReport, which writes it to the
 * cache and emits Success with a shareable URI, while failures emit Error or BackendError. The two
 * export methods only build the criteria and pick the endpoint. UI code observes pdfCreated, and
 * pdfPathInternal is its writable source.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.ProjectTimeReportCriteria
import com.fenverex.timr.api.model.ProjectTimeReportGrouping
import com.fenverex.timr.api.model.WorkingTimeReportCriteria
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimeHelper
import event.Event
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(BaseReportViewModel::class.java)

abstract class BaseReportViewModel(
    private val context: Context,
    protected val timrApi: TimrOfflineAPI,
    protected val analyticsService: AnalyticsService,
) : ViewModel() {
    // States of one report request: Error carries a local, possibly null message, BackendError
    // carries the error returned by the API layer.
    sealed class PDFReport {
        data object Loading : PDFReport()
        class Success(val path: Uri) : PDFReport()
        class Error(val message: String?) : PDFReport()
        class BackendError(val error: com.fenverex.timr.api.BackendError) : PDFReport()
    }

    internal val pdfPathInternal = MutableLiveData<Event<PDFReport>>()
    val pdfCreated: LiveData<Event<PDFReport>> get() = pdfPathInternal

    // Returning null turns any export call into a no-op, with no Loading event and no request.
    abstract fun getEntryIds(): Array<String>?

    private fun createReport(apiCall: suspend (Array<String>) -> Result<ResponseBody>) {
        val currentEntryIds = getEntryIds()
        if (currentEntryIds != null) {
            // Loading is set synchronously before the coroutine starts, so observers see it before
            // any result.
            pdfPathInternal.value = Event(PDFReport.Loading)
            viewModelScope.launch {
                // The call runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared and no result event is then posted.
                when (val result = apiCall(currentEntryIds)) {
                    is Result.Success -> savePdfReport(result.response.bytes())
                    is Result.Error -> {
                        val error = result.error
                        logger.warn("Failed to create WorkingTime or ProjectTime or DriveLog report with error: {}", error)
                        // Only JSON parsing failures are sent to analytics, but every error is
                        // still published as BackendError.
                        if (error is com.fenverex.timr.api.BackendError.JsonException) {
                            analyticsService.logJsonException(
                                error,
                                AnalyticsService.JsonExceptionContext.UI,
                                AnalyticsService.JsonExceptionEventSource.CREATE_WORKING_TIME_OR_PROJECT_TIME_REPORT,
                            )
                        }
                        pdfPathInternal.value = Event(PDFReport.BackendError(error))
                    }
                }
            }
        }
    }

    internal fun savePdfReport(bs: ByteArray) {
        try {
            // The file name is fixed, so each new report overwrites the previous one in the cache
            // directory.
            val reportPath = File(context.cacheDir, "timr-report.pdf")
            BufferedOutputStream(FileOutputStream(reportPath)).use { stream ->
                stream.write(bs)
            }
            // The authority must match a FileProvider declared in the manifest with a path
            // covering the cache directory, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, "com.fenverex.timrterminal.fileprovider", reportPath)
            pdfPathInternal.value = Event(PDFReport.Success(uri))
        } catch (e: IOException) {
            pdfPathInternal.value = Event(PDFReport.Error(e.localizedMessage))
        } catch (_: ActivityNotFoundException) {
            pdfPathInternal.value = Event(PDFReport.Error(context.getString(R.string.no_pdf_viewer_installed)))
        }
    }

    fun exportProjectTimeReport(grouping: ProjectTimeReportGrouping) {
        // The ids are read when createReport runs, so the criteria hold the selection at click
        // time.
        createReport { entryIds ->
            val criteria = ProjectTimeReportCriteria(
                uuids = entryIds.toList(),
                grouping = grouping,
                timeZone = TimeHelper.getTimezoneString(Calendar.getInstance())
            )

            timrApi.createProjectTimeReport(criteria)
        }
    }

    fun exportWorkingTimeReport() {
        createReport { entryIds ->
            val criteria = WorkingTimeReportCriteria(
                uuids = entryIds.toList(),
                timeZone = TimeHelper.getTimezoneString(Calendar.getInstance())
            )
            timrApi.createWorkingTimeReport(criteria)
        }
    }

}
