/*
 * Shows the first setup screen, from which the user either starts the QR code connect flow or
 * opens the onboarding help page.
 */
package com.fenverex.timr.terminal.admin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityStartConnectBinding
import com.fenverex.timr.terminal.extensions.launchUrlWithFallbackDialog
import com.fenverex.timr.terminal.util.TimrUtils

class StartConnectActivity : DaggerTimrBaseActivity() {

    private lateinit var binding: ActivityStartConnectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The choice follows the isLandScape boolean resource, which can vary by resource
        // qualifier, rather than an orientation check in code.
        if (resources.getBoolean(R.bool.isLandScape)) {
            binding.imageViewOnboarding.visibility = View.GONE
        } else {
            binding.imageViewOnboarding.visibility = View.VISIBLE
        }

        binding.buttonStartSetup.setOnClickListener {
            // Starts the scanner screen without finishing this one, so Back returns here.
            val startConnectActivity = Intent(this, ScanCodeConnectActivity::class.java)

            startActivity(startConnectActivity)
        }
        binding.buttonOnboardingHelp.setOnClickListener {
            // The help address comes from a string resource and is opened through
            // launchUrlWithFallbackDialog on a custom tab intent.
            TimrUtils.getCustomTabIntent().launchUrlWithFallbackDialog(
                this,
                Uri.parse(getString(R.string.onboarding_help_url))
            )
        }
    }
}
