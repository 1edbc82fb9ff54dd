/*
 * Backs a terminal screen where team members find themselves in a searchable list or log in by
 * scanning a QR code. A scan is parsed as a login app link, or, if external QR authentication is
 * allowed, used as an external key that is exchanged for a token. Both paths end in
 * performTeamMemberLogin, which stores the token, runs a full refresh and completes the login if
 * the current user has a row in the local team member table. Results reach the UI through LiveData
 * for scanning state, filter mode, team members, logo, terminal name and error text. The stored
 * search query and filter mode feed filterUsers, so each setter stores its value before it
 * refilters.
 */
package com.fenverex.timr.terminal.teammember

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.ExternalTerminalAuthenticationKeyRequest
import com.fenverex.timr.terminal.AppLink
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.service.AdminService
import com.fenverex.timr.terminal.service.RefreshStatusService
import com.fenverex.timr.terminal.service.TerminalConfigService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.TimrApiProvider
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.Date

import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(TeamMemberSelectionViewModel::class.java)

/**
 * The constructor context is used only for the cache directory that holds the logo file;
 * updateUsers takes its own context for error text and disconnecting.
 */
class TeamMemberSelectionViewModel(
    private val context: Context,
    private val adminService: AdminService,
    internal val timrApiProvider: TimrApiProvider,
    private val refreshStatusService: RefreshStatusService,
    private val preferences: Preferences,
    private val analyticsService: AnalyticsService,
    private val terminalConfigService: TerminalConfigService,
    private val teamMemberDao: TeamMemberDao,
    private val timeValidationService: TimeValidationService
) : ViewModel() {

    // Timer that returns scanning to NotScanning after 15 seconds. It is cancelled when a scan
    // restarts or a code is accepted, so an old timer can't end a later scan or overwrite a login
    // result.
    private var barcodeScanningDisableJob: Job? = null

    private val internalUserUpdateInProgress = MutableLiveData<Boolean>()
    val userUpdateInProgress: LiveData<Boolean> = internalUserUpdateInProgress

    private val internalBarcodeAuthenticationEnabled = MutableLiveData<Boolean>()
    val barcodeAuthenticationEnabled: LiveData<Boolean> = internalBarcodeAuthenticationEnabled

    private val internalTerminalName = MutableLiveData<String>()
    val terminalName: LiveData<String> = internalTerminalName

    // Filled while the object is built from the cached logo file, so the last downloaded logo
    // shows before updateLogo answers; it is null when no file exists.
    private val internalLogo = MutableLiveData(cacheLogoBytes())
    val logo: LiveData<ByteArray?> = internalLogo

    private val internalErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = internalErrorMessage

    // Set with value on the main thread and with postValue from coroutines and checkUserAndLogin;
    // the last write decides what the screen shows.
    internal val internalScanningState = MutableLiveData<TeamMemberQRScanningState>()
    val scanningState: LiveData<TeamMemberQRScanningState> = internalScanningState

    private val internalFilterMode = MutableLiveData<FilterMode>()
    val filterMode: LiveData<FilterMode> = internalFilterMode

    // Null until updateSearchQuery first runs; callers treat null as an empty query.
    private val internalQueryString = MutableLiveData<String>()

    // init does not fill this; it gets a list only once filterUsers runs from setFilterMode,
    // updateSearchQuery or a successful updateUsers.
    private val internalTeamMembers = MutableLiveData<Collection<TeamMember>>()

    val teamMembers: LiveData<Collection<TeamMember>>
        get() = internalTeamMembers

    init {
        internalScanningState.value = TeamMemberQRScanningState.NotScanning
        // Recent mode is the default only if at least one member logged in within the last 45
        // days; this reads the DAO on the thread that builds the view model.
        internalFilterMode.value = if (filterRecentTeamMembers().isEmpty()) FilterMode.ALL_USERS else FilterMode.RECENT_USERS
        refreshValues()
    }

    // Keeps members whose lastLogin is after now minus 45 days; a null lastLogin falls to false
    // and is dropped. A login 44 days ago is kept, one 46 days ago is not. The result is sorted by
    // lowercased full name.
    private fun filterRecentTeamMembers(): List<TeamMember> {
        return teamMemberDao.getTeamMembers().filter {
            it.lastLogin?.after(
                Date.from(
                    Instant.now().minus(
                        Duration.ofDays(45)
                    )
                )
            ) ?: false
        }
            .sortedBy { it.fullname.lowercase() }
    }

    // An empty filter string shows either all members in DAO order or the recent list, depending
    // on filter mode. A non-empty string searches all members in any mode with a case-insensitive
    // substring match, so "ann" matches "Hannah", and the matches are not sorted.
    private fun filterUsers(filterString: String) {
        val users = if (filterString.isEmpty()) {
            if (filterMode.value == FilterMode.ALL_USERS) teamMemberDao.getTeamMembers() else filterRecentTeamMembers()
        } else {
            teamMemberDao.getTeamMembers().filter {
                it.fullname.contains(
                    filterString,
                    ignoreCase = true
                )
            }
        }
        internalTeamMembers.postValue(users)
    }

    // The token is written to preferences before the refresh coroutine starts.
    internal fun performTeamMemberLogin(token: String) {
        logger.info("performing team member login with token")
        preferences.authToken = token
        viewModelScope.launch(Dispatchers.Main) {
            val result = refreshStatusService.doFullRefresh(true)
            when (result) {
                is EmptyResult.Success -> {
                    // The login state is set as soon as the refresh succeeds, before the local
                    // member lookup below.
                    preferences.loginState = Preferences.LoginState.USER_LOGGED_IN
                    // When the current user id has no local row, terminal config is fetched and
                    // passed to handleTerminalConfig, then the lookup is tried exactly once more.
                    if (!checkUserAndLogin(this@TeamMemberSelectionViewModel)) {
                        logger.info("login failed, because user not in local database - fetching team members from server")
                        val result =
                            timrApiProvider.terminalConfigApi.getTerminalConfig()
                        if (result is Result.Success) {
                            terminalConfigService.handleTerminalConfig(result.response)
                            if (!checkUserAndLogin(this@TeamMemberSelectionViewModel)) {
                                logger.info("login failed, user not in local database - userUUID: ${preferences.currentUserUUID}")
                                analyticsService.logTeamMemberLoginFailed("user_not_in_local_database")
                                internalScanningState.postValue(TeamMemberQRScanningState.Error.UserNotInTeam)
                            }
                        } else if (result is Result.Error) {
                            logger.info(
                                "login failed: {} for user: {}",
                                result.error,
                                preferences.currentUserUUID
                            )
                            analyticsService.logTeamMemberLoginFailed("user_not_in_local_database")
                            internalScanningState.postValue(TeamMemberQRScanningState.Error.UserNotInTeam)
                        }
                    }
                }
                is EmptyResult.Error -> {
                    // A failed refresh skips the member lookup and posts the backend error itself
                    // for the UI.
                    logger.warn(
                        "Login failed - Full Refresh failed with error: {}",
                        result.error,
                    )
                    analyticsService.logTeamMemberLoginFailed(
                        result.error.toString()
                    )
                    internalScanningState.postValue(
                        TeamMemberQRScanningState.Error.BackendError(result.error)
                    )
                }
            }
        }
    }

    // Looks up the member by preferences.currentUserId and returns false with no side effects if
    // none is found. On a hit it logs, records a qr_code login, syncs time validation, stamps
    // lastLogin with now and saves it, so the member stays recent for 45 days, then posts
    // LoginSuccess.
    private fun checkUserAndLogin(
        model: TeamMemberSelectionViewModel
    ): Boolean {
        val teamMember = model.teamMemberDao.queryForId(model.preferences.currentUserId) ?: return false
        logger.info("team member logged in with qr code - userUUID: ${model.preferences.currentUserUUID}")
        model.analyticsService.logTeamMemberLogin(CREDENTIAL_QR_CODE)
        model.timeValidationService.sync()
        teamMember.lastLogin = Date()
        model.teamMemberDao.createOrUpdate(teamMember)
        model.internalScanningState.postValue(TeamMemberQRScanningState.LoginSuccess)
        return true
    }

    private fun performTeamMemberLoginWithExternalTerminalAuthenticationKey(
        externalTerminalAuthenticationKey: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The raw scanned text is UTF-8 encoded (Kotlin's toByteArray default) and Base64
            // encoded without line breaks.
            val encodedKey = Base64.encodeToString(
                externalTerminalAuthenticationKey.toByteArray(),
                Base64.NO_WRAP
            )
            val result =
                timrApiProvider.externalTerminalAuthenticationApi.tokenForExternalTerminalAuthenticationKey(
                    ExternalTerminalAuthenticationKeyRequest(encodedKey)
                )

            when (result) {
                is Result.Success -> {
                    logger.info("Received auth token for external terminal authentication key")
                    // The response uuid is used as the login token, so the flow continues in
                    // performTeamMemberLogin.
                    performTeamMemberLogin(result.response.uuid)
                }
                is Result.Error -> {
                    val error = result.error
                    logger.error("Failed to get auth token for external terminal authentication key: $error")
                    // A 404 means no user is linked to the key and gets its own state; every other
                    // error is passed on as a backend error.
                    if (error is BackendError.Unexpected && error.statusCode == 404) {
                        internalScanningState.postValue(TeamMemberQRScanningState.Error.NoUserFoundForQRCode)
                    } else {
                        internalScanningState.postValue(TeamMemberQRScanningState.Error.BackendError(error))
                    }
                }
            }
        }
    }

    // Sets Scanning at once and restarts the 15-second window, so a second call 10 seconds in
    // keeps scanning until 15 seconds after that call. When the timer runs out it sets NotScanning
    // even if an error state was shown meanwhile.
    fun activateBarcodeScan() {
        internalScanningState.value = TeamMemberQRScanningState.Scanning
        barcodeScanningDisableJob?.cancel()
        barcodeScanningDisableJob = viewModelScope.launch {
            delay(15000)
            internalScanningState.value = TeamMemberQRScanningState.NotScanning
        }
    }

    fun activateScanning() {
        // Scanning starts only when the flag is exactly true; null, before refreshValues has
        // posted, counts as false.
        when (internalBarcodeAuthenticationEnabled.value == true) {
            true -> activateBarcodeScan()
            false -> {}
        }
    }

    fun barcodeResultListener(barcodes: List<String>) {
        // Each string is parsed as a Uri and mapped to an AppLink; the first Login link in the
        // list wins.
        val appLink = barcodes
            .mapNotNull { Uri.parse(it) }
            .mapNotNull { AppLink.getAppLink(it) }
            .filterIsInstance(AppLink.Login::class.java)
            .firstOrNull()

        when {
            // When the scanned QR Code is a login QR Code the login process triggers.
            appLink != null -> {
                performTeamMemberLogin(appLink.token)
                // Set right after launching the login, whose results are posted later and replace
                // this state; cancelling the timer keeps NotScanning from overwriting them.
                internalScanningState.value = TeamMemberQRScanningState.SuccessfulScan
                barcodeScanningDisableJob?.cancel()
            }
            // Login from external App with Key
            barcodes.isNotEmpty() && preferences.externalQRCodeAuthenticationAllowed -> {
                performTeamMemberLoginWithExternalTerminalAuthenticationKey(barcodes[0])
                internalScanningState.postValue(TeamMemberQRScanningState.SuccessfulScan)
                barcodeScanningDisableJob?.cancel()
            }
            // The data is not compatible
            else -> {
                internalScanningState.value = TeamMemberQRScanningState.Error.QRCodeNotCorrect
            }
        }
    }

    // Reads the whole logo file from the cache directory, the same file updateLogo writes and
    // deletes.
    fun cacheLogoBytes(): ByteArray? {
        return if (File(context.cacheDir, "logo").exists()) File(context.cacheDir, "logo")
            .readBytes() else null
    }

    // Copies terminal name and barcode setting from preferences with postValue, so observers see
    // them on a later main-thread pass.
    fun refreshValues() {
        internalBarcodeAuthenticationEnabled.postValue(preferences.barcodeAuthenticationEnabled)
        internalTerminalName.postValue(preferences.terminalName)
    }

    // True only when the query holds a non-whitespace character.
    fun searchActive() = !internalQueryString.value.isNullOrBlank()

    fun setFilterMode(mode: FilterMode) {
        // Stored first because filterUsers reads filterMode for an empty query.
        internalFilterMode.value = mode
        filterUsers(internalQueryString.value ?: "")
    }

    // On success the bytes are posted and written to the cache file for the next start. A 404
    // clears the logo and deletes the file; any other error keeps the current logo.
    fun updateLogo() {
        logger.info("update logo started")
        viewModelScope.launch(Dispatchers.Main) {
            val result =
                timrApiProvider.terminalConfigApi.getLogo()
            when (result) {
                is Result.Success -> {
                    logger.info("update logo successful")
                    val bytes = result.response.bytes()
                    val file = File(context.cacheDir, "logo")
                    internalLogo.postValue(bytes)
                    file.writeBytes(bytes)
                }

                is Result.Error -> {
                    val error = result.error
                    logger.info("update logo failed: {}", error)
                    if (error is BackendError.Unexpected) {
                        if (error.statusCode == 404) {
                            internalLogo.postValue(null)
                            val file = File(context.cacheDir, "logo")
                            if (file.exists()) file.delete()
                        }
                    }
                }
            }
        }
    }

    fun updateSearchQuery(query: String) {
        // Stored first so searchActive and later refilters see the new query.
        internalQueryString.value = query
        filterUsers(query)
    }

    // The in-progress flag is set before the request and cleared in both branches. On success the
    // config is handled, the list is refiltered with the current query and preferences are read
    // again. Unauthorized disconnects the terminal with no error message; other errors post
    // localized text.
    fun updateUsers(context: Context) {
        logger.info("update users started")
        internalUserUpdateInProgress.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            val result =
                timrApiProvider.terminalConfigApi.getTerminalConfig()
            when (result) {
                is Result.Success -> {
                    logger.info("update users successful")
                    terminalConfigService.handleTerminalConfig(result.response)
                    internalUserUpdateInProgress.postValue(false)
                    filterUsers(internalQueryString.value ?: "")
                    refreshValues()
                }
                is Result.Error -> {
                    logger.info("update users failed: {}", result.error)
                    internalUserUpdateInProgress.postValue(false)
                    if (result.error is BackendError.Unauthorized) {
                        adminService.disconnectTerminal(context)
                    } else {
                        internalErrorMessage.postValue(result.error.getLocalizedMessage(context))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Credential label sent to analytics for QR code logins.
         */
        private const val CREDENTIAL_QR_CODE = "qr_code"
    }
}
