/*
 * Runs a QR-code connect screen: a button asks for camera permission and starts a BarcodeScanner,
 * which hands decoded codes to the view model's barcodeResultListener. The activity then reacts
 * only to the view model's LiveData. A successful setup scan stops the camera and calls login with
 * the scanned token and URL. Scan errors and errorMessage values stop the camera, show the text
 * and bring back the scan button. A successful login opens FinishConnectScreenActivity as a fresh
 * task. The camera stops in onPause and restarts in onResume only while the state is Scanning and
 * permission is held, so barcodeScanner must exist before those callbacks run.
 */
package com.fenverex.timr.terminal.admin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityScanCodeConnectBinding
import com.fenverex.timr.terminal.extensions.launchUrlWithFallbackDialog
import com.fenverex.timr.terminal.qrcode.BarcodeScanner
import com.fenverex.timr.terminal.util.TimrUtils
import androidx.core.content.ContextCompat
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import javax.inject.Inject

class ScanCodeConnectActivity : DaggerTimrBaseActivity() {
    private val log: Logger = LoggerFactory.getLogger(ScanCodeConnectActivity::class.java)
    private lateinit var binding: ActivityScanCodeConnectBinding
    /**
     * onRequestPermissionsResult compares against this value, so the result of this request is
     * told apart from any other permission request.
     */
    private val RECORD_REQUEST_CODE = 101
    private lateinit var barcodeScanner: BarcodeScanner

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from the injected factory on first access, which happens during onCreate when
     * the observers are attached.
     */
    private val viewModel: ScanCodeConnectViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanCodeConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // hide
        binding.previewView.visibility = View.INVISIBLE
        // INVISIBLE rather than GONE keeps the preview's layout space reserved until startScanning
        // shows it.
        binding.loginInProgressCardView.visibility = View.INVISIBLE

        binding.buttonScanQrCode.setOnClickListener {
            getPermissionAndStartScanner()
        }

        binding.buttonOnboardingHelp.setOnClickListener {
            // open support webpage
            TimrUtils.getCustomTabIntent().launchUrlWithFallbackDialog(this, Uri.parse(getString(R.string.onboarding_help_webpage_url)))
        }

        binding.buttonBack.setOnClickListener {
            finish()
        }

        // The camera is toggled first and then stopped and started, so the restart binds the newly
        // selected camera. Without permission, nothing beyond the log happens.
        binding.imageViewSwitchCamera.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                barcodeScanner.toggleCamera()
                stopScanner()
                startScanner()
                log.info("toggled camera")
            } else {
                log.info("toggling camera failed because no camera permission granted")
            }
        }

        viewModel.scanningState.observe(this, Observer {
            if (it == null) return@Observer

            // Scanning needs no view change here, because startScanning already set the views when
            // scanning began.
            if (it is AdminConnectQRScanningState.Scanning) {

            } else if (it is AdminConnectQRScanningState.SuccessfulSetupScan) {
                // The camera is released before login starts; the preview is then set to GONE so
                // the progress card takes its place.
                stopScanning()
                binding.previewView.visibility = View.GONE
                binding.loginInProgressCardView.visibility = View.VISIBLE
                log.info("scanned code successful, perform connect")
                viewModel.login(this, it.authToken, it.identifierUrl)
            } else if (it is AdminConnectQRScanningState.Error) {
                stopScanning()
                binding.textViewErrorText.text = it.errorMessage
                binding.textViewErrorText.visibility = View.VISIBLE
                binding.previewView.visibility = View.INVISIBLE
                binding.loginInProgressCardView.visibility = View.INVISIBLE
                binding.imageViewSwitchCamera.visibility = View.INVISIBLE
                binding.buttonScanQrCode.visibility = View.VISIBLE
                log.info("scanned code error: ${it.errorMessage}")
            }
        })

        viewModel.loginInProgress.observe(this, Observer {
            if (it == null) return@Observer

            when(it) {
                true -> {

                }
                // When login ends without navigating away, the card is hidden and the preview
                // shown again, but the camera is not restarted here.
                false -> {
                    binding.loginInProgressCardView.visibility = View.INVISIBLE
                    binding.previewView.visibility = View.VISIBLE
                }
            }
        })

        viewModel.loginSuccess.observe(this, Observer {
            if (it == null) return@Observer

            when(it) {
                true -> {
                    startActivity(Intent(this, FinishConnectScreenActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK removes this activity and everything
                        // below it, so Back cannot return into the connect flow.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                false -> {

                }
            }
        })

        viewModel.errorMessage.observe(this, Observer {
            if (it == null) return@Observer

            // This applies the same view state as the Error branch of scanningState, leaving the
            // scan button as the way to retry.
            stopScanning()
            binding.textViewErrorText.text = it
            binding.textViewErrorText.visibility = View.VISIBLE
            binding.previewView.visibility = View.INVISIBLE
            binding.loginInProgressCardView.visibility = View.INVISIBLE
            binding.imageViewSwitchCamera.visibility = View.INVISIBLE
            binding.buttonScanQrCode.visibility = View.VISIBLE
        })

        // Starts on the default back camera. Results go straight to the view model, and the
        // activity sees their effect only through the observed LiveData.
        barcodeScanner = BarcodeScanner(
            applicationContext,
            CameraSelector.DEFAULT_BACK_CAMERA,
            this,
            viewModel::barcodeResultListener
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.scanningState.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // The camera is stopped whenever the activity leaves the foreground; onResume decides
        // whether to start it again.
        stopScanner()
    }

    private fun getPermissionAndStartScanner() {
        // The state is set to Scanning before the permission check, so a later onResume with
        // permission granted restarts the camera.
        viewModel.setInternalScanningStateToScanning()
        binding.textViewErrorText.visibility = View.INVISIBLE

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            log.info("request camera permissions before scanner can be started")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                RECORD_REQUEST_CODE
            )
        } else {
            startScanning()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == RECORD_REQUEST_CODE) {
            // An empty grantResults array, as delivered when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning()
            } else {
                // A true rationale flag means the user denied but may be asked again. False after
                // a denial usually means "don't ask again", so a different message is shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.reg_code_camera_permission_dialog_title)
                        .setMessage(R.string.reg_code_camera_permission_dialog_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                } else {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.reg_code_camera_permission_dialog_title)
                        .setMessage(R.string.reg_code_camera_permission_dialog_no_rationale_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
    }

    /**
     * This only binds the camera to the preview; startScanning also sets the views around it.
     */
    private fun startScanner() {
        val previewView: PreviewView = binding.previewView
        barcodeScanner.startScanner(previewView)
    }

    private fun startScanning() {
        log.info("start scanner")
        binding.textViewErrorText.visibility = View.INVISIBLE
        binding.buttonScanQrCode.visibility = View.INVISIBLE
        binding.imageViewSwitchCamera.visibility = View.VISIBLE
        binding.previewView.visibility = View.VISIBLE
        binding.loginInProgressCardView.visibility = View.INVISIBLE
        startScanner()
    }

    private fun stopScanner() {
        barcodeScanner.stopScanner()
    }

    /**
     * The preview stays VISIBLE and the scan button hidden here; callers that show an error
     * override these afterwards.
     */
    private fun stopScanning() {
        log.info("stop scanner")
        binding.imageViewSwitchCamera.visibility = View.INVISIBLE
        binding.previewView.visibility = View.VISIBLE
        binding.loginInProgressCardView.visibility = View.INVISIBLE
        binding.buttonScanQrCode.visibility = View.INVISIBLE
        stopScanner()
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            // The comparison is against the Scanning object, so the camera restarts only if a scan
            // was in progress before the pause.
            if (viewModel.scanningState.value == AdminConnectQRScanningState.Scanning) {
                startScanner()
            }
        }
    }
}
