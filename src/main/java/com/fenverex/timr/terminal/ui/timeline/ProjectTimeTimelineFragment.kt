/*
 * Shows the project-time timeline report in a RecyclerView and lets the user export it as a PDF.
 * Both view models are scoped to the activity, and ReportsViewModel supplies the selected tab, the
 * report filter and add-item visibility. onCreate passes that tab and filter to
 * ProjectTimeTimelineViewModel, builds the adapter and registers fragment-result listeners;
 * onViewCreated wires the menu, the refresh controls and two observers. Network availability,
 * activity and fragment results, swipe-to-refresh and the retry button all lead to
 * viewModel.reloadData(), and the resulting viewState decides which layout is visible. For PDF
 * export, the menu opens a grouping dialog that calls exportProjectTimeReport; the pdfExportState
 * observer then shows a progress dialog, writes the bytes to a cache file and opens them in an
 * external viewer.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.ProjectTimeReportGrouping
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentTimelineReportBinding
import com.fenverex.timr.terminal.extensions.disable
import com.fenverex.timr.terminal.extensions.enable
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ProgressDialogFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment
import com.fenverex.timr.terminal.ui.reporting.filter.ReportType
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel.ViewState.Error
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel.ViewState.InitialLoading
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel.ViewState.Loading
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel.ViewState.Success
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ChartHelper
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.NetworkCallback
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.ZonedDateTime
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * One logger at file level, shared by every instance of the fragment.
 */
private val logger: Logger = LoggerFactory.getLogger(ProjectTimeTimelineFragment::class.java)

class ProjectTimeTimelineFragment : DaggerTimrBaseFragment() {
    // Injected
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var chartHelper: ChartHelper

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var analyticsService: AnalyticsService

    // View Models
    private val viewModel: ProjectTimeTimelineViewModel by activityViewModels { viewModelFactory }
    // Because both view models are activity-scoped, their state outlives this fragment's view and
    // is shared with other fragments in the same activity.
    private val reportsViewModel: ReportsViewModel by activityViewModels { viewModelFactory }

    // View Binding
    private var _binding: FragmentTimelineReportBinding? = null

    // onCreateView to onDestroyView
    private val binding get() = _binding!!

    // onCreate to onDestroy
    private lateinit var timelineAdapter: ProjectTimeTimelineAdapter

    // shown while a PDF export is loading
    private var progressDialogFragment: ProgressDialogFragment? = null

    // Reloads the timeline when a network becomes available, but only while the fragment is
    // resumed: onResume registers this callback and onPause unregisters it.
    private val networkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            logger.info("received network availability changed - reloading timeline")
            viewModel.reloadData()
        }
    }

    // Registered as a property initializer so that registration happens before the fragment is
    // started, as the Activity Result API requires; only RESULT_OK reloads, so a cancelled screen
    // leaves the timeline as it was.
    private val addRecordingActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            logger.info("received RESULT_OK from recording add activity - reloading timeline")
            viewModel.reloadData()
        }
    }

    // Same rule as the launcher above: only a RESULT_OK from the detail screen triggers a reload.
    private val displayRecordingActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            logger.info("received RESULT_OK from recording detail activity - reloading timeline")
            viewModel.reloadData()
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_reporting, menu)
        }

        // Runs again each time the viewState observer calls invalidateMenu(), so the enabled state
        // of the PDF item always follows the latest view state.
        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)

            val viewState = viewModel.viewState?.value

            if (viewState is Success) {
                menu.findItem(R.id.menu_reporting_pdf)?.apply {
                    // In Success, the PDF item is enabled only when there is at least one record
                    // id; a range that holds only holidays still disables it.
                    if (viewState.timelineDays.recordIds.isEmpty()) {
                        disable()
                    } else {
                        enable()
                    }
                }
            } else if (viewState == null || viewState == Loading || viewState == InitialLoading || viewState is Error) {
                menu.findItem(R.id.menu_reporting_pdf)?.disable()
            }

            // A null filter-active value counts as inactive and gets the plain filter icon.
            if (reportsViewModel.isReportingFilterActive.value == true) {
                menu.findItem(R.id.menu_reporting_filter)?.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_filter_01_active)
            } else {
                menu.findItem(R.id.menu_reporting_filter)?.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_filter_01)
            }

            menu.findItem(R.id.menu_add_item)?.apply {
                isVisible = reportsViewModel.isAddItemVisible
            }
        }

        // Returns true for the three handled item ids and false for the rest, which lets other
        // menu providers handle them.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menu_reporting_pdf -> triggerExport()
                R.id.menu_reporting_filter ->
                    addFilterFragment()
                R.id.menu_add_item -> {
                    showFragment(RecordingAddFragment())
                }
                else -> return false
            }
            return true
        }
    }

    // Does nothing while the filter parameters are still null, so the filter screen never opens
    // without parameters.
    private fun addFilterFragment() {
        reportsViewModel.reportFilterInfoWithCustomDate.value?.let { parameters ->
            showFragment(ReportFilterFragment.newInstance(ReportType.PROJECT_TIME, parameters))
        }
    }

    // The tapped start and end times are only logged; ProjectTimeAddFragment is opened without
    // them.
    private fun addProjectTime(start: ZonedDateTime, end: ZonedDateTime?) {
        logger.debug("addProjectTime clicked for {} - {}", start, end)
        showFragment(ProjectTimeAddFragment())
    }

    // When the field is null, for example after recreation resets it while the fragment manager
    // restores the dialog, the dialog is looked up by its "dialog" tag instead; the field is
    // cleared in either case.
    private fun dismissProgressDialog() {
        (progressDialogFragment ?: parentFragmentManager.findFragmentByTag("dialog") as? ProgressDialogFragment)?.dismiss()
        progressDialogFragment = null
    }

    // The "dialog" tag used here must match the lookup in dismissProgressDialog, otherwise a
    // restored dialog could not be dismissed.
    private fun showProgressDialog() {
        val fragment = ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_pdf_export_text))
        fragment.show(parentFragmentManager, "dialog")
        progressDialogFragment = fragment
    }

    private fun triggerExport() {
        // The order of these entries must match the indices in the when below: 0 → NONE, 1 → USER,
        // 2 → TASK, 3 → USER_AND_TASK.
        val items = arrayOf<CharSequence>(
            getString(R.string.project_time_report_export_dialog_none),
            getString(R.string.project_time_report_export_dialog_user_option),
            getString(R.string.project_time_report_export_dialog_task_option),
            getString(R.string.project_time_report_export_dialog_task_user_option)
        )

        // Picking an entry starts the export through the view model and logs an analytics event
        // with the matching grouping label; Cancel does neither.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_time_report_export_dialog_title)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> {
                        viewModel.exportProjectTimeReport(ProjectTimeReportGrouping.NONE)
                        analyticsService.logReportPDFExportedEvent("ProjectTime", "none")
                    }
                    1 -> {
                        viewModel.exportProjectTimeReport(ProjectTimeReportGrouping.USER)
                        analyticsService.logReportPDFExportedEvent("ProjectTime", "by_user")
                    }
                    2 -> {
                        viewModel.exportProjectTimeReport(ProjectTimeReportGrouping.TASK)
                        analyticsService.logReportPDFExportedEvent("ProjectTime", "by_task")
                    }
                    3 -> {
                        viewModel.exportProjectTimeReport(ProjectTimeReportGrouping.USER_AND_TASK)
                        analyticsService.logReportPDFExportedEvent("ProjectTime", "by_user_and_task")
                    }
                }
            }
            .setNegativeButton(requireContext().getString(R.string.button_cancel), null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Links the timeline view model to the tab and filter LiveData of the shared reports view
        // model before the adapter reads projectTimeCustomFieldDefinitions from it.
        viewModel.init(reportsViewModel.selectedTabLiveData, reportsViewModel.reportFilterInfoWithCustomDate)

        // The adapter is built once per fragment instance, not per view, so it lives on when
        // onDestroyView drops the binding and is attached again to the new RecyclerView.
        timelineAdapter = ProjectTimeTimelineAdapter(
            validationClickListener = ::onValidationClick,
            colorHelper = colorHelper,
            context = requireContext(),
            addProjectTimeClickListener = ::addProjectTime,
            projectTimeClickListener = ::onProjectTimeClick,
            projectTimeCustomFieldDefinitions = viewModel.projectTimeCustomFieldDefinitions,
            chartHelper = chartHelper
        )

        // Registered with this fragment as lifecycle owner; reloads only when the bundle holds an
        // updated validation result or a deleted result id, so a result with neither changes
        // nothing.
        parentFragmentManager.setFragmentResultListener("result_validation_changed", this) { _, bundle ->
            val updatedRecordingValidationResult: RecordingValidationResult? = bundle.getSerializable("updated_recording_validation_result") as RecordingValidationResult?
            val deleteRecordingValidationResult: String? = bundle.getString("deleted_recording_validation_result_id")
            if (updatedRecordingValidationResult != null || deleteRecordingValidationResult != null) {
                logger.info("received RESULT_VALIDATION_CHANGED from ValidationActionDialogFragment - reloading timeline")
                viewModel.reloadData()
            }
        }

        // Reloads on every "result_recording_added" result, without looking at the bundle.
        parentFragmentManager.setFragmentResultListener("result_recording_added", this) { _, _ ->
            logger.info("received RESULT_RECORDING_ADDED from ValidationActionDialogFragment - reloading timeline")
            viewModel.reloadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is valid only from here until onDestroyView; using it outside that window
        // makes the binding getter throw.
        _binding = FragmentTimelineReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume so the callback is never registered twice.
        networkCallback.unregister(requireContext())
    }

    override fun onResume() {
        super.onResume()
        networkCallback.register(requireContext())
    }

    private fun onProjectTimeClick(projectTime: ProjectTime) {
        logger.debug("project time clicked: {}", projectTime)
        // "reporting" is passed as the second argument to the detail fragment's factory.
        showFragment(ProjectTimeReportDetailFragment.newInstance(projectTime, "reporting"))
    }

    private fun onValidationClick(validation: RecordingValidationResult) {
        logger.debug("validation clicked: {}", validation)
        // Logs the validation message code with the "timeline" label before the dialog opens; any
        // change made in the dialog reaches the "result_validation_changed" listener set up in
        // onCreate.
        analyticsService.logValidationClicked(validation.messageCode, "timeline")

        ValidationActionDialogFragment.newInstance(validation, null)
            .show(parentFragmentManager, "show_validation_action_dialog_fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the menu provider is removed when the view is destroyed
        // and added again on the next onViewCreated.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        binding.recyclerView.apply {
            adapter = timelineAdapter
            layoutManager = LinearLayoutManager(view.context)
        }

        // Two refresh layouts exist, one around the list and one around the no-content view; only
        // one is visible at a time, and both reload.
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                viewModel.reloadData()
            }
        }

        binding.noContentSwipeRefreshLayout.setOnRefreshListener {
            viewModel.reloadData()
        }

        binding.noContentView.apply {
            val text = getString(R.string.retry_data_loading_button)
            setButtonText(text)
            // Retry reloads the data and fades the no-content view out while the request runs.
            setButtonClickListener {
                logger.info("no content view retry button clicked - reloading timeline")
                viewModel.reloadData()
                binding.noContentView.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out))
            }
        }

        // Every non-null state calls invalidateMenu() first, so the PDF and filter items are
        // prepared again for the new state.
        viewModel.viewState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                requireActivity().invalidateMenu()

                when (state) {
                    is InitialLoading -> {
                        logger.debug("timeline view state: initial loading")

                        // First load: scroll to the top, show only the initial-loading layout and
                        // stop both refresh indicators.
                        binding.recyclerView.scrollToPosition(0)
                        binding.initialLoadingLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                        binding.noContentSwipeRefreshLayout.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.noContentSwipeRefreshLayout.isRefreshing = false
                    }

                    // A reload leaves the visibility of the layouts unchanged and only turns on
                    // the list's refresh indicator; the indicator of a visible no-content layout
                    // is turned off.
                    Loading -> {
                        logger.debug("timeline view state: loading")

                        binding.swipeRefreshLayout.isRefreshing = true
                        binding.noContentSwipeRefreshLayout.isRefreshing = false
                    }

                    is Success -> {
                        logger.debug("timeline view state: success")
                        binding.initialLoadingLayout.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.noContentSwipeRefreshLayout.isRefreshing = false

                        // The empty view appears only when there are no records and no holidays.
                        // In that branch the adapter is not updated, so it keeps its previous
                        // items while hidden.
                        if (state.timelineDays.recordIds.isEmpty() && !state.timelineDays.hasHolidays) {
                            binding.noContentView.setIconViewImageResource(R.drawable.clock_refresh_empty)
                            binding.noContentView.setDescriptionText(getString(R.string.timeline_report_no_entries))
                            binding.noContentSwipeRefreshLayout.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.visibility = View.GONE
                        } else {
                            timelineAdapter.setItems(state.timelineDays, viewModel.addProjectTimeAllowed)
                            binding.noContentSwipeRefreshLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                        }
                    }

                    is Error -> {
                        logger.debug("timeline view state: error")

                        // hideButton gets true only for a JsonException and false for any other
                        // backend error.
                        binding.noContentView.hideButton(
                            state.backendError is BackendError.JsonException
                        )
                        binding.noContentView.setDescriptionText(
                            state.backendError.getLocalizedMessage(requireContext())
                        )
                        binding.noContentSwipeRefreshLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                        binding.initialLoadingLayout.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.noContentSwipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

        // Each emission is unwrapped through content; a null event or null content is skipped.
        viewModel.pdfExportState.observe(viewLifecycleOwner) { event ->
            event?.content?.let { state ->
                when (state) {
                    is ProjectTimeTimelineViewModel.PdfExportState.Loading -> {
                        logger.debug("pdf export state: loading")
                        showProgressDialog()
                    }
                    is ProjectTimeTimelineViewModel.PdfExportState.Success -> {
                        logger.debug("pdf export state: success")
                        dismissProgressDialog()
                        try {
                            // The fixed name in the cache directory means each export overwrites
                            // the previous PDF file.
                            val reportFile = File(
                                requireContext().cacheDir,
                                "timr-report.pdf"
                            )

                            // use() closes the stream even if the write fails; an IOException then
                            // falls into the catch below.
                            BufferedOutputStream(FileOutputStream(reportFile)).use { it.write(state.bytes) }

                            // The authority string must match a FileProvider configured for the
                            // app, otherwise getUriForFile cannot build the content URI.
                            val uri = FileProvider.getUriForFile(
                                requireContext(),
                                "com.fenverex.timrterminal.fileprovider",
                                reportFile
                            )

                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                // The read grant lets the external viewer open the content URI
                                // without file-system access.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                setDataAndType(uri, "application/pdf")
                            }

                            startActivity(intent)
                        } catch (ex: IOException) {
                            logger.error("Exporting PDF failed", ex)

                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.error_exporting_pdf_dialog_title)
                                .setMessage(R.string.error_exporting_pdf_dialog_message)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        } catch (ex: ActivityNotFoundException) {
                            // A missing PDF viewer is recorded in Crashlytics and logged, then the
                            // user gets an explanation dialog.
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            logger.error("No Activity able to handle PDF found", ex)

                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.error_no_app_found_for_pdf_view_dialog_title)
                                .setMessage(R.string.error_no_app_found_for_pdf_view_dialog_message)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        }
                    }
                    is ProjectTimeTimelineViewModel.PdfExportState.BackendError -> {
                        logger.debug("pdf export state: error")
                        dismissProgressDialog()

                        // Backend failures during export close the progress dialog and show the
                        // error's localized title and message.
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(state.error.getLocalizedTitle(requireContext()))
                            .setMessage(state.error.getLocalizedMessage(requireContext()))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            }
        }
    }
}
