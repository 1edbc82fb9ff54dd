/*
 * Screen that sends diagnostics: onCreate binds the views and reads the sender's settings from the
 * launching intent, and a button tap passes them to a DiagnosticsSender. onCreate must run before
 * any send, since the lateinit views and the intent values are set only there. sendDiagnostics
 * puts the views into a busy state and hands the sender a callback. The callback then writes
 * progress, success or failure back into the same views and decides whether the button can be
 * pressed again. Sends are skipped entirely during automated runs.
 */
package com.fenverex.diagnostics

import diagnostics.DiagnosticsSender

import android.app.ActivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class DiagnosticsActivity : AppCompatActivity() {

    private lateinit var sendDiagnoseButton: Button
    private lateinit var diagnoseModeTextView: TextView
    private lateinit var diagnoseModeSwitch: Switch
    private lateinit var progressBar: ProgressBar
    private lateinit var diagnoseTitleTextView: TextView
    private lateinit var diagnoseContentTextView: TextView

    private var slackWebhookUrl: String? = null
    private var storagePath: String? = null
    private var archiveName: String? = null
    private var paths: ArrayList<String>? = null
    private var supportEmail: String? = null

    /**
     * Only the exact string "true" counts, so an unset setting (null) gives false.
     */
    private fun isFirebaseTestLab(): Boolean {
        return "true" == Settings.System.getString(contentResolver, "firebase.test.lab")
    }

    private fun onSendClicked(view: View) {
        sendDiagnostics()
    }

    private fun sendDiagnostics() {
        // Returns before touching any view, so during automated runs the screen stays as it was
        // and nothing is sent.
        if (ActivityManager.isUserAMonkey() || isFirebaseTestLab()) {
            return
        }

        diagnoseContentTextView.visibility = View.GONE
        diagnoseTitleTextView.setText(R.string.send_diagnose_in_progress)
        // Reset so that a retry after a failure does not start from the previous run's progress.
        progressBar.progress = 0
        progressBar.visibility = View.VISIBLE

        // Disabled while a send runs so a second tap cannot start another sender; only onFailure
        // enables it again.
        sendDiagnoseButton.isEnabled = false

        // A missing "paths" extra becomes an empty list. The other values are passed exactly as
        // read and may be null.
        val diagnosticsSender = DiagnosticsSender(
            this,
            archiveName,
            storagePath,
            paths ?: emptyList(),
            slackWebhookUrl
        )
        val callback = object : DiagnosticsSender.Callback {
            override fun onFailure(exception: Exception) {
                when {
                    // When a support email was supplied, it is formatted into the failure message;
                    // otherwise the plain failure text is shown.
                    supportEmail != null -> diagnoseTitleTextView.text =
                        getString(R.string.send_diagnose_failed_with_email, supportEmail)

                    else -> diagnoseTitleTextView.text = getString(R.string.send_diagnose_failed)
                }

                sendDiagnoseButton.isEnabled = true
            }

            override fun onProgress(d: Double) {
                // The fraction is truncated toward zero, e.g. 42.9 shows as 42.
                progressBar.progress = d.toInt()
            }

            override fun onSuccess(downloadUrl: String) {
                diagnoseTitleTextView.setText(R.string.send_diagnose_successful)
                diagnoseTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        android.R.color.holo_green_dark
                    )
                )
                progressBar.visibility = View.GONE

                // Stays disabled after success, so the same diagnostics cannot be sent twice from
                // this screen.
                sendDiagnoseButton.isEnabled = false
            }
        }
        diagnosticsSender.start(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_diagnostics)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.diagnostics_title)

        sendDiagnoseButton = findViewById(R.id.send_diagnose_button)
        diagnoseModeTextView = findViewById(R.id.text_diagnose_mode)
        diagnoseModeSwitch = findViewById(R.id.switch_diagnose_mode)
        progressBar = findViewById(R.id.send_diagnose_progressBar)
        diagnoseTitleTextView = findViewById(R.id.send_diagnose_text_title)
        diagnoseContentTextView = findViewById(R.id.send_diagnose_text_content)

        // Each extra that is absent leaves its field null; sendDiagnostics handles that when it
        // builds the sender.
        slackWebhookUrl = this.intent.getStringExtra("slack_webhook")
        storagePath = this.intent.getStringExtra("storage_path")
        paths = this.intent.getStringArrayListExtra("paths")
        archiveName = this.intent.getStringExtra("archive_name")
        supportEmail = this.intent.getStringExtra("support_email")

        // The bound reference ignores the clicked view and always starts a send.
        sendDiagnoseButton.setOnClickListener(::onSendClicked)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up finishes the activity instead of navigating, and returning true marks the item as
            // handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
