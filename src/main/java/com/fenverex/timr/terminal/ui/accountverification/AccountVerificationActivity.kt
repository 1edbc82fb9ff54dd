/*
 * Shows the waiting screen for account email verification, with a pulsing mail icon and a bold
 * address in the message. The view model's verification checks run only between onResume and
 * onPause, and the icon animation follows the same span. When the view model reports the account
 * as verified, the checks stop and a company access check starts. The cancel button pauses the
 * checks behind a confirmation dialog, which either cancels verification or lets the checks
 * resume.
 */
package com.fenverex.timr.terminal.ui.accountverification

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityAccountVerificationBinding
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimrUtils
import javax.inject.Inject

class AccountVerificationActivity : DaggerTimrBaseActivity() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsService: AnalyticsService

    private lateinit var binding: ActivityAccountVerificationBinding
    private lateinit var emailIconScaleAnimation: ObjectAnimator

    private val viewModel by viewModels<AccountVerificationViewModel>{ viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val username = preferences.username
        // The username is used only if it matches the email pattern; otherwise the message text
        // from the layout stays.
        if (username != null && TimrUtils.EMAIL_PATTERN.matcher(username).matches()) {
            val message = getString(R.string.verification_step_description, username)
            val emailMessage = TimrUtils.getStringBuilderWithSpannableStyle(message, username, StyleSpan(Typeface.BOLD))
            binding.textEmailMessage.text = emailMessage
        }

        // pulsing mail icon while waiting for the verification
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        // Each pass grows the icon to 1.2 times its size over 800 ms and then shrinks it back, so
        // a full pulse takes 1.6 s and repeats until onPause cancels it.
        emailIconScaleAnimation = ObjectAnimator.ofPropertyValuesHolder(binding.ivEmail, scaleXHolder, scaleYHolder).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        binding.cancelImageButton.setOnClickListener {
            cancelVerificationProcess()
        }

        // The observer follows the activity lifecycle, and a false value leaves the checks
        // running.
        viewModel.accountVerified.observe(this) { isVerified ->
            if (isVerified) {
                checkCompanyAccess()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Stopping here means no checks run while the screen is not visible; onResume starts them
        // again.
        stopVerificationCheckingInBackground()
        emailIconScaleAnimation.cancel()
    }

    override fun onResume() {
        super.onResume()

        startVerificationCheckingInBackground()
        emailIconScaleAnimation.start()
    }

    private fun checkCompanyAccess() {
        // Checks stop before the access check so no further verification requests follow a
        // positive result.
        stopVerificationCheckingInBackground()
        viewModel.checkCompanyAccess()
    }

    private fun startVerificationCheckingInBackground() {
        viewModel.startCheckVerification()
    }

    private fun stopVerificationCheckingInBackground() {
        viewModel.stopCheckVerification()
    }

    private fun cancelVerificationProcess() {
        // The checks stay paused while the question is on screen, so a result cannot arrive behind
        // the dialog.
        stopVerificationCheckingInBackground()

        val builder = MaterialAlertDialogBuilder(this)
        builder
                .setTitle(R.string.cancel_verification_title)
                .setMessage(R.string.cancel_verification_message)
                .setPositiveButton(R.string.cancel_verification_positive_button) { dialog, _ ->
                    dialog.cancel()
                    cancelVerification()
                }
                .setNegativeButton(R.string.cancel_verification_negative_button) { dialog, _ ->
                    dialog.cancel()
                }
                // dismissing the question resumes the verification checks
                .setOnCancelListener {
                    startVerificationCheckingInBackground()
                }

        builder.create().show()
    }

    private fun cancelVerification() {
        // The event is logged before the view model is told to cancel.
        analyticsService.logEvent("verification_canceled")
        viewModel.cancelVerification()
    }
}
