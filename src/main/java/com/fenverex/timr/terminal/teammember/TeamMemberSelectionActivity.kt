/*
 * Shows the terminal screen where a team member picks themselves from a searchable two-column grid
 * (filtered to recent or all users) or is identified by a QR code read through the front camera.
 * The activity holds almost no state of its own: it observes the view model's LiveData and turns
 * each value into view visibility and text, while clicks and text changes are passed back as view
 * model calls. onResume re-syncs the view model, search query, tab state and clock and registers
 * the minute-tick receiver; onPause stops the camera and unregisters that receiver. Picking a
 * member clears stored credentials and opens the login screen.
 */
package com.fenverex.timr.terminal.teammember

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment
import com.fenverex.timr.terminal.admin.AdminSettingsActivity
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.databinding.ActivityTeamMemberSelectionBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.qrcode.BarcodeScanner
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.clock.ClockView
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.util.TextChangedListener
import java.io.ByteArrayInputStream
import java.util.Locale
import javax.inject.Inject

/**
 * Implements AdminAuthenticationFragment's success listener, so the password dialog opened from
 * the options menu can hand control back through adminAuthSuccess at the bottom of the class.
 */
class TeamMemberSelectionActivity : DaggerTimrBaseActivity(), AdminAuthenticationFragment.AdminAuthSuccessListener {

    /**
     * Read lazily by the viewModels delegate, so it is first needed when viewModel is first
     * touched in onCreate; touching it before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: TeamMemberSelectionViewModel by viewModels { viewModelFactory }

    /**
     * Created near the end of onCreate; onPause and the scanning-state observer call stopScanning,
     * which relies on it being set by then.
     */
    private lateinit var barcodeScanner: BarcodeScanner

    lateinit var binding: ActivityTeamMemberSelectionBinding

    /**
     * Tags the location permission request so onRequestPermissionsResult can tell its answer apart
     * from other requests.
     */
    private val RECORD_REQUEST_CODE = 101

    /**
     * Listens for ACTION_TIME_TICK, which the system sends once a minute; it is registered in
     * onResume and unregistered in onPause, so it only runs while the screen is in front.
     */
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateTimeLabel()
        }
    }

    /**
     * Covers three cases: if the permission is already granted, nothing happens; if it is denied
     * and a rationale should be shown, an explanation dialog asks again on OK; if it is denied
     * without a rationale (first request, or further prompts suppressed), the system prompt is
     * shown directly.
     */
    private fun requestPermission() {
        val permissionState = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permissionState != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.title_location_permission)
                .setMessage(R.string.text_location_permission)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        RECORD_REQUEST_CODE
                    )
                }
                .show()
        } else if (permissionState != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                RECORD_REQUEST_CODE
            )
        }
    }

    /**
     * Builds the overflow menu each time it is opened; returning true marks an item as handled,
     * and any unknown item id falls through to false.
     */
    private fun showOptionsMenu(view: View) {
        PopupMenu(this, view).apply {
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.settings -> {
                        startActivity(Intent(this@TeamMemberSelectionActivity, TerminalInfoActivity::class.java))
                        true
                    }
                    R.id.refresh_users -> {
                        // Reloads the member list and refetches the logo, bypassing the cache
                        // check done in onCreate.
                        refreshUsers()
                        viewModel.updateLogo()
                        true
                    }
                    R.id.admin_mode -> {
                        AdminAuthenticationFragment().show(
                            supportFragmentManager,
                            "passwordDialog"
                        )
                        true
                    }

                    else -> false
                }
            }
        }.also { popupMenu ->
            popupMenu.menuInflater.inflate(R.menu.team_member_selector_options_menu, popupMenu.menu)
            // Shown only after inflation so the items exist when the menu appears.
            popupMenu.show()
        }
    }

    private fun startScanning() {
        // The preview is made visible before the scanner is bound to it, and stopScanning reverses
        // both steps.
        binding.previewView.visibility = View.VISIBLE
        barcodeScanner.startScanner(binding.previewView)
    }

    private fun stopScanning() {
        binding.previewView.visibility = View.GONE
        barcodeScanner.stopScanner()
    }

    private fun updateTimeLabel() {
        binding.clockView.update()
    }

    fun refreshUsers() {
        viewModel.updateUsers(this)
    }

    /**
     * Empties the stored token and password so the login screen starts without the previous
     * member's credentials, then stores only the chosen member's login as the username.
     */
    fun userSelected(member: TeamMember) {
        preferences.authToken = ""
        preferences.password = ""
        preferences.username = member.login
        startActivity(Intent(this, TeamMemberLoginActivity::class.java))
    }

    /**
     * Wires the screen in this order: binding, adapter, LiveData observers, click and text
     * listeners, scanner, optional location prompt, logo and finally the first user load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamMemberSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

       // The first callback handles a tapped member; the second lets the adapter ask for a reload.
       val adapter = TeamMemberAdapter(
            { user -> userSelected(user) },
            { refreshUsers() }
        )

        binding.recyclerViewUsers.adapter = adapter
        binding.clockView.setAppearance(ClockView.Appearance.LIGHT)

        viewModel.teamMembers.observe(this) {
                it?.let {
                    // Sorts on the lowercased full name so case does not split the order: "anna",
                    // "Bernd", "carl" keep that order, while a plain string sort would put "Bernd"
                    // before "anna".
                    adapter.submitList(it.sortedBy { it.fullname.lowercase(Locale.getDefault()) })
                    // Picks one of three empty-state messages: an active search gives the
                    // no-result headline, the all-users tab with no search gives the
                    // no-users-at-all headline, and the recent tab suggests switching to all users
                    // and also shows the extra hint text.
                    if (it.isEmpty()) {
                        binding.noRecentUserLayout.visibility = View.VISIBLE

                        if (viewModel.searchActive()) {
                            binding.textViewNoRecentUserHeadline.text = getString(R.string.user_search_no_result_headline)
                            binding.textViewNoRecentUser.visibility = View.GONE
                        } else {
                            if (viewModel.filterMode.value == FilterMode.ALL_USERS) {
                                binding.textViewNoRecentUserHeadline.text = getString(R.string.user_search_no_user_at_all_headline)
                                binding.textViewNoRecentUser.visibility = View.GONE
                            } else {
                                binding.textViewNoRecentUserHeadline.text = getString(R.string.text_no_recent_user_please_search_all)
                                binding.textViewNoRecentUser.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        binding.noRecentUserLayout.visibility = View.GONE
                    }
                }
            }

            // The in-progress flag is set on the adapter outside submitList, so every row is
            // rebound with notifyDataSetChanged to pick it up.
            viewModel.userUpdateInProgress.observe(this) {
                it?.let {
                    adapter.setUserUpdateInProgress(it)
                    adapter.notifyDataSetChanged()
                }
            }

            // Each keystroke pushes the full current text as the query, and the clear icon appears
            // only while the field is non-empty.
            binding.editTextSearch.addTextChangedListener(TextChangedListener { text ->
                binding.imageViewClearSearch.isVisible = text.isNotEmpty()
                viewModel.updateSearchQuery(text)
            })

            // Clearing the field also fires the text listener above, which hides the clear icon
            // and sends the empty query again.
            binding.imageViewClearSearch.setOnClickListener {
                viewModel.updateSearchQuery("")
                binding.editTextSearch.text?.clear()
            }

            // The tabs only change the view model's filter mode; the list reacts through the
            // teamMembers observer, and the checked state of the tabs is set again in onResume.
            binding.buttonTabRecent.setOnClickListener {
                viewModel.setFilterMode(FilterMode.RECENT_USERS)
            }

            binding.buttontTabAll.setOnClickListener {
                viewModel.setFilterMode(FilterMode.ALL_USERS)
            }

            viewModel.errorMessage.observe(this) {
                it?.let {
                    Toast.makeText(
                        this@TeamMemberSelectionActivity,
                        it, Toast.LENGTH_LONG
                    ).show()
                }
            }

            binding.rescanButton.setOnClickListener {
                viewModel.activateBarcodeScan()
            }

            // Every scanning state sets the rescan button, preview, help text, progress bar and
            // error panel together, so no view keeps a value from an earlier state.
            viewModel.scanningState.observe(this) {
                it?.let { scanState ->
                    when (scanState) {
                        is TeamMemberQRScanningState.NotScanning -> {
                            stopScanning()
                            binding.rescanButton.visibility = View.VISIBLE
                            binding.previewContainer.visibility = View.GONE
                            binding.scanHelpText.visibility = View.GONE
                            binding.loginProgressBar.visibility = View.GONE
                            binding.scanErrorContainer.visibility = View.GONE
                        }

                        is TeamMemberQRScanningState.Scanning -> {
                            binding.rescanButton.visibility = View.GONE
                            binding.previewContainer.visibility = View.VISIBLE
                            binding.scanHelpText.visibility = View.VISIBLE
                            binding.loginProgressBar.visibility = View.GONE

                            // Camera permission is checked again each time the Scanning state
                            // arrives; without it the preview container stays visible but the
                            // camera is not started, and only a dialog is shown.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                startScanning()
                                binding.scanErrorContainer.visibility = View.GONE
                            } else {
                                MaterialAlertDialogBuilder(this)
                                    .setTitle(R.string.title_location_permission)
                                    .setMessage(R.string.text_camera_permission)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show()
                            }
                        }

                        is TeamMemberQRScanningState.Error -> {
                            stopScanning()
                            binding.rescanButton.visibility = View.VISIBLE
                            binding.previewContainer.visibility = View.GONE
                            binding.scanHelpText.visibility = View.GONE
                            binding.loginProgressBar.visibility = View.GONE
                            binding.scanErrorContainer.visibility = View.VISIBLE

                            // Fills the error panel per error type: backend errors take their
                            // title and text from the error itself, and any other Error subtype
                            // leaves the previous texts in place.
                            when (scanState) {
                                is TeamMemberQRScanningState.Error.BackendError -> {
                                    binding.scanErrorText.text = scanState.error.getLocalizedMessage(this)
                                    binding.scanErrorTitle.text = scanState.error.getLocalizedTitle(this)
                                }
                                is TeamMemberQRScanningState.Error.NoUserFoundForQRCode -> {
                                    binding.scanErrorText.text =
                                        getString(R.string.barcode_error_user_not_found_text)
                                    binding.scanErrorTitle.text = getString(R.string.text_user_not_found)
                                }
                                is TeamMemberQRScanningState.Error.QRCodeNotCorrect -> {
                                    binding.scanErrorText.text =
                                        getString(R.string.barcode_error_qr_not_correct_text)
                                    binding.scanErrorTitle.text = getString(R.string.text_qr_not_correct)
                                }
                                is TeamMemberQRScanningState.Error.UserNotInTeam -> {
                                    binding.scanErrorText.text =
                                        getString(R.string.barcode_error_user_not_in_team)
                                    binding.scanErrorTitle.text = getString(R.string.text_user_not_found)
                                }
                                else -> {}
                            }
                        }

                        is TeamMemberQRScanningState.SuccessfulScan -> {
                            // After a code is read the camera stops and only the progress bar
                            // stays visible while the login finishes.
                            stopScanning()
                            binding.rescanButton.visibility = View.GONE
                            binding.previewContainer.visibility = View.GONE
                            binding.scanHelpText.visibility = View.GONE
                            binding.loginProgressBar.visibility = View.VISIBLE
                        }

                        is TeamMemberQRScanningState.LoginSuccess -> {
                            binding.loginProgressBar.visibility = View.GONE
                            // The next screen comes from AppIntentHelper using the stored login
                            // state, with a fade transition instead of the default slide.
                            startActivity(
                                AppIntentHelper.getNextFlowIntent(
                                    this@TeamMemberSelectionActivity,
                                    true,
                                    preferences.loginState
                                )
                            )
                            overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out)
                        }
                    }
                }

            }

            // Lays the members out two per row.
            binding.recyclerViewUsers.layoutManager = GridLayoutManager(this, 2)

            viewModel.barcodeAuthenticationEnabled.observe(this) {
                it?.let {
                    // INVISIBLE rather than GONE keeps the scanner area's space in the layout, so
                    // the rest of the screen does not shift when barcode login is turned off.
                    binding.scannerContainer.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
            }

            viewModel.terminalName.observe(this) {
                it?.let {
                    binding.clockView.setTerminalName(it)
                }
            }

            // A null value hides the logo; otherwise the stored bytes are decoded into a Drawable
            // and shown.
            viewModel.logo.observe(this) {
                if (it == null) {
                    binding.logo.visibility = View.GONE
                } else {
                    val input = ByteArrayInputStream(it)
                    val logoDrawable = Drawable.createFromStream(input, null)
                    binding.logo.setImageDrawable(logoDrawable)
                    binding.logo.visibility = View.VISIBLE
                }
            }

            binding.imageButtonSettings.setOnClickListener {
                showOptionsMenu(it)
            }

            // Each barcode result goes straight to the view model's barcodeResultListener, which
            // drives the scanningState observed above.
            barcodeScanner =
                BarcodeScanner(applicationContext, CameraSelector.DEFAULT_FRONT_CAMERA, this, viewModel::barcodeResultListener)

            // Location permission is requested only if working-time or project-time tracking needs
            // a location, meaning at least one of them is not OFF.
            if (preferences.locationRequirementWorkingTime != LocationRequirement.OFF ||
                preferences.locationRequirementProjectTime != LocationRequirement.OFF
            ) {
                requestPermission()
            }

            // The logo is fetched only when nothing is cached yet; the refresh menu item forces a
            // new fetch.
            if (viewModel.cacheLogoBytes() == null) {
                viewModel.updateLogo()
            }

            refreshUsers()
        }



    /**
     * Mirrors onResume: the camera is released and the time-tick receiver removed whenever the
     * screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopScanning()
        unregisterReceiver(timeTickReceiver)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result array, which is what a cancelled request returns, the
        // same as a denial.
        if (requestCode == RECORD_REQUEST_CODE && grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            // If a rationale may still be shown, the dialog only explains the need; otherwise
            // further prompts are suppressed, so the message points the user to the system
            // settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.title_location_permission)
                    .setMessage(R.string.text_location_permission)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            } else {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.title_location_permission)
                    .setMessage(R.string.text_location_permission_settings_needed)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-syncs the view model after coming back, for example from the login or settings
        // screens, before scanning is switched on again.
        viewModel.refreshValues()

        viewModel.activateScanning()
        // Re-applies any text still in the search field, so the filtered list matches what the
        // field shows after returning.
        viewModel.updateSearchQuery(binding.editTextSearch.text.toString())
        // The receiver is registered as exported because the tick is sent by the system, not by
        // this app.
        ContextCompat.registerReceiver(this, timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK), ContextCompat.RECEIVER_EXPORTED)
        // Updates the clock at once instead of leaving a stale time for up to a minute until the
        // first tick.
        updateTimeLabel()

        // Sets the two tab buttons from the current filter mode so exactly one is checked; a null
        // mode leaves them unchanged.
        viewModel.filterMode.value?.let {
            when(it) {
                FilterMode.ALL_USERS -> {
                    binding.buttontTabAll.isChecked = true
                    binding.buttonTabRecent.isChecked = false
                }
                FilterMode.RECENT_USERS -> {
                    binding.buttontTabAll.isChecked = false
                    binding.buttonTabRecent.isChecked = true
                }
            }
        }
    }

    /**
     * Called once the admin password dialog succeeds, and opens the admin settings screen.
     */
    override fun adminAuthSuccess() {
        (startActivity(Intent(this@TeamMemberSelectionActivity, AdminSettingsActivity::class.java)))
    }
}
