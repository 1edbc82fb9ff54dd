/*
 * Shows a read-only summary of the terminal configuration stored on the device. onCreate reads one
 * TerminalConfiguration snapshot from the view model. Flags are shown as yes or no, the logout
 * timeout as a formatted duration, and missing defaults as a placeholder. The values are not
 * refreshed while the screen stays open, and the only action closes it.
 */
package com.fenverex.timr.terminal.admin

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityTerminalConfigBinding
import com.fenverex.timr.terminal.util.TimeHelper
import javax.inject.Inject

class TerminalConfigActivity : DaggerTimrBaseActivity() {
    /**
     * Created lazily with the injected factory, so viewModelFactory must already be set when
     * viewModel is first read in onCreate.
     */
    private val viewModel: TerminalConfigViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivityTerminalConfigBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Maps a flag to the localized yes or no string.
     */
    private fun getYesOrNo(yes: Boolean) = if (yes) {
        getString(R.string.yes)
    } else {
        getString(R.string.no)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTerminalConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val configuration = viewModel.getTerminalConfiguration()

        binding.terminalName.text = configuration.terminalName
        val qrCodeAuthentication = configuration.qrCodeAuthentication
        val autoLogoutTime = configuration.logoutTimeout
        val locationTracking = configuration.useDefaultLocationRequirements
        val geofenceEnabled = configuration.geofenceEnabled
        val defaultWorkingTimeType = configuration.defaultWorkingTimeType
        val defaultTask = configuration.defaultTask
        val taskSelection = configuration.taskSelection

        binding.qrCodeAuthentication.text = getYesOrNo(qrCodeAuthentication)
        // TimeHelper turns the timeout into text in minutes or in seconds.
        binding.autoLogoutTime.text = TimeHelper.formatDurationInMinuteOrInSeconds(this, autoLogoutTime)
        binding.textLocationTracking.text = getYesOrNo(locationTracking)
        binding.textGeofenceEnabled.text = getYesOrNo(geofenceEnabled)
        // A null default working time type shows the placeholder text.
        binding.textDefaultWorkingTimeType.text =
            defaultWorkingTimeType?.name ?: getString(R.string.default_placeholder)

        if (defaultTask != null) {
            binding.textDefaultTask.text = defaultTask.name

            // The path view is only ever made visible here; a null or empty path leaves it with
            // the visibility set in the layout.
            if (!defaultTask.path.isNullOrEmpty()) {
                binding.textDefaultTaskPath.visibility = View.VISIBLE
                binding.textDefaultTaskPath.text = defaultTask.path
            }
        } else {
            binding.textDefaultTask.text = getString(R.string.default_placeholder)
        }
        // Any non-null task selection shows as enabled, whatever it contains.
        binding.textTaskSelectionSettings.text =
            if (taskSelection != null) getString(R.string.enabled) else getString(R.string.disabled)


        binding.buttonClose.setOnClickListener {
            finish()
        }
    }
}
