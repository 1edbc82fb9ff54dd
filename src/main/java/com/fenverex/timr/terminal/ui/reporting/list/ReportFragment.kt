/*
 * Shows the reporting list for the tab and filter held in ReportsViewModel, drawing
 * ReportViewModel's recordsAndValidationsState as a loading view, a grouped list of records,
 * validations and working time requests, or an empty or error view. Reloads come from swipe
 * gestures, the retry button, local "UiUpdate" broadcasts, network availability and fragment
 * results posted by detail screens and the validation action dialog, and every one goes through
 * viewModel.reload, sometimes after flagDirty. Each state change rebuilds the options menu, so the
 * PDF item and filter icon follow the data and filter state. PDF export goes through the view
 * model, and its pdfCreated events drive a progress dialog, a PDF preview or an error dialog.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.ProjectTimeReportGrouping
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentReportBinding
import com.fenverex.timr.terminal.extensions.disable
import com.fenverex.timr.terminal.extensions.enable
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ProgressDialogFragment
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.PDFPreviewFragment
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment
import com.fenverex.timr.terminal.ui.reporting.filter.ReportType
import com.fenverex.timr.terminal.ui.reporting.list.ReportViewModel.ViewState
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ChartHelper
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.NetworkCallback
import javax.inject.Inject
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(ReportFragment::class.java)

/**
 * Needs the injected fields set before onCreate, because onCreate already resolves the view models
 * through viewModelFactory.
 */
class ReportFragment : DaggerTimrBaseFragment() {
    private var _binding: FragmentReportBinding? = null

    // Throws if read outside onCreateView..onDestroyView; callbacks that can fire later, such as
    // the posted refresh lambdas, read _binding with safe calls instead.
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var recordAdapter: RecordAdapter

    @Inject
    lateinit var chartHelper: ChartHelper

    @Inject
    lateinit var analyticsService: AnalyticsService

    // Activity-scoped, so the same instance is handed to any fragment of this activity that asks
    // for ReportViewModel with this factory, and its state survives this fragment being recreated.
    private val viewModel: ReportViewModel by activityViewModels { viewModelFactory }

    private val reportsViewModel: ReportsViewModel by activityViewModels { viewModelFactory }

    // Holds the dialog shown for PDFReport.Loading so the next pdfCreated event can dismiss it;
    // null when no dialog was shown through this field.
    private var progressDialogFragment: ProgressDialogFragment? = null

    // Added to the activity with viewLifecycleOwner and RESUMED, so these items appear only while
    // the view is resumed and are removed when the view is destroyed.
    private val menuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.menu_reporting, menu)
            }

            // Returns true for the three items handled here; false lets other menu providers of
            // the activity handle the item.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    R.id.menu_reporting_filter -> {
                        addFilterFragment()
                        true
                    }

                    R.id.menu_add_item -> {
                        showFragment(RecordingAddFragment())
                        true
                    }

                    R.id.menu_reporting_pdf -> {
                        triggerExport()
                        true
                    }

                    else -> {
                        false
                    }
                }

            // Runs again after every invalidateMenu call from the observers in onViewCreated, so
            // the menu follows the latest state.
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                // The PDF item ends up enabled only for Success with records present; for example
                // a Success map holding only validations and requests disables it, as do Dirty,
                // Loading, Error and a null state.
                when (val state = viewModel.recordsAndValidationsState?.value) {
                    is ViewState.Success -> {
                        if (!state.recordsAndValidationsMap.hasRecords &&
                            !state.recordsAndValidationsMap.hasValidations &&
                            !state.recordsAndValidationsMap.hasWorkingTimeRequests
                        ) {
                            menu.findItem(R.id.menu_reporting_pdf)?.disable()
                        } else {
                            if (state.recordsAndValidationsMap.hasRecords) {
                                menu.findItem(R.id.menu_reporting_pdf)?.enable()
                            } else {
                                menu.findItem(R.id.menu_reporting_pdf)?.disable()
                            }
                        }
                    }

                    ViewState.Dirty,
                    ViewState.Loading,
                    is ViewState.Error,
                    null,
                    -> {
                        menu.findItem(R.id.menu_reporting_pdf)?.disable()
                    }
                }

                // A null LiveData value counts as inactive and shows the plain filter icon.
                if (reportsViewModel.isReportingFilterActive.value == true) {
                    menu.findItem(R.id.menu_reporting_filter)?.icon =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vector_filter_active)
                } else {
                    menu.findItem(R.id.menu_reporting_filter)?.icon =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vector_filter)
                }

                // Read directly from the view model on each prepare, not observed, so a change
                // shows only at the next invalidateMenu.
                menu.findItem(R.id.menu_add_item)?.isVisible = reportsViewModel.isAddItemVisible
            }
        }

    // Registered with LocalBroadcastManager in onResume and unregistered in onPause, so it touches
    // binding only while the view exists.
    private val uiUpdateReceiver =
        object : UIUpdateReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // Shows the refresh spinner after requesting the reload; the Success or Error
                // branch of the state observer clears it.
                when (intent.action) {
                    "UiUpdate" -> {
                        viewModel.reload(false)
                        binding.swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
        }

    // Registered in onResume and unregistered in onPause, so availability while paused is not
    // reported here and causes no reload.
    private val networkStateChangeReceiver =
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                logger.info("Network availability changed, reload reporting")
                viewModel.reload(false)
            }
        }

    // The listener is tied to this fragment's lifecycle on the parent fragment manager and
    // receives the REQUEST_KEY_VALIDATION_ACTION_FRAGMENT result sent by the validation action
    // dialog shown in validationClickListener.
    override fun onAttach(context: Context) {
        super.onAttach(context)

        parentFragmentManager.setFragmentResultListener(
            REQUEST_KEY_VALIDATION_ACTION_FRAGMENT,
            this,
        ) { _, _ ->
            binding.swipeRefreshLayout.post { _binding?.swipeRefreshLayout?.isRefreshing = true }
            // Flags the state dirty before reloading, so the reload runs after a validation was
            // acted on.
            viewModel.flagDirty()
            viewModel.reload(false)
        }
    }

    // viewModel.init is given ReportsViewModel's tab and filter LiveData, so records can follow
    // the selected tab and filter; it runs before any reload issued in onViewCreated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init(
            selectedTabLiveData = reportsViewModel.selectedTabLiveData,
            reportFilterInfoWithCustomDate = reportsViewModel.reportFilterInfoWithCustomDate,
        )

        // Results from working time detail screens come through the activity's fragment manager; a
        // changed validation also flags the state dirty, while a changed record only reloads.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            FRAGMENT_RECORD_DETAIL_WORKING_TIME,
            this,
        ) { _, b ->
            if (b.getBoolean(EXTRA_VALIDATION_CHANGED, false)) {
                viewModel.flagDirty()
                binding.swipeRefreshLayout.post { _binding?.swipeRefreshLayout?.isRefreshing = true }
                viewModel.reload(false)
            }
            // When both flags are set, reload runs twice: once after flagDirty and once here.
            if (b.getBoolean(EXTRA_RECORD_CHANGED, false)) {
                binding.swipeRefreshLayout.post { _binding?.swipeRefreshLayout?.isRefreshing = true }
                viewModel.reload(false)
            }
        }

        // Same handling as the working time listener, keyed by FRAGMENT_RECORD_DETAIL_PROJECT_TIME
        // for project time detail screens.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            FRAGMENT_RECORD_DETAIL_PROJECT_TIME,
            this,
        ) { _, b ->
            if (b.getBoolean(EXTRA_VALIDATION_CHANGED, false)) {
                viewModel.flagDirty()
                binding.swipeRefreshLayout.post { _binding?.swipeRefreshLayout?.isRefreshing = true }
                viewModel.reload(false)
            }
            if (b.getBoolean(EXTRA_RECORD_CHANGED, false)) {
                binding.swipeRefreshLayout.post { _binding?.swipeRefreshLayout?.isRefreshing = true }
                viewModel.reload(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding after the view is destroyed so the fragment, which can outlive its
        // view, keeps no reference to it.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the registrations in onResume; both receivers are active only while the
        // fragment is resumed.
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
        networkStateChangeReceiver.unregister(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Both "UiUpdate" and "Synchronized" actions are delivered to uiUpdateReceiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction("UiUpdate")
        intentFilter.addAction("Synchronized")
        localBroadcastManager.registerReceiver(uiUpdateReceiver, intentFilter)
        networkStateChangeReceiver.register(requireContext())
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as ComponentActivity).addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        // The adapter is injected, and each of its click callbacks opens a detail screen or dialog
        // for the tapped row.
        val listView = binding.recyclerView
        listView.adapter = recordAdapter.also {
            it.setOnEntryClickListener(::entryClickListener)
            it.setOnValidationClickListener(::validationClickListener)
            it.setOnRequestClickListener(::requestClickListener)
        }

        listView.layoutManager = LinearLayoutManager(view.context)

        // Both the list and the empty view have their own refresh layout, and either gesture
        // issues the same reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.reload(false)
        }

        binding.noContentSwipeRefreshLayout.setOnRefreshListener {
            viewModel.reload(false)
        }

        binding.noContentView.setDescriptionText(getString(R.string.no_reports))

        // Loads on every view creation; the activity-scoped view model then pushes its state to
        // the observer below.
        viewModel.reload(false)

        // A filter change only swaps the filter icon, through onPrepareMenu.
        reportsViewModel.isReportingFilterActive.observe(viewLifecycleOwner) {
            it ?: return@observe
            requireActivity().invalidateMenu()
        }

        // recordsAndValidationsState may be null, in which case nothing is observed and the menu
        // keeps the disabled PDF item from onPrepareMenu.
        viewModel.recordsAndValidationsState?.observe(viewLifecycleOwner) {
            it ?: return@observe
            requireActivity().invalidateMenu()

            when (it) {
                is ViewState.Dirty -> {
                    // NOP
                }

                is ViewState.Loading -> {
                    // Scrolls to the top before hiding the list, so the new data shows from its
                    // first row; refresh spinners keep running until Success or Error.
                    logger.debug("report view state: loading")
                    binding.recyclerView.scrollToPosition(0)
                    binding.recyclerView.isGone = true
                    binding.noContentSwipeRefreshLayout.isGone = true
                    binding.layoutLoading.isVisible = true
                }

                is ViewState.Success -> {
                    logger.debug("report view state: success")
                    // Stops both spinners, since the reload may have come from either refresh
                    // layout.
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.noContentSwipeRefreshLayout.isRefreshing = false

                    binding.layoutLoading.isGone = true
                    // Groups are ordered by map key, newest key first; inside each group records
                    // run by start time descending and validations by severity ordinal descending,
                    // so ordinals 0, 2, 1 show as 2, 1, 0. Working time requests keep their order.
                    recordAdapter.setObjects(
                        // sort records for display: descending by start time
                        it.recordsAndValidationsMap.mapValues { entry ->
                            RecordsAndValidations(
                                entry.value.records.sortedByDescending { record ->
                                    record.startTime
                                },
                                // sort validations, descending by severity
                                entry.value.validations?.sortedByDescending {
                                        recordingValidationResult ->
                                    recordingValidationResult.severity.ordinal
                                },
                                entry.value.workingTimeRequests,
                            )
                        }.toList().sortedByDescending { (key, _) -> key },
                    )

                    // The empty view appears only when the map has no records, no validations and
                    // no working time requests; any one of them shows the list.
                    if (!it.recordsAndValidationsMap.hasRecords &&
                        !it.recordsAndValidationsMap.hasValidations &&
                        !it.recordsAndValidationsMap.hasWorkingTimeRequests
                    ) {
                        binding.noContentSwipeRefreshLayout.isVisible = true
                        binding.noContentView.setIconViewImageResource(
                            R.drawable.ic_vector_info_outline_big,
                        )
                        binding.noContentView.setDescriptionText(getString(R.string.no_reports))
                        binding.recyclerView.isGone = true
                    } else {
                        binding.noContentSwipeRefreshLayout.isGone = true
                        binding.recyclerView.isVisible = true
                    }
                }

                is ViewState.Error -> {
                    // The error's localized message is shown in the empty view for every error
                    // type; only the icon and retry button differ.
                    logger.debug("report view state: error")
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.noContentSwipeRefreshLayout.isRefreshing = false

                    binding.noContentView.setDescriptionText(
                        it.error.getLocalizedMessage(requireContext()),
                    )
                    // JsonException gets the info icon and no retry button; any other error gets
                    // the offline icon and a retry button that reloads with true and fades the
                    // view in.
                    when (it.error) {
                        is BackendError.JsonException -> {
                            binding.noContentView.setIconViewImageResource(
                                R.drawable.ic_vector_info_outline_big,
                            )
                            binding.noContentView.hideButton(true)
                        }

                        else -> {
                            binding.noContentView.setIconViewImageResource(R.drawable.ic_cloud_off)
                            binding.noContentView.hideButton(false)
                            binding.noContentView.setButtonText(getString(R.string.retry))
                            binding.noContentView.setButtonClickListener {
                                viewModel.reload(true)
                                binding.noContentView.startAnimation(
                                    AnimationUtils.loadAnimation(
                                        requireActivity(),
                                        R.anim.opacity_in,
                                    ),
                                )
                            }
                            // Marks the state dirty so the next reload, from retry, swipe or a
                            // broadcast, starts over from this error.
                            viewModel.flagDirty()
                        }
                    }
                    binding.noContentSwipeRefreshLayout.isVisible = true
                    binding.recyclerView.isGone = true
                    binding.layoutLoading.isGone = true
                }
            }
        }

        // Every event first dismisses any open progress dialog, so a Loading event replaces the
        // previous dialog and each final outcome closes it; an event with null content only
        // dismisses.
        viewModel.pdfCreated.observe(
            viewLifecycleOwner,
        ) { event ->
            event ?: return@observe
            dismissProgressDialog()
            val content = event.content
            content?.let { pdf ->
                when (pdf) {
                    is BaseReportViewModel.PDFReport.Loading -> {
                        showProgressDialog()
                    }

                    is BaseReportViewModel.PDFReport.Success -> {
                        // Opens the preview of the generated file at pdf.path with the
                        // approved-record title.
                        showFragment(
                            PDFPreviewFragment.newInstance(
                                pdf.path,
                                getString(R.string.record_type_approved),
                            ),
                        )
                    }

                    is BaseReportViewModel.PDFReport.Error -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.report_pdf_creation_error)
                            .setMessage(pdf.message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }

                    is BaseReportViewModel.PDFReport.BackendError -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(pdf.error.getLocalizedTitle(requireContext()))
                            .setMessage(pdf.error.getLocalizedMessage(requireContext()))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            }
        }
    }

    // Opens the filter only when both the selected tab's report type and the current filter info
    // are known; otherwise the menu tap does nothing.
    private fun addFilterFragment() {
        val reportFilterInfo = reportsViewModel.reportFilterInfoWithCustomDate.value
        val tabType = reportsViewModel.selectedTabLiveData.value
        tabType?.reportType?.let { reportType ->
            if (reportFilterInfo != null) {
                showFragment(
                    ReportFilterFragment.newInstance(reportType, reportFilterInfo),
                )
            }
        }
    }

    // Working time exports directly; project time first asks for a grouping; any other or missing
    // report type does nothing.
    private fun triggerExport() {
        val tabType = reportsViewModel.selectedTabLiveData.value

        when (tabType?.reportType) {
            ReportType.WORKING_TIME -> {
                viewModel.exportWorkingTimeReport()
                analyticsService.logReportPDFExportedEvent("WorkingTime", "none")
            }

            ReportType.PROJECT_TIME -> {
                // The item order must match the index mapping below: 0 is NONE, 1 USER, 2 TASK, 3
                // USER_AND_TASK; tapping the third item, for example, exports with TASK and logs
                // "by_task".
                val items = arrayOf(
                    getString(R.string.report_project_time_grouping_none),
                    getString(R.string.report_project_time_grouping_by_user),
                    getString(R.string.report_project_time_grouping_by_task),
                    getString(R.string.report_project_time_grouping_by_user_and_task),
                )

                // The cancel button is set as the positive button with a null listener, so it only
                // closes the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.report_project_time_grouping_title)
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
                    .setPositiveButton(requireContext().getString(R.string.cancel), null)
                    .create()
                    .show()
            }

            else -> {
                // NOP.
            }
        }
    }

    // Only WorkingTime and ProjectTime records open a detail screen; any other Record subtype is
    // ignored. The "reporting" argument names the source screen.
    private fun entryClickListener(record: Record) {
        if (record is WorkingTime) {
            showFragment(AppIntentHelper.getWorkingTimeDetailFragment(record, "reporting"))
        } else if (record is ProjectTime) {
            showFragment(ProjectTimeReportDetailFragment.newInstance(record, "reporting"))
        }
    }

    private fun requestClickListener(request: WorkingTimeRequest) {
        showFragment(WorkingTimeRequestDetailFragment.newInstance(request, "reporting"))
    }

    // The click is logged with the validation's message code before the dialog opens.
    private fun validationClickListener(validationResult: RecordingValidationResult) {
        analyticsService.logValidationClicked(validationResult.messageCode, "reporting")
        // Shown on parentFragmentManager, where onAttach listens for
        // REQUEST_KEY_VALIDATION_ACTION_FRAGMENT to reload after the user acts.
        ValidationActionDialogFragment.newInstance(validationResult, null)
            .show(parentFragmentManager, "show_validation_action_dialog_fragment")
    }

    // Uses the tag "dialog", which dismissProgressDialog uses to find the dialog when the field is
    // empty.
    private fun showProgressDialog() {
        progressDialogFragment =
            ProgressDialogFragment.newInstance(getString(R.string.please_wait)).also {
                it.show(parentFragmentManager, "dialog")
            }
    }

    // Falls back to looking up the tag "dialog", so a progress dialog still held by the fragment
    // manager after this fragment was recreated with a null field is dismissed as well.
    private fun dismissProgressDialog() {
        (progressDialogFragment ?: parentFragmentManager.findFragmentByTag("dialog") as? ProgressDialogFragment)?.dismiss()
        progressDialogFragment = null
    }

    // Keys shared with the screens that send results back to this fragment; sender and listener
    // must use the same strings.
    companion object {
        /**
         * Request key for the result the validation action dialog posts on the parent fragment
         * manager.
         */
        const val REQUEST_KEY_VALIDATION_ACTION_FRAGMENT = "result_validation_changed"

        /**
         * Boolean extras in detail results: a changed validation triggers flagDirty plus reload, a
         * changed record a plain reload; an absent extra reads as false.
         */
        const val EXTRA_VALIDATION_CHANGED = "extraValidationChanged"

        const val EXTRA_RECORD_CHANGED = "extraRecordChanged"

        const val FRAGMENT_RECORD_DETAIL_WORKING_TIME = "workingTimeDetail"

        const val FRAGMENT_RECORD_DETAIL_PROJECT_TIME = "projectTimeDetail"
    }
}
