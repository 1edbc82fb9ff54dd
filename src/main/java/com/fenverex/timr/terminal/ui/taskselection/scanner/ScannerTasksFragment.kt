/*
 * Scans a barcode with the front camera, shows the tasks that match it, and reports the chosen
 * task to the parent as a fragment result. The view model's scanningState drives the screen. In
 * the Scanning state the viewfinder is shown and the camera starts if permission is granted. In
 * the ScanSuccessful state the camera stops and the screen shows a not-found message, a single
 * task that is picked automatically after a 3000 ms countdown, or a list of tasks. The adapters
 * and scanner are built in onCreate, the bindings in onCreateView, and the header is attached in
 * onViewCreated. onResume restarts scanning each time the fragment returns.
 */
package com.fenverex.timr.terminal.ui.taskselection.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.BarcodeScannerTasksFragmentBinding
import com.fenverex.timr.terminal.databinding.LayoutScannerTasksHeaderBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.qrcode.BarcodeScanner
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.ui.MultiSectionCardRecyclerViewAdapter
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapter
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapterMode
import com.fenverex.timr.terminal.ui.taskselection.TaskScanningState
import com.fenverex.timr.terminal.util.Preferences
import javax.inject.Inject

class ScannerTasksFragment : DaggerTimrBaseFragment() {
    /**
     * Created lazily on first access, so viewModelFactory must already be injected when the
     * observer is registered in onCreate.
     */
    internal val viewModel: ScannerTasksViewModel by viewModels { viewModelFactory }
    private lateinit var taskAdapter: TaskAdapter

    /**
     * Wraps taskAdapter for the RecyclerView and also carries the success header set in
     * onViewCreated.
     */
    private lateinit var multiSectionRecyclerViewAdapter: MultiSectionCardRecyclerViewAdapter<TaskAdapter.ViewHolder>
    private lateinit var barcodeScanner: BarcodeScanner
    private var _binding: BarcodeScannerTasksFragmentBinding? = null
    /**
     * Inflated on its own in onCreateView and shown as the list header; it holds the result
     * message, the single-task row and the countdown progress bar.
     */
    internal lateinit var successHeaderBinding: LayoutScannerTasksHeaderBinding
    /**
     * Non-null only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    lateinit var taskService: TaskService

    lateinit var preferences: Preferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only when a scan yields exactly one task; the timer's onFinish reads it, so a null value
     * makes the countdown finish without selecting anything.
     */
    var singleTask: Task? = null

    /**
     * Runs for 3000 ms with 10 ms ticks, and the progress bar's max is also 3000, so progress
     * equals elapsed milliseconds; with millisUntilFinished at 1200 the bar shows 1800 of 3000.
     */
    internal val taskSelectionCountDownTimer: CountDownTimer =
        object : CountDownTimer(3000, 10) {
            override fun onFinish() {
                singleTask?.let {
                    // Reports the same index 0 and "scanner_direct" source as tapping the single
                    // task row.
                    taskSelected(it, 0, "scanner_direct")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                successHeaderBinding.taskSelectionProgress.setProgress((3000 - millisUntilFinished).toInt())
            }
        }

    companion object {
        /**
         * @param taskAdapterMode mode passed to the task list adapter.
         * @param allowSelectionOfNotBookableTask whether tasks that are not bookable may be selected
         */
        fun newInstance(taskAdapterMode: TaskAdapterMode?, allowSelectionOfNotBookableTask: Boolean) =
            ScannerTasksFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments =
                    Bundle().apply {
                        putSerializable("taskAdapterMode", taskAdapterMode)
                        putBoolean("allowSelectionOfNotBookableTask", allowSelectionOfNotBookableTask)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the mode is null and not-bookable tasks are not selectable.
        val taskAdapterMode: TaskAdapterMode? =
            arguments?.getSerializable("taskAdapterMode") as TaskAdapterMode?
        val allowSelectionOfNotBookableTask: Boolean =
            arguments?.getBoolean("allowSelectionOfNotBookableTask") ?: false

        // Taps in the list report the adapter's index with the source "scanner_list", which tells
        // the receiver the choice came from a multi-task list.
        taskAdapter =
            TaskAdapter({ task, taskIndex ->
                taskSelected(task, taskIndex, "scanner_list")
            }, null, allowSelectionOfNotBookableTask, false, taskAdapterMode)
        multiSectionRecyclerViewAdapter = MultiSectionCardRecyclerViewAdapter(taskAdapter)

        viewModel.scanningState.observe(this, { scanningState ->
            when (scanningState) {
                TaskScanningState.NotScanning -> {
                }
                is TaskScanningState.Scanning -> {
                    // Show viewfinder
                    binding.scanViewCard.visibility = View.VISIBLE
                    binding.scanContainer.visibility = View.VISIBLE
                    binding.recyclerViewScannedTasks.visibility = View.GONE
                    binding.scanNowLabel.text = getString(R.string.scan_now)

                    // Stops any pending auto-selection when the user goes back to scanning, for
                    // example through "scan again".
                    taskSelectionCountDownTimer.cancel()

                    // Without camera permission the viewfinder is shown but no preview runs;
                    // onResume checks again and starts the camera once permission is granted.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startScanner()
                    }
                }
                is TaskScanningState.ScanSuccessful -> {
                    // switch from viewfinder to taskList
                    stopScanner()
                    binding.scanContainer.visibility = View.GONE
                    binding.recyclerViewScannedTasks.visibility = View.VISIBLE

                    // The list is filled from the scan result; the single-task branch below
                    // empties it again.
                    taskAdapter.setItems(scanningState.tasks)
                    multiSectionRecyclerViewAdapter.setSections(listOf())

                    // No match: the header only says nothing was found, and tapping the list area
                    // starts a new scan.
                    if (scanningState.tasks.isEmpty()) {
                        singleTask = null
                        successHeaderBinding.singleTaskItem.visibility = View.GONE
                        successHeaderBinding.taskListHeader.visibility = View.GONE
                        successHeaderBinding.taskSelectionProgress.visibility = View.GONE
                        successHeaderBinding.scanSuccessfulMessage.text =
                            getString(R.string.not_found)
                        binding.recyclerViewScannedTasks.setOnClickListener {
                            viewModel.startScanning()
                        }
                    } else if (scanningState.tasks.size == 1) {
                        singleTask = scanningState.tasks[0].task
                        // A single task appears only in the header row, not in the list below it.
                        taskAdapter.setItems(listOf())
                        successHeaderBinding.scanSuccessfulMessage.text =
                            getString(R.string.scan_successfull_click_one_task)
                        // Removes the rescan click handler that an earlier empty result may have
                        // set.
                        binding.recyclerViewScannedTasks.setOnClickListener(null)
                        successHeaderBinding.singleTaskItem.setOnClickListener {
                            // The countdown is cancelled first so that onFinish cannot report the
                            // same task a second time.
                            taskSelectionCountDownTimer.cancel()
                            taskSelected(scanningState.tasks[0].task, 0, "scanner_direct")
                            successHeaderBinding.taskSelectionProgress.visibility = View.GONE
                        }
                        successHeaderBinding.singleTaskItem.visibility = View.VISIBLE
                        successHeaderBinding.singleTaskTextPrimary.text = scanningState.tasks[0].task.name
                        // The secondary line is hidden when the task has no path, so no empty row
                        // takes up space.
                        if (scanningState.tasks[0].task.path.isNotEmpty()) {
                            successHeaderBinding.singleTaskTextSecondary.text = scanningState.tasks[0].task.path
                            successHeaderBinding.singleTaskTextSecondary.visibility = View.VISIBLE
                        } else {
                            successHeaderBinding.singleTaskTextSecondary.visibility = View.GONE
                        }
                        successHeaderBinding.taskSelectionProgress.visibility = View.VISIBLE
                        // The bar is reset on every single-task result, and its max matches the
                        // timer length so it fills exactly when onFinish fires.
                        successHeaderBinding.taskSelectionProgress.progress = 0
                        successHeaderBinding.taskSelectionProgress.max = 3000
                        taskSelectionCountDownTimer.start()
                        binding.recyclerViewScannedTasks.visibility = View.VISIBLE
                        successHeaderBinding.taskListHeader.visibility = View.GONE
                    } else {
                        // Several matches: there is no auto-selection, and the message includes
                        // the number of tasks, for example 3 for three results.
                        singleTask = null
                        successHeaderBinding.singleTaskItem.visibility = View.GONE
                        binding.recyclerViewScannedTasks.visibility = View.VISIBLE
                        successHeaderBinding.taskListHeader.visibility = View.VISIBLE
                        successHeaderBinding.taskSelectionProgress.visibility = View.GONE
                        successHeaderBinding.scanSuccessfulMessage.text =
                            getString(
                                R.string.scan_successfull_click_tasks_below,
                                scanningState.tasks.size,
                            )
                    }
                }
                else -> {}
            }
        })

        // Enable the options menu
        setHasOptionsMenu(true)
        // Request the camera permission if it has not been granted yet
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 101; after the user answers, the next onResume re-checks the permission
            // and starts the scanner.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA), 101
            )
        }

        // Decoded barcodes go to the view model's barcodeResultListener, which feeds the
        // scanningState observed above; this fragment is also passed to the scanner.
        barcodeScanner =
            BarcodeScanner(
                requireContext(),
                CameraSelector.DEFAULT_FRONT_CAMERA,
                this,
                viewModel::barcodeResultListener,
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BarcodeScannerTasksFragmentBinding.inflate(inflater, container, false)
        // The header is inflated without being attached; it is added to the list as the adapter's
        // header in onViewCreated.
        successHeaderBinding = LayoutScannerTasksHeaderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept in memory.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Without this cancel the timer could still fire and post a fragment result after the
        // fragment has left its activity.
        taskSelectionCountDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Puts the screen back into scanning every time the fragment resumes, so a previous result
        // is never shown again after returning.
        viewModel.startScanning()

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startScanner()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = binding.recyclerViewScannedTasks
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        recyclerView.adapter = multiSectionRecyclerViewAdapter

        // The success header scrolls as the first item of the task list.
        multiSectionRecyclerViewAdapter.setHeaderView(successHeaderBinding.root)
        successHeaderBinding.textScanAgain.setOnClickListener {
            viewModel.startScanning()
        }
    }

    /**
     * Binds the camera preview to the scanView inside the main binding, so the view must exist.
     */
    private fun startScanner() {
        val previewView: PreviewView = binding.scanView
        barcodeScanner.startScanner(previewView)
    }

    /**
     * Called when a scan succeeds, so the camera does not keep running while the results are
     * shown.
     */
    fun stopScanner() {
        barcodeScanner.stopScanner()
    }

    /** Sends the task & index back as the result for this fragment. */
    fun taskSelected(
        task: Task,
        taskIndex: Int,
        taskSelectionSource: String,
    ) {
        // The receiver of "taskSelectedResult" reads the task from "resultIntent", along with
        // "selectionSource" ("scanner_direct" or "scanner_list") and "taskIndex".
        val result =
            Bundle().apply {
                putSerializable("resultIntent", task)
                putString("selectionSource", taskSelectionSource)
                putInt("taskIndex", taskIndex)
            }

        setFragmentResult(
            "taskSelectedResult",
            result,
        )
    }
}
