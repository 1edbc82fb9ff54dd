/*
 * Runs a CameraX preview and an ML Kit QR analysis on the given lifecycle owner, and passes
 * decoded barcode strings to one listener. A broadcast with action "barcode" can also feed that
 * listener through its string extra. startScanner waits for the camera provider, unbinds
 * everything, registers the receiver once, and then binds the preview and a fresh analysis
 * processor. stopScanner stops that processor and unregisters the receiver. toggleCamera only
 * flips cameraSelector; the change takes effect at the next startScanner.
 */
package com.fenverex.timr.terminal.qrcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.common.MlKitException
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(BarcodeScanner::class.java)

class BarcodeScanner(
    private val context: Context,
    private var cameraSelector: CameraSelector,
    private val lifecycleOwner: LifecycleOwner,
    private val barcodeResultListener: (List<String>) -> Unit,
) {
    private var imageProcessor: BarcodeScannerProcessor? = null
    // Guards registration so that repeated startScanner or stopScanner calls neither register
    // twice nor unregister a receiver that is not registered, which would throw.
    private var broadcastReceiverRegistered = false
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val receivedBarcode = intent.getStringExtra("barcode")
            if (receivedBarcode != null) {
                logger.debug("MockBarcodeScanner: barcode received: $receivedBarcode")
                barcodeResultListener(listOf(receivedBarcode))
            }
        }
    }

    private fun bindAnalysisUseCase(cameraProvider: ProcessCameraProvider) {
        // A stopped processor ignores every frame, so each bind creates a new one. The previous
        // processor is stopped first so its observers are removed and its ML Kit client is closed.
        if (imageProcessor != null) {
            imageProcessor!!.stop(lifecycleOwner)
        }

        val barcodeScannerProcessor = BarcodeScannerProcessor()

        val builder = ImageAnalysis.Builder()
        val analysisUseCase = builder.build()

        // The analyzer runs on the main thread; an MlKitException is logged rather than thrown out
        // of the analyzer.
        analysisUseCase.setAnalyzer(
            ContextCompat.getMainExecutor(context)
        ) { imageProxy: ImageProxy ->
            try {
                barcodeScannerProcessor.detectInImage(imageProxy)
            } catch (e: MlKitException) {
                logger.error("Failed to process image. Error: " + e.localizedMessage)
            }
        }

        // Barcodes without a raw value are dropped. For example, two detected codes, one with a
        // null rawValue, reach the listener as a one-element list.
        barcodeScannerProcessor.barcodeScannerResult.observe(lifecycleOwner, { scan ->
            scan?.let { barcodeResultListener(scan.mapNotNull { it.rawValue }) }
        })

        try {
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, analysisUseCase)
        } catch (exception: Exception) {
            logger.warn("Exception binding cameraProvider to LifeCycle: " + exception.message)
        }

        imageProcessor = barcodeScannerProcessor
    }

    private fun bindPreviewUseCase(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        val previewUseCase = Preview.Builder().build()

        previewUseCase.setSurfaceProvider(previewView.surfaceProvider)

        try {
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, previewUseCase);
        } catch (exception: Exception) {
            logger.warn("Exception binding cameraProvider to LifeCycle: " + exception.message);
        }
    }

    fun startScanner(previewView: PreviewView) {
        val checkSelfPermission = ProcessCameraProvider.getInstance(context)
        // get() blocks until the provider future completes, so this call waits for camera
        // initialisation.
        val cameraProvider = checkSelfPermission.get()
        // Clears the use cases from any earlier start so that preview and analysis are bound again
        // with the current cameraSelector.
        cameraProvider.unbindAll()
        if (!broadcastReceiverRegistered) {
            ContextCompat.registerReceiver(context, broadcastReceiver, IntentFilter("barcode"), ContextCompat.RECEIVER_EXPORTED)
            broadcastReceiverRegistered = true
        }

        bindPreviewUseCase(cameraProvider, previewView)
        bindAnalysisUseCase(cameraProvider)
    }

    fun stopScanner() {
        imageProcessor?.stop(lifecycleOwner)
        if (broadcastReceiverRegistered) {
            context.unregisterReceiver(broadcastReceiver)
            broadcastReceiverRegistered = false
        }
    }

    fun toggleCamera() {
        // Swaps only between the default back and front selectors; any other selector becomes the
        // back camera.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
    }


    companion object
}
