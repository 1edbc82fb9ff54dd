/*
 * Wraps an ML Kit client that only looks for QR codes. detectInImage feeds it one camera frame and
 * publishes non-empty results through barcodeScannerResult. stop detaches observers, shuts down
 * the listener executor and closes the client. A processor is single-use, since nothing clears
 * isShutdown.
 */
package com.fenverex.timr.terminal.qrcode

import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.fenverex.timr.terminal.util.ScopedExecutor
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(BarcodeScannerProcessor::class.java)

class BarcodeScannerProcessor {

    private var isShutdown = false
    private val barcodeScanner: com.google.mlkit.vision.barcode.BarcodeScanner
    private val executor: ScopedExecutor

    val barcodeScannerResult = MutableLiveData<List<Barcode>>()

    init {
        val optionsBuilder = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
            Barcode.FORMAT_QR_CODE
        )
        barcodeScanner = BarcodeScanning.getClient(optionsBuilder.build())
        executor = ScopedExecutor(TaskExecutors.MAIN_THREAD)
    }

    fun detectInImage(imageProxy: ImageProxy) {
        // After stop, frames are still closed so the camera pipeline is not held up.
        if (isShutdown) {
            imageProxy.close()
            return
        }
        // The rotation is passed so ML Kit reads the frame upright.
        val inputImage = InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)
        val barcodeScanTask = barcodeScanner.process(inputImage)
        barcodeScanTask.addOnSuccessListener(executor) { barcodes: List<Barcode> ->
            if (barcodes.isNotEmpty()) {
                logger.info("qr-code detected")
                barcodeScannerResult.value = barcodes
            }
        }.addOnFailureListener(executor) { e: Exception ->
            logger.error(
                "Barcode detection failed. \n Failed to process." +
                        "\nError: " + e.localizedMessage + "\nCause: " + e.cause
            )
        }.addOnCompleteListener { imageProxy.close() }
    }

    fun stop(lifecycleOwner: LifecycleOwner) {
        barcodeScannerResult.removeObservers(lifecycleOwner)
        executor.shutdown()
        isShutdown = true
        barcodeScanner.close()
    }
}
