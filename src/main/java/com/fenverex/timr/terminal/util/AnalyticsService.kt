/*
 * Turns app events into Firebase Analytics events and user properties. Each method builds a Bundle
 * of string, boolean or int parameters and passes it to the injected FirebaseAnalytics, using
 * either a fixed event name or one given by the caller. The class keeps no state between calls, so
 * its methods can be called in any order. Some values are derived here: recording_start puts the
 * gap since the previous recording into a range through getTimeDifference. The nested enums supply
 * the fixed strings logged for changed recording items and for JSON parse failures.
 */
package com.fenverex.timr.terminal.util

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.syncservice.SyncOptions
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan

class AnalyticsService constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Packs three flags into one property value, so true, false, true gives
     * "wt=true_pt=false_dl=true". Each call sets the property again with the new value.
     */
    fun updateUserPropertyFeatureConfig(
        hasWorkingTimes: Boolean,
        hasProjectTimes: Boolean,
        hasDriveLogs: Boolean
    ) {
        firebaseAnalytics.setUserProperty(
            "feature_config",
            "wt=${hasWorkingTimes}_pt=${hasProjectTimes}_dl=${hasDriveLogs}"
        )
    }

    fun updateUserPropertyPlanCategory(category: String) {
        firebaseAnalytics.setUserProperty("plan_category", category)
    }

    fun logShowUnsyncedRecordsDialog() {
        logEvent("show_unsynced_records_dialog")
    }

    fun logTeamMemberLogin(type: String) {
        firebaseAnalytics.logEvent("login",
            Bundle().apply {
                putString("type", type)
            })
    }

    fun logTeamMemberLoginFailed(reason: String) {
        firebaseAnalytics.logEvent("login_failed",
            Bundle().apply {
                putString("reason", reason)
            })
    }

    /**
     * Logs the same event as the String overload. The reason is reduced to the simple class name
     * of the BackendError subtype, so no message text from the error is sent.
     */
    fun logTeamMemberLoginFailed(reason: BackendError) {
        firebaseAnalytics.logEvent("login_failed",
            Bundle().apply {
                putString("reason", reason::class.java.simpleName)
            })
    }

    fun logSyncEvent(
        wasSuccessful: Boolean,
        reason: String?,
        syncOptions: SyncOptions
    ) {
        firebaseAnalytics.logEvent("sync_performed",
            Bundle().apply {
                // reason may be null. The key is then put with a null value rather than left out,
                // unlike event_source in logEventAndSource.
                putString("enqueue_reason", reason)
                putBoolean("successful", wasSuccessful)
                putString("options", syncOptions.name)
            })
    }

    fun logEvent(eventName: String) {
        // Sends the event with no parameters. logShowUnsyncedRecordsDialog and
        // logTerminalConnectedEvent go through here.
        firebaseAnalytics.logEvent(eventName, null)
    }

    fun logEventAndSource(event: String, source: String?) {
        firebaseAnalytics.logEvent(event,
            Bundle().apply {
                // A null source leaves the bundle empty rather than storing a null event_source.
                if (source != null) {
                    putString("event_source", source)
                }
            })
    }

    fun logTerminalConnectedEvent() {
        logEvent("terminal_connected")
    }

    fun logTimelineLoadMoreClicked(consecutiveClicks: Int) {
        firebaseAnalytics.logEvent("timeline_load_more", Bundle().apply {
            putInt("consecutive_clicks", consecutiveClicks)
        })
    }

    fun logLogoutWithUnsyncedRecords(count: Int) {
        firebaseAnalytics.logEvent("logout_with_unsynced_records", Bundle().apply {
            putInt("count", count)
        })
    }

    fun logReportPDFExportedEvent(
        recordType: String,
        grouping: String
    ) {
        firebaseAnalytics.logEvent("report_pdf_exported",
            Bundle().apply {
                putString("record_type", recordType)
                putString("grouping", grouping)
            })
    }

    fun logReportFilter(
        eventName: String,
        includeTeamLeader: Boolean,
        isAdmin: Boolean,
        currentUserOnly: Boolean,
        timespan: Timespan
    ) {
        firebaseAnalytics.logEvent(eventName,
            Bundle().apply {
                putBoolean("team_leader", includeTeamLeader)
                putBoolean("admin", isAdmin)
                // user_count is sent as 1 whatever the other arguments are.
                putInt("user_count", 1)
                putBoolean("current_user_only", currentUserOnly)
                putString("report_period", timespan.name)
            })
    }

    fun logReportOpened(
        eventName: String,
        currentUserOnly: Boolean,
        isAdmin: Boolean
    ) {
        firebaseAnalytics.logEvent(eventName,
            Bundle().apply {
                putBoolean("team_leader", currentUserOnly)
                putBoolean("admin", isAdmin)
                putBoolean("report_single_mode_enabled", true)
            })
    }

    /**
     * Logs the start of a recording together with how long after the previous recording's end it
     * began. Both times are in milliseconds, because getTimeDifference divides by 60000 to get
     * minutes.
     */
    fun logRecordingStartEvent(
        recordType: String,
        eventSource: String,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<ChangedRecordingItem>?,
        currentRecordingStartTime: Long,
        previousRecordingEndTime: Long?
    ) {
        firebaseAnalytics.logEvent("recording_start",
            Bundle().apply {
                putString("record_type", recordType)
                putString("event_source", eventSource)
                // time_valid holds the toString() result of the validation state.
                putString("time_valid", timeValidationState.toString())
                putString(
                    "start_end_time_difference",
                    getTimeDifference(
                        currentRecordingStartTime,
                        previousRecordingEndTime
                    ).toString()
                )
                // Exactly one of changed_recording_item and nothing_was_changed is set. For
                // example, [START_TIME, TASK] gives "start_time,task", while both null and an
                // empty list set nothing_was_changed.
                if (!changedRecordingItems.isNullOrEmpty()) {
                    putString(
                        "changed_recording_item",
                        changedRecordingItems.joinToString(",") { it.value }
                    )
                } else {
                    putBoolean("nothing_was_changed", true)
                }
            })
    }

    @JvmOverloads
    fun logRecordingEvent(
        event: String,
        recordType: String,
        source: String?,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<ChangedRecordingItem>?,
        category: WorkingTimeTypeCategory? = null
    ) {
        firebaseAnalytics.logEvent(event,
            Bundle().apply {
                putString("record_type", recordType)
                putString("time_valid", timeValidationState.toString())
                if (!changedRecordingItems.isNullOrEmpty()) {
                    putString(
                        "changed_recording_item",
                        changedRecordingItems.joinToString(",") { it.value }
                    )
                } else {
                    putBoolean("nothing_was_changed", true)
                }
                category?.let {
                    putString("working_time_type_category", category.name)
                }
                if (source != null) {
                    putString("event_source", source)
                }
            })
    }

    /**
     * Unlike the full overload, this one sends neither changed_recording_item nor
     * nothing_was_changed.
     */
    fun logRecordingEvent(
        event: String,
        recordType: String,
        source: String?,
        timeValidationState: TimeValidationState
    ) {
        firebaseAnalytics.logEvent(event,
            Bundle().apply {
                putString("record_type", recordType)
                putString("time_valid", timeValidationState.toString())
                if (source != null) {
                    putString("event_source", source)
                }
            })
    }

    /**
     * Sends only record_type and, when present, event_source. No time_valid is included.
     */
    fun logRecordingEvent(
        event: String,
        recordType: String,
        source: String?
    ) {
        firebaseAnalytics.logEvent(event,
            Bundle().apply {
                putString("record_type", recordType)
                if (source != null) {
                    putString("event_source", source)
                }
            })
    }

    fun recentNotesSelected(eventSource: String) {
        firebaseAnalytics.logEvent("recent_notes_selected",
            Bundle().apply {
                putString("source", eventSource)
            })
    }

    fun pdfPreviewExported() {
        firebaseAnalytics.logEvent("pdf_preview_export", null)
    }

    fun payrollPreviewExported() {
        firebaseAnalytics.logEvent("timeaccount_preview_export", null)
    }

    // Tasks
    fun logTaskCreated(eventSource: String) {
        firebaseAnalytics.logEvent("task_created",
            Bundle().apply {
                putString("source", eventSource)
            })
    }

    fun logTaskSelected(taskSource: String, taskIndex: Int) {
        firebaseAnalytics.logEvent("task_selected",
            Bundle().apply {
                putString("event_source", taskSource)
                // A negative taskIndex leaves task_index out, so callers can pass any negative
                // value when no index applies.
                if (taskIndex >= 0) {
                    putInt("task_index", taskIndex)
                }
            })
    }

    fun logValidationStatusChangedEvent(type: String, status: String, source: String) {
        firebaseAnalytics.logEvent("validation_status_changed",
            Bundle().apply {
                putString("type", type)
                putString("status", status)
                putString("event_source", source)
            }
        )
    }

    fun logValidationClicked(type: String, source: String) {
        firebaseAnalytics.logEvent("validation_clicked",
            Bundle().apply {
                putString("type", type)
                putString("event_source", source)
            })
    }



    fun foregroundTriggeredSync(recordSynced: Boolean, fullRefreshDataChanged: Boolean) {
        firebaseAnalytics.logEvent("foreground_triggered_sync", Bundle().apply {
            // Maps the two flags to one of four values. Neither flag gives "nothing", only
            // recordSynced gives "record_synced", only fullRefreshDataChanged gives
            // "record_refresh_changed", and both give "record_synced_and_refresh_changed".
            putString("sync_result", when {
                !recordSynced && !fullRefreshDataChanged -> "nothing"
                recordSynced && !fullRefreshDataChanged -> "record_synced"
                !recordSynced && fullRefreshDataChanged -> "record_refresh_changed"
                else -> "record_synced_and_refresh_changed"
            })
        })
    }

    fun recordUpdatedInBackground(type: String) {
        firebaseAnalytics.logEvent("background_updated_record",
            Bundle().apply {
                putString("type", type)
            })
    }

    /**
     * Converts the gap between the previous end and the current start into whole minutes. Integer
     * division truncates, so 90,000 ms gives 1 and BELOW_1_MIN, while 16 minutes 59 seconds gives
     * 16 and BELOW_1_HOUR. A start before the previous end gives a negative count, which also
     * lands in BELOW_1_MIN. A null previous end gives UNDEFINED.
     */
    private fun getTimeDifference(currentRecordingStartTime: Long, previousRecordingEndTime: Long?):
            EndToStartTimeDifference {
        return if (previousRecordingEndTime != null) {
            val timeDiff = (currentRecordingStartTime - previousRecordingEndTime) / 60000
            // The checks run in ascending order, so each bound is inclusive and the first match
            // wins. 60 * 12 is 720 minutes, and any larger gap falls to OVER_12_HOURS.
            when {
                timeDiff <= 1 -> EndToStartTimeDifference.BELOW_1_MIN
                timeDiff <= 5 -> EndToStartTimeDifference.BELOW_5_MIN
                timeDiff <= 15 -> EndToStartTimeDifference.BELOW_15_MIN
                timeDiff <= 60 -> EndToStartTimeDifference.BELOW_1_HOUR
                timeDiff <= 60 * 12 -> EndToStartTimeDifference.BELOW_12_HOURS
                else -> EndToStartTimeDifference.OVER_12_HOURS
            }
        } else EndToStartTimeDifference.UNDEFINED
    }

    /**
     * Logged by its constant name through toString(), for example "BELOW_5_MIN", as the
     * start_end_time_difference parameter.
     */
    enum class EndToStartTimeDifference {
        BELOW_1_MIN,
        BELOW_5_MIN,
        BELOW_15_MIN,
        BELOW_1_HOUR,
        BELOW_12_HOURS,
        OVER_12_HOURS,
        UNDEFINED
    }

    /**
     * The value string, not the constant name, is what gets joined into changed_recording_item.
     */
    enum class ChangedRecordingItem(val value: String) {
        START_TIME("start_time"),
        END_TIME("end_time"),
        WORKING_TIME_TYPE("working_time_type"),
        TASK("task"),
        WORKING_TIME_NOTE("working_time_note"),
        PROJECT_TIME_NOTE("project_time_note"),
        CAR("car"),
    }

    /**
     * Sends the error id and message from the JsonException, together with where the parse failed,
     * given as the value strings of the two enums below.
     */
    fun logJsonException(jsonException: BackendError.JsonException, context: JsonExceptionContext, eventSource: JsonExceptionEventSource) {
        firebaseAnalytics.logEvent("json_exception",
            Bundle().apply {
                putString("error_id", jsonException.errorId)
                putString("message", jsonException.message)
                putString("context", context.value)
                putString("event_source", eventSource.value)
            })
    }

    /**
     * Each value is the string logged as event_source and does not have to match the constant
     * name; for example, VALIDATE_RECORDINGS logs "fetch_validations".
     */
    enum class JsonExceptionEventSource(val value: String) {
        CREATE_OR_SYNCHRONIZE_RECORD("create_or_synchronize_record"),
        REFRESH("refresh"),
        FULL_REFRESH("full_refresh"),
        GET_ACCOUNT_INFO("get_account_info"),
        FILTER_WORKING_AND_PROJECT_TIMES("filter_wt_and_pt"),
        FILTER_WORKING_TIMES("filter_wt"),
        FILTER_PROJECT_TIMES("filter_pt"),
        FILTER_DRIVE_LOGS("filter_dl"),
        CHECK_IDENTIFIER_FOR_REGISTRATION("check_identifier_for_registration"),
        GET_AUTH_METHODS("get_auth_methods"),
        GET_ACCESS_TOKEN("get_access_token"),
        VALIDATE_RECORDINGS("fetch_validations"),
        GET_TIME_ACCOUNT_STATUS("get_time_account_status"),
        GET_CURRENT_PAYROLL_PREVIEW("get_current_payroll_preview"),
        GET_WORKING_TIME_REQUESTS_AND_FILTER_WORKING_TIMES("get_wt_requests_and_filter_wt"),
        GET_PROJECT_TIME_STATS("get_pt_stats"),
        GET_TASK_BUDGET_STATUS("get_task_budget_status"),
        GET_NOW_ACTIVE("get_now_active"),
        GET_TIME_ACCOUNTS("get_time_accounts"),
        GET_TIME_SHEET("get_time_sheet"),
        GET_WORKING_TIME_REQUESTS("get_wt_requests"),
        VALIDATE_WORKING_TIMES_FOR_REPORTS("fetch_wt_validations_for_reports"),
        CREATE_WORKING_TIME_OR_PROJECT_TIME_REPORT("create_wt_or_pt_report"),
        CREATE_WORKING_TIME_REPORT("create_wt_report"),
        CREATE_PROJECT_TIME_REPORT("create_pt_report"),
        DELETE_WORKING_TIME("wt_delete"),
        DELETE_PROJECT_TIME("pt_delete"),
        UPDATE_WORKING_TIME("wt_update"),
        UPDATE_PROJECT_TIME("pt_update"),
        CREATE_WORKING_TIME_REQUEST("wt_request_create"),
        DELETE_WORKING_TIME_REQUEST("wt_request_delete"),
        SET_WORKING_TIME_REQUEST_STATUS("wt_request_set_status"),
        UPDATE_WORKING_TIME_REQUEST("wt_request_update"),
        CREATE_WORKING_TIME_DATE_SPAN("wt_datespan_create"),
        DELETE_WORKING_TIME_DATE_SPAN("wt_datespan_delete"),
        UPDATE_WORKING_TIME_DATE_SPAN("wt_datespan_update"),
        ADD_TASK("add_task"),
        REGISTRATION("registration"),
        SAVE_SETUP_WIZARD("save_setup_wizard"),
        CALCULATE_VACATION_AMOUNT("calc_vacation_amount"),
        SET_RECORDING_VALIDATION_STATUS("set_recording_validation_status"),
        LOAD_RECORDING_TIMELINE("load_recording_timeline"),
        LOAD_WORKING_TIME_REPORTING("load_wt_reporting"),
        LOAD_WORKING_TIME_TIMELINE("load_wt_timeline"),
        LOAD_PROJECT_TIME_TIMELINE("load_pt_timeline")
    }

    /**
     * The value is logged as the context parameter of json_exception.
     */
    enum class JsonExceptionContext(val value: String) {
        SYNC("sync"),
        REDUCED_RECORDS_SERVICE("reduced_records_service"),
        UI("ui")
    }
}
