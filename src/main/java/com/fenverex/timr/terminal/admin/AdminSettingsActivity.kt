/*
 * Shows the admin settings screen and wires its controls to preferences and services. Diagnose
 * mode is stored in the inherited preferences. Both the status text and the toggle button label
 * are rendered from that one flag, first in onCreate and again on each toggle. Other controls
 * start a diagnostic upload, disconnect the terminal through AdminService, open legal pages in a
 * custom tab, or open TerminalConfigActivity. Version, terminal name and server URL are filled
 * once when the screen is created.
 */
package com.fenverex.timr.terminal.admin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.fenverex.timr.terminal.BuildConfig
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.databinding.ActivityAdminSettingsBinding
import com.fenverex.timr.terminal.extensions.launchUrlWithFallbackDialog
import com.fenverex.timr.terminal.service.AdminService
import com.fenverex.timr.terminal.service.DiagnosticService
import com.fenverex.timr.terminal.util.TimrUtils
import javax.inject.Inject

class AdminSettingsActivity : DaggerTimrBaseActivity() {

    private lateinit var binding: ActivityAdminSettingsBinding
    @Inject
    lateinit var diagnosticService: DiagnosticService
    @Inject
    lateinit var adminService: AdminService

    @Inject
    lateinit var databaseManager: DatabaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminSettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Status text and button label come from the same stored flag, so they agree on open; with
        // diagnoseMode true the status reads enabled and the button offers to disable.
        binding.textDiagnoseStatus.text = getString(if (preferences.diagnoseMode) R.string.settings_diagnose_status_enabled else R.string.settings_diagnose_status_disabled)
        binding.buttonToggleDiagnoseMode.text = getString(if (preferences.diagnoseMode) R.string.settings_diagnose_mode_disable else R.string.settings_diagnose_mode_enable)

        // These views are made visible in code whatever visibility the layout declares.
        binding.buttonDisconnect.visibility = View.VISIBLE
        binding.textDiagnoseStatus.visibility = View.VISIBLE
        binding.buttonToggleDiagnoseMode.visibility = View.VISIBLE
        binding.buttonSendDiagnoseInfo.visibility = View.VISIBLE

        binding.buttonDisconnect.setOnClickListener { logout() }

        // Flips the stored flag and relabels from !currentState, which is the new value; starting
        // from false, the stored value becomes true, the button offers disable and the status
        // reads enabled.
        binding.buttonToggleDiagnoseMode.setOnClickListener {
            val currentState = preferences.diagnoseMode
            val result = !currentState
            preferences.diagnoseMode = result
            binding.buttonToggleDiagnoseMode.text = getString(if (!currentState) R.string.settings_diagnose_mode_disable else R.string.settings_diagnose_mode_enable)
            binding.textDiagnoseStatus.text = getString(if (!currentState) R.string.settings_diagnose_status_enabled else R.string.settings_diagnose_status_disabled)
        }

        // Each click calls upload again; nothing here blocks repeated uploads.
        binding.buttonSendDiagnoseInfo.setOnClickListener {
            diagnosticService.upload()
        }

        binding.version.text = BuildConfig.VERSION_NAME
        binding.terminalname.text = preferences.terminalName
        binding.timrUrl.text = TimrUtils.getTimrUrl(this)

        binding.textViewHeadline.text = getString(R.string.onboarding_legal)

        // Each legal row builds a new custom tab intent on every click and opens a URL taken from
        // a string resource.
        binding.layoutTerms.setOnClickListener {
            val timrCustomTabsIntent = TimrUtils.getCustomTabIntent()
            timrCustomTabsIntent.launchUrlWithFallbackDialog(this, Uri.parse(getString(R.string.legal_terms_of_service_url)))
        }

        binding.layoutPrivacy.setOnClickListener {
            val timrCustomTabsIntent = TimrUtils.getCustomTabIntent()
            timrCustomTabsIntent.launchUrlWithFallbackDialog(this, Uri.parse(getString(R.string.legal_privacy_url)))
        }


        binding.layoutImprint.setOnClickListener {
            val timrCustomTabsIntent = TimrUtils.getCustomTabIntent()
            timrCustomTabsIntent.launchUrlWithFallbackDialog(this, Uri.parse(getString(R.string.settings_imprint_url)))
        }

        binding.layoutTerminalConfig.setOnClickListener {
            startActivity(Intent(this, TerminalConfigActivity::class.java))
        }

        binding.buttonClose.setOnClickListener { finish() }
    }

    /**
     * Disconnecting is handed off entirely to AdminService, with this activity passed in.
     */
    private fun logout() {
        adminService.disconnectTerminal(this)
    }

    /**
     * The home item is the up arrow enabled in onCreate and is treated as back navigation; every
     * other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
