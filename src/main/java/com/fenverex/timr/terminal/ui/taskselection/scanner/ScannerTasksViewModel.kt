/*
 * Looks up tasks matching a scanned barcode for the current date and publishes scanning progress
 * as TaskScanningState LiveData. startScanning switches to Scanning, and barcodeResultListener
 * replaces that with ScanSuccessful holding the lookup result. Both assign value directly, so both
 * must be called on the main thread.
 */
package com.fenverex.timr.terminal.ui.taskselection.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.ui.taskselection.TaskScanningState
import org.slf4j.LoggerFactory
import java.time.LocalDate

private val logger = LoggerFactory.getLogger(ScannerTasksViewModel::class.java)

class ScannerTasksViewModel(
    private val locationListener: LocationListener,
    private val taskService: TaskService
) : ViewModel() {
    private val internalScanningState: MutableLiveData<TaskScanningState> = MutableLiveData()

    val scanningState: LiveData<TaskScanningState> = internalScanningState

    // Only the first barcode is used, and an empty list makes first() throw
    // NoSuchElementException. The task lookup runs synchronously on the calling thread.
    fun barcodeResultListener(barcodes: List<String>) {
        val barcode = barcodes.first()
        logger.info("barcode scanned: $barcode")
        internalScanningState.value = TaskScanningState.ScanSuccessful(
            tasks = taskService.getTasksBySearchValue(barcode, LocalDate.now())
        )
    }

    fun startScanning() {
        internalScanningState.value = TaskScanningState.Scanning
    }
}
