/*
 * Shows terminal details and wires the screen's controls. The version is a fixed string, the
 * terminal name comes from preferences, and the URL comes from TimrUtils. A long press on the
 * image reveals a hidden button that uploads diagnostic data through diagnosticService. Three rows
 * each open a URL string resource in a custom tab, and the close button finishes the activity.
 */
package com.fenverex.timr.terminal.teammember

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityTerminalInfoBinding
import com.fenverex.timr.terminal.extensions.launchUrlWithFallbackDialog
import com.fenverex.timr.terminal.service.DiagnosticService
import com.fenverex.timr.terminal.util.TimrUtils

class TerminalInfoActivity : DaggerTimrBaseActivity() {

    private lateinit var binding: ActivityTerminalInfoBinding

    /**
     * Not set in this class, so it must be filled before the upload button is tapped; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var diagnosticService: DiagnosticService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any view below is touched.
        binding = ActivityTerminalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.version.text = "3.3.1"
        binding.terminalname.text = preferences.terminalName
        binding.timrUrl.text = TimrUtils.getTimrUrl(this)
        // Returning true consumes the long press, so no normal click fires after it.
        binding.imageView.setOnLongClickListener {
            binding.buttonSendDiagnoseInfo.visibility = View.VISIBLE
            true
        }

        binding.buttonSendDiagnoseInfo.setOnClickListener {
            diagnosticService.upload()
        }

        binding.layoutTerms.setOnClickListener { view ->
            val customTabsIntent =
                TimrUtils.getCustomTabIntent()
            val uri = Uri.parse(getString(R.string.imprint_url2))
            customTabsIntent.launchUrlWithFallbackDialog(this, uri)
        }
        binding.layoutPrivacy.setOnClickListener { view ->
            val customTabsIntent =
                TimrUtils.getCustomTabIntent()
            val uri = Uri.parse(getString(R.string.privacy_policy_url))
            customTabsIntent.launchUrlWithFallbackDialog(this, uri)
        }
        binding.layoutImprint.setOnClickListener { view ->
            val customTabsIntent =
                TimrUtils.getCustomTabIntent()
            val uri = Uri.parse(getString(R.string.imprint_url))
            customTabsIntent.launchUrlWithFallbackDialog(this, uri)
        }

        binding.buttonClose.setOnClickListener { v -> finish() }
    }
}
