/*
 * Shows a countdown screen before an automatic logout. Opening it cancels the logout already
 * scheduled, and while the screen is resumed a progress bar fills step by step until the logout is
 * started. Cancel reschedules the inactivity logout and closes the screen, while force logout
 * starts the logout at once. The buttons and onPause all cancel progressAnimationJob, and onResume
 * restarts it from zero, so the countdown starts over after every pause. Headline and sub headline
 * come from the intent extras set by getIntent.
 */
package com.fenverex.timr.terminal.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.fenverex.timr.terminal.databinding.AutoLogoutActivityBinding
import com.fenverex.timr.terminal.extensions.getTotalInsets
import com.fenverex.timr.terminal.service.LogoutService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(AutoLogoutActivity::class.java)

class AutoLogoutActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var projectTimeService: ProjectTimeService

    @Inject
    lateinit var workingTimeService: WorkingTimeService

    @Inject
    lateinit var logoutService: LogoutService

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    private lateinit var binding: AutoLogoutActivityBinding
    // Serves as both the progress bar maximum and the loop count. Each step waits at least 1 ms,
    // so 5000 steps take at least five seconds.
    private val logoutAfterRecordingEventTime = 5000
    // Assigned only in onResume. onPause and the buttons can only run after a resume, so it is set
    // by the time they cancel it.
    private lateinit var progressAnimationJob: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AutoLogoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Pads the content by the system insets and consumes them, so child views do not apply
        // them again.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v: View, insets: WindowInsetsCompat ->
            val totalInsets = insets.getTotalInsets()
            v.setPadding(0, totalInsets.top, 0, totalInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Stops the earlier scheduled logout from firing while this countdown runs.
        logoutService.cancelScheduledLogout()
        logger.info("show autoLogoutFragment after user Action")

        // A missing extra shows as empty text.
        binding.autoLogoutHeadline.setText(intent?.getStringExtra("headline") ?: "")
        binding.autologoutTextViewWork.setText(intent?.getStringExtra("subHeadline") ?: "")
        binding.autologoutTextViewErrorMessage.visibility = View.INVISIBLE

        binding.buttonCancelAutoLogout.setOnClickListener {
            logger.info("user canceled autoLogout")
            analyticsService.logEvent("canceled_auto_logout")
            logoutService.rescheduleInactivityAutoLogout()
            // Cancels the countdown right away, so it cannot reach the logout call before the
            // finishing activity is destroyed.
            progressAnimationJob.cancel()
            finish()
        }
        binding.buttonForceLogout.setOnClickListener {
            logger.info("user forced logout")
            analyticsService.logEvent("forced_logout")
            // The countdown is cancelled so it does not start the logout a second time. The
            // activity itself is not finished here.
            logoutService.performLogoutOrShowUnsyncedRecordsDialog(this)
            progressAnimationJob.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        progressAnimationJob.cancel()
    }

    override fun onResume() {
        super.onResume()

        binding.progressBar.max = logoutAfterRecordingEventTime
        binding.progressBar.progress = 0

        // Each of the 5000 iterations suspends for at least 1 ms, then launches a child coroutine
        // on Main that adds 1, so progress ends at max. The child launches belong to this job, so
        // cancelling it also drops pending increments.
        progressAnimationJob =
            lifecycleScope.launch {
                for (i in 0 until logoutAfterRecordingEventTime) {
                    delay(1)
                    launch(Dispatchers.Main) {
                        binding.progressBar.incrementProgressBy(1)
                    }
                }
                // Reached only if the job was not cancelled during the loop.
                logoutService.performLogoutOrShowUnsyncedRecordsDialog(this@AutoLogoutActivity)
            }
    }

    companion object {
        @JvmStatic
        fun getIntent(
            context: Context,
            headline: String,
            subHeading: String,
        ): Intent {
            val intent = Intent(context, AutoLogoutActivity::class.java)
            intent.putExtra("headline", headline)
            intent.putExtra("subHeadline", subHeading)
            // Needed so the activity can be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            return intent
        }
    }
}
