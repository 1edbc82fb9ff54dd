/*
 * Exposes one encrypted SharedPreferences file as typed properties for the terminal's settings,
 * credentials and session state. The constructor opens the store first, and every delegate and
 * accessor then reads and writes that single instance. Some keys, such as
 * reporting_timeline_enabled, timr_options and allTasksListStyle, back both a plain property and a
 * LiveData view of the same value. Complex values are stored as Gson JSON strings or enum names
 * and rebuilt on each read, with fallbacks when a value is missing or unreadable. Derived getters
 * combine these values into the server URL, location requirements and task selection settings.
 */
package com.fenverex.timr.terminal.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.map
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.TaskSelection
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.getFirstDayOfWeek
import com.fenverex.timr.terminal.extensions.toTaskSelectionModeModels
import com.fenverex.timr.terminal.service.TimeTuple
import com.fenverex.timr.terminal.ui.settings.TaskSelectionMode
import com.fenverex.timr.terminal.ui.settings.TaskSelectionModeModel
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment
import java.time.DayOfWeek
import com.google.gson.Gson
import prefs.booleanPreference
import prefs.createBooleanLiveData
import prefs.createStringLiveData
import prefs.intPreference
import prefs.longPreference
import prefs.stringPreference
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(Preferences::class.java)

/**
 * The Context is used only to open the encrypted file and, on failure, to wipe it.
 */
class Preferences(private val context: Context) {
    // Runs once during construction. If opening fails with any Exception, the plain file of the
    // same name is cleared with commit, which writes synchronously, so the retry starts from an
    // empty file. All stored settings are lost in that case, and an exception from the retry makes
    // the constructor fail.
    private val preferences = try {
        getEncryptedSharedPreferences("TimrTerminalPreferences")
    } catch (e: Exception) {
        val errorMessage = "Failed to load 'TimrTerminalPreferences', deleting now)"
        logger.error(errorMessage, e)
        FirebaseCrashlytics.getInstance().recordException(e)

        // The stored file could not be opened: wipe it and create it anew
        context.getSharedPreferences("TimrTerminalPreferences", Context.MODE_PRIVATE).edit().clear().commit()
        getEncryptedSharedPreferences("TimrTerminalPreferences")
    }

    // Key names use AES256-SIV, which is deterministic so a name always maps to the same stored
    // key. Values use AES256-GCM. Both are under the master key that getOrCreate makes on first
    // use.
    private fun getEncryptedSharedPreferences(fileName: String): SharedPreferences =
        EncryptedSharedPreferences.create(
            fileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    // Each delegate is bound to the quoted key in the encrypted store, and the second argument is
    // the default handed to the helper.
    var identifier: String? by preferences.stringPreference("identifier", null)
    var terminalName: String? by preferences.stringPreference("terminalName", "")
    var username: String? by preferences.stringPreference("username", null)
    var password: String? by preferences.stringPreference("password", null)
    var uuid: String? by preferences.stringPreference("uuid", null)
    // Read-only here; nothing in this class writes passwordAsPin.
    val isPasswordAsPin: Boolean by preferences.booleanPreference("passwordAsPin", false)
    var diagnoseMode: Boolean by preferences.booleanPreference("diagnoseMode", false)
    var adminTerminalConfigAuthToken: String? by preferences.stringPreference("adminTerminalConfigAuthToken", null)

    var logoutTimeout: Long by preferences.longPreference("logoutTimeout", 60_000L)

    var authToken: String? by preferences.stringPreference("token", "")
    var barcodeAuthenticationEnabled: Boolean by preferences.booleanPreference("barcodeAuthentication", false)
    var currentUserId: Long by preferences.longPreference("currentUserId", -1L)
    var currentUserUUID: String? by preferences.stringPreference("currentUserUUID", "")

    var databaseVersion: Int by preferences.intPreference("databaseVersion", -1)
    var isLocationOnboardingDone by preferences.booleanPreference("locationOnboardingDone", false)

    var bootId: String? by preferences.stringPreference("bootId", null)

    var lastRecordInfoSyncTimestamp: Long by preferences.longPreference("lastRecordInfoSyncTimestamp", 0L)

    var geofenceEnabled: Boolean by preferences.booleanPreference("geofenceIsEnabled", false)

    var doNotShowGooglePlayServicesDialog: Boolean by preferences.booleanPreference(
        "doNotShowPlayServicesDialog",
        false
    )

    // Private, so its value reaches callers only through the LiveData below, which is built on the
    // same key.
    private var reportingTimelineEnabled: Boolean by preferences.booleanPreference(
        "reporting_timeline_enabled",
        false
    )

    var externalQRCodeAuthenticationAllowed: Boolean by preferences.booleanPreference(
        "external_qr_code_authentication_allowed",
        false
    )

    val reportingTimelineStyleEnabledLiveData by
        preferences.createBooleanLiveData("reporting_timeline_enabled", false)

    private var enterpriseUrl: String? by preferences.stringPreference("enterpriseUrl", null)
    private var onPremiseUrlInternal: String? by preferences.stringPreference("onPremiseUrl", null)
    // The getter prefers the stored on-premise URL and otherwise derives one from enterpriseUrl;
    // for example, enterpriseUrl "x" gives "x/timr/". The setter also nulls enterpriseUrl, so
    // after any write the getter no longer falls back to it.
    var onPremiseUrl: String?
        get() = onPremiseUrlInternal ?: enterpriseUrl?.let { it + "/timr/" }
        set(url) {
            onPremiseUrlInternal = url
            enterpriseUrl = null
        }

    // Uses the on-premise URL when one resolves; otherwise builds a host from identifier.
    val timrUrl: String
        get() = onPremiseUrl ?: "$identifier.worktracker.example"

    private var defaultWorkingTimeTypeString: String? by preferences.stringPreference(
        "default_workingTimeType",
        null
    )
    // Gson.toJson(null) stores the text "null", which fromJson reads back as null, so assigning
    // null round-trips as null.
    var defaultWorkingTimeType: WorkingTimeType?
        get() = defaultWorkingTimeTypeString?.let { Gson().fromJson(it, WorkingTimeType::class.java) }
        set(value) {
            defaultWorkingTimeTypeString = Gson().toJson(value)
        }

    private var defaultTaskString: String? by preferences.stringPreference(
        "default_task",
        null
    )
    var defaultTask: Task?
        get() = defaultTaskString?.let { Gson().fromJson(it, Task::class.java) }
        set(value) {
            defaultTaskString = Gson().toJson(value)
        }

    // Returns the provided requirement only while useDefaultLocationRequirements is true. A null
    // provider result or a false flag both yield OFF; for example, flag false with a stored
    // requirement still returns OFF.
    private fun getLocationRequirement(provider: () -> LocationRequirement?): LocationRequirement {
        val requirement = provider()

        return if (requirement != null) {
            requirement.takeIf {
                useDefaultLocationRequirements
            }
        } else {
            null
        } ?: LocationRequirement.OFF
    }

    var useDefaultLocationRequirements: Boolean by preferences.booleanPreference(
        "useDefaultLocationRequirement",
        true
    )

    // Picks whichever of the two requirements is declared earlier in LocationRequirement; on a tie
    // minByOrNull keeps the first, the working-time value.
    val locationRequirementForBothScreen: LocationRequirement
        get() = listOf(
            locationRequirementWorkingTime,
            locationRequirementProjectTime
        ).minByOrNull { it.ordinal } ?: LocationRequirement.OFF

    val locationRequirementProjectTime: LocationRequirement
        get() = getLocationRequirement { timrOptions?.locationRequirementProjectTime }

    val locationRequirementWorkingTime: LocationRequirement
        get() = getLocationRequirement { timrOptions?.locationRequirementWorkingTime }

    private val timrOptionsLiveDataInternal by preferences.createStringLiveData("timr_options")
    // Re-parses the JSON on every emission of the timr_options key, so it changes along with
    // writes made through timrOptions.
    val timrOptionsLiveData = timrOptionsLiveDataInternal.map {
        Gson().fromJson(it, TimrOptions::class.java)
    }

    // The setter uses apply, which writes to disk in the background, but a following get on this
    // instance already sees the new value.
    var timrOptions: TimrOptions?
        get() = preferences.getString("timr_options", null)
            ?.let { Gson().fromJson(it, TimrOptions::class.java) }
        set(value) {
            preferences.edit().putString("timr_options", Gson().toJson(value)).apply()
        }

    private var loginStateOrdinal: Int by preferences.intPreference(
        "user_login_state", LoginState.LOGGED_OUT.ordinal
    )
    // Stored as the enum ordinal, so reordering or inserting LoginState constants changes the
    // meaning of values already saved, and an ordinal beyond the array throws.
    var loginState: LoginState
        get() = LoginState.values()[loginStateOrdinal]
        set(value) {
            loginStateOrdinal = value.ordinal
        }

    enum class LoginState {
        LOGGED_OUT,
        VERIFICATION_NEEDED,
        USER_LOGGED_IN,
        TEAM_LEADER_LOGGED_IN
    }

    // Keeps username, timrOptions and the admin token, so only the user session is dropped.
    fun clearLoggedInUserData() {
        password = null
        authToken = null
        loginState = LoginState.LOGGED_OUT
    }

    // Setting onPremiseUrl to null also nulls enterpriseUrl again, so both URL sources end up
    // cleared and timrUrl falls back to the identifier host.
    fun resetAdminAuthenticationData() {
        adminTerminalConfigAuthToken = null
        enterpriseUrl = null
        onPremiseUrl = null
        loginState = LoginState.LOGGED_OUT
    }

    // Leaves loginState unchanged; callers that need LOGGED_OUT must set it separately.
    fun resetAuthenticationData() {
        username = null
        password = null
        authToken = null
        timrOptions = null
    }

    // The version, debug flag and build type are fixed literals. The device fields come from
    // android.os.Build at call time, and connectionInfo is appended last.
    val deviceInformation: String get() {
        return String.format(
            "BuildConfig: [version: %s, debug: %s, buildType: %s]\nDevice Fingerprint: %s\nDevice Display: %s\nAPI Level: %s/%s/%s\nConnection Info: %s",
            "3.3.1", false, "release", Build.FINGERPRINT, Build.DISPLAY,
            Build.VERSION.SDK_INT, Build.VERSION.RELEASE, Build.VERSION.CODENAME, connectionInfo
        )
    }

    /**
     * Evaluated on every access, so it reports the UUIDs stored at that moment. It reads the
     * currentUserUUID and uuid delegates.
     */
    private val connectionInfo: String get() = "$currentUserUUID@$uuid"

    // Same JSON-string pattern as timrOptions, under its own key and with an asynchronous apply on
    // write.
    var timeTuple: TimeTuple?
        get() = preferences.getString("time_tuple", null)
            ?.let { Gson().fromJson(it, TimeTuple::class.java) }
        set(value) {
            preferences.edit().putString("time_tuple", Gson().toJson(value)).apply()
        }

    private var allTasksListStyleInternal: String? by preferences.stringPreference("allTasksListStyle", "HIERARCHICAL")

    // Shares the allTasksListStyle key and default with the private string property above, so
    // writes through allTasksListStyle reach this LiveData.
    private val allTasksListStyleLiveDataInternal by preferences.createStringLiveData("allTasksListStyle", "HIERARCHICAL")
    // A null or unknown name maps to HIERARCHICAL instead of throwing, matching the
    // allTasksListStyle getter.
    val allTasksListStyleLiveData = allTasksListStyleLiveDataInternal.map { name ->
        name?.let {
            try {
                AllTasksFragment.ListStyle.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: AllTasksFragment.ListStyle.HIERARCHICAL
    }

    var allTasksListStyle: AllTasksFragment.ListStyle
        get() {
            return allTasksListStyleInternal?.let {
                try {
                    AllTasksFragment.ListStyle.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: AllTasksFragment.ListStyle.HIERARCHICAL
        }
        set(value) {
            allTasksListStyleInternal = value.name
        }

    // Falls back to MONDAY only when no timrOptions are stored.
    val firstDayOfWeek: DayOfWeek
        get() = timrOptions?.let { it.getFirstDayOfWeek() } ?: DayOfWeek.MONDAY


    private var lastSelectedTaskSelectionModeInternal: String? by preferences.stringPreference(
        "last_selected_task_selection_mode")

    // Writing null stores the text "null" through toString. valueOf("null") then throws
    // IllegalArgumentException, which is caught, so the getter returns null.
    var lastSelectedTaskSelectionMode: TaskSelectionMode?
        get() = lastSelectedTaskSelectionModeInternal?.let {
            try {
                TaskSelectionMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        set(value) {
            lastSelectedTaskSelectionModeInternal = value.toString()
        }

    // A getter, so each access builds a fresh list with the same four modes in this order.
    private val predefinedTaskSelectionModes: List<TaskSelectionModeModel> get() = listOf(
        TaskSelectionModeModel(TaskSelectionMode.RECOMMENDED_AND_RECENT, true),
        TaskSelectionModeModel(TaskSelectionMode.ALL, true),
        TaskSelectionModeModel(TaskSelectionMode.BARCODE, false),
        TaskSelectionModeModel(TaskSelectionMode.LOCATION, false))

    private var terminalConfigTaskSelectionInternal: String? by preferences.stringPreference(
        "terminalconfig_taskselection"
    )

    var terminalConfigTaskSelection: TaskSelection?
        get() = terminalConfigTaskSelectionInternal?.let {
            Gson().fromJson(it, TaskSelection::class.java)
        }
        set(value) {
            terminalConfigTaskSelectionInternal = Gson().toJson(value)
        }

    // Terminal configuration wins over the task selection in timrOptions, which is used only when
    // nothing is stored under terminalconfig_taskselection.
    private val taskSelectionConfiguration: TaskSelection? get() {
        var result = terminalConfigTaskSelection
        if (result == null) {
            result = timrOptions?.taskSelection
        }
        return result
    }

    // Uses the predefined modes when there is no configuration or its taskSelectionTypes is null.
    val taskSelectionModeModels: List<TaskSelectionModeModel> get() =
        taskSelectionConfiguration?.taskSelectionTypes?.toTaskSelectionModeModels()
            ?: predefinedTaskSelectionModes

    // These flags read the same resolved configuration and are false when it or the field is null.
    val taskSelectionOpenAutomatically: Boolean get() =
        taskSelectionConfiguration?.openAutomatically ?: false

    val taskSelectionStartOnSelection: Boolean get() =
        taskSelectionConfiguration?.startOnSelection ?: false

    val taskSelectionOpenSearchInAll: Boolean get() =
        taskSelectionConfiguration?.openSearchInAll ?: false
}
