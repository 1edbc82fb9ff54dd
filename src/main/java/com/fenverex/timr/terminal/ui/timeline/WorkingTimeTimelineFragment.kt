/*
 * Shows a scrollable day-by-day timeline of working times, working time requests, validation
 * results and holidays, and turns the view model's states into loading, list, empty and error
 * layouts. The fragment shares two activity-scoped view models. In onCreate it passes the
 * reporting view model's selected-tab and filter LiveData to the timeline view model, and from
 * then on it observes the timeline's view state and PDF export state. Clicks from the adapter and
 * the menu open add, detail, filter or validation fragments, and fragment results, activity
 * results, a returning network, swipes and the retry button all lead back to reloadData. Exported
 * PDF bytes are written to a cache file and handed to an external viewer through a content URI.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.app.Activity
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
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.FragmentTimelineReportBinding
import com.fenverex.timr.terminal.extensions.disable
import com.fenverex.timr.terminal.extensions.enable
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.calendar
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ProgressDialogFragment
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment
import com.fenverex.timr.terminal.ui.reporting.filter.ReportType
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel.ViewState.Error
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel.ViewState.InitialLoading
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel.ViewState.Loading
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel.ViewState.Success
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.NetworkCallback
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.ZonedDateTime
import javax.inject.Inject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeTimelineFragment::class.java)

class WorkingTimeTimelineFragment : DaggerTimrBaseFragment() {
    // Set in onCreateView and cleared in onDestroyView, so the inflated view hierarchy is not kept
    // once the view is torn down.
    private var _binding: FragmentTimelineReportBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span the !! throws a
     * NullPointerException.
     */
    val binding: FragmentTimelineReportBinding
        get() = _binding!!
    // Built in onCreate, before any view exists, so one adapter instance outlives view recreation
    // and is attached again to each new RecyclerView in onViewCreated.
    private lateinit var timelineAdapter: WorkingTimeTimelineAdapter

    // Both view models are scoped to the host activity, so their state survives this fragment's
    // view recreation and is shared with other fragments of that activity. The factory lambda runs
    // lazily on first access, after the injected factory is set.
    private val reportsViewModel by activityViewModels<ReportsViewModel> { viewModelFactory }
    private val viewModel by activityViewModels<WorkingTimeTimelineViewModel> { viewModelFactory }
    // Holds the dialog from showProgressDialog. It is null when no dialog is shown, and also in a
    // recreated fragment, which is why dismissProgressDialog can fall back to a tag lookup.
    private var progressDialogFragment: ProgressDialogFragment? = null

    // Registered in onResume and unregistered in onPause, so a network becoming available reloads
    // the timeline only while the fragment is resumed.
    private val networkCallback =
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                logger.info("received network availability changed - reloading working time timeline")
                viewModel.reloadData()
            }
        }

    // Activity result launchers have to be registered while the fragment is being created, so they
    // are built as field initializers. Only RESULT_OK triggers a reload; a cancelled activity
    // leaves the timeline as it is.
    private val addRecordingActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                logger.info("received RESULT_OK from recording add activity - reloading timeline")
                viewModel.reloadData()
            }
        }

    private val displayRecordingActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                logger.info("received RESULT_OK from recording detail activity - reloading timeline")
                viewModel.reloadData()
            }
        }

    // Passed to the adapter as its add callback. It opens the add form limited to attendance
    // categories, with the slot's start and end converted through the calendar extension.
    private fun addWorkingTime(start: ZonedDateTime, end: ZonedDateTime) {
        logger.debug("addWorkingTime clicked for {} - {}", start, end)
        val fragment = WorkingTimeAddFragment.newInstance(
            WorkingTimeTypeCategory.attendanceCategories,
            start.calendar,
            end.calendar,
            eventSource = "timeline"
        )
        showFragment(fragment)
    }

    // Logs the message code for analytics before showing the dialog on parentFragmentManager, the
    // same manager the result listeners in onCreate are registered on.
    private fun onValidationClick(validationModel: RecordingValidationResult) {
        logger.debug("validation clicked: {}", validationModel)
        analyticsService.logValidationClicked(validationModel.messageCode, "timeline")
        val fragment = ValidationActionDialogFragment.newInstance(validationModel, null)
        fragment.show(parentFragmentManager, "show_validation_action_dialog_fragment")
    }

    // Added in onViewCreated with viewLifecycleOwner, so it is removed when the view is destroyed.
    // onPrepareMenu runs again on every invalidateMenu call from the view state observer.
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.timeline_menu, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            val state = viewModel.viewState?.value
            // Export stays disabled until a successful result exists, and a null state counts as
            // no result. Within Success, the three branches reduce to one rule: export is enabled
            // only when recordIds is non-empty. For example, a day with two validations and no
            // records falls through to the final else and is disabled.
            if (state is Error || state == Loading || state == InitialLoading || state == null) {
                menu.findItem(R.id.menu_export)?.disable()
            } else if (state is Success) {
                val timelineDays = state.timelineDays
                if (timelineDays.recordIds.isEmpty() && !timelineDays.hasValidations && !timelineDays.hasWorkingTimeRequests) {
                    menu.findItem(R.id.menu_export)?.disable()
                } else if (timelineDays.recordIds.isNotEmpty()) {
                    menu.findItem(R.id.menu_export)?.enable()
                } else {
                    menu.findItem(R.id.menu_export)?.disable()
                }
            }

            // Compared with true because the LiveData value is a nullable Boolean, so null shows
            // the plain filter icon.
            if (reportsViewModel.isReportingFilterActive.value == true) {
                menu.findItem(R.id.menuFilter)?.icon = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_filter_active
                )
            } else {
                menu.findItem(R.id.menuFilter)?.icon = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_filter
                )
            }

            menu.findItem(R.id.menu_add_entry)?.isVisible = reportsViewModel.isAddItemVisible
        }

        // Returning true marks the item as handled by this provider; false lets other menu
        // handlers see the item.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                R.id.menu_add_entry -> {
                    val fragment = RecordingAddFragment()
                    showFragment(fragment)
                    true
                }
                R.id.menuFilter -> {
                    startFilterActivity()
                    true
                }
                R.id.menu_export -> {
                    triggerExport()
                    true
                }
                else -> false
            }
    }

    private fun onWorkingTimeClick(workingTimeModel: WorkingTime) {
        logger.debug("working time clicked: {}", workingTimeModel)
        // AppIntentHelper picks the detail fragment that matches the working time, and it is
        // tagged with the "reporting" event source.
        val fragment = AppIntentHelper.getWorkingTimeDetailFragment(workingTimeModel, "reporting")

        showFragment(fragment)
    }

    private fun onWorkingTimeRequestClick(workingTimeRequestModel: WorkingTimeRequest) {
        logger.debug("working time request clicked: {}", workingTimeRequestModel)
        val fragment = WorkingTimeRequestDetailFragment.newInstance(workingTimeRequestModel, "timeline")
        showFragment(fragment)
    }

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var colorHelper: ColorHelper

    // The init call happens once per fragment instance. Custom field definitions are read after
    // it, and the adapter keeps whatever the view model holds at this moment.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(
            reportsViewModel.selectedTabLiveData,
            reportsViewModel.reportFilterInfoWithCustomDate
        )
        val workingTimeCustomFieldDefinitions = viewModel.workingTimeCustomFieldDefinitions
        // Click callbacks are bound as function references, so adapter events are routed to this
        // fragment's handlers.
        timelineAdapter = WorkingTimeTimelineAdapter(
            ::onWorkingTimeRequestClick,
            ::onValidationClick,
            null,
            colorHelper,
            requireContext(),
            ::addWorkingTime,
            ::onWorkingTimeClick,
            workingTimeCustomFieldDefinitions
        )
        // Registered with this fragment as lifecycle owner, so results are delivered while it is
        // at least started and the listener goes away when it is destroyed.
        parentFragmentManager.setFragmentResultListener("result_validation_changed", this) { _, bundle ->
            val updatedRecordingValidationResult =
                bundle.getSerializable("updated_recording_validation_result") as RecordingValidationResult?
            val deletedRecordingValidationResultId =
                bundle.getString("deleted_recording_validation_result_id")
            // A bundle carrying neither an updated validation nor a deleted id is ignored; either
            // one alone is enough to reload.
            if (updatedRecordingValidationResult != null || deletedRecordingValidationResultId != null) {
                logger.info("received RESULT_VALIDATION_CHANGED from ValidationActionDialogFragment - reloading timeline")
                viewModel.reloadData()
            }
        }
        // Any result under this key reloads the timeline; the bundle contents are not read.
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
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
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

        // Paired with register in onResume, so each resume and pause cycle registers and
        // unregisters the callback once.
        networkCallback.unregister(requireContext())
    }

    override fun onResume() {
        super.onResume()

        networkCallback.register(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so a recreated view does not add a second copy of the menu
        // items.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        binding.recyclerView.adapter = timelineAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        // Only one of the two refresh layouts is visible at a time: one wraps the list and the
        // other wraps the empty or error view. Both reload the same data.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.reloadData() }
        binding.noContentSwipeRefreshLayout.setOnRefreshListener { viewModel.reloadData() }
        binding.noContentView.setButtonText(getString(R.string.try_again_button))
        binding.noContentView.setButtonClickListener {
            logger.info("no content view retry button clicked - reloading timeline")
            viewModel.reloadData()
            // The tilt animation only gives feedback; the reload has already been requested
            // whether or not it plays.
            binding.noContentView.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.tilt
                )
            )
        }
        // If viewState is null, no observer is attached and the layouts keep their inflated
        // visibility. Each non-null state first invalidates the menu, so the export and filter
        // items are checked again against the new state.
        viewModel.viewState?.observe(viewLifecycleOwner) {
            if (it != null) {
                requireActivity().invalidateMenu()

                when (it) {
                    is InitialLoading -> {
                        logger.debug("timeline view state: initial loading")
                        // Resets the scroll position so a freshly loaded data set starts at its
                        // first day.
                        binding.recyclerView.scrollToPosition(0)
                        binding.initialLoadingLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                        binding.noContentSwipeRefreshLayout.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.noContentSwipeRefreshLayout.isRefreshing = false
                    }
                    // Only the list's refresh spinner changes, and layout visibility is left as it
                    // is, so the previous content stays on screen during a reload.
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

                        val timelineDays = it.timelineDays

                        // The list is shown if any one of these kinds of content exists. For
                        // example, a period with only holidays still shows the list even though
                        // export stays disabled for it. Only when all four are absent does the
                        // empty message appear.
                        if (!timelineDays.recordIds.isEmpty() || timelineDays.hasValidations ||
                            timelineDays.hasWorkingTimeRequests || timelineDays.hasHolidays
                        ) {
                            // addWorkingTimeAllowed is passed on every update, so a change to it
                            // takes effect on the next successful load.
                            timelineAdapter.setItems(timelineDays, viewModel.addWorkingTimeAllowed)
                            binding.noContentSwipeRefreshLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                        } else {
                            val msg = getString(R.string.error_no_timeline_items_available)
                            binding.noContentView.setIconViewImageResource(R.drawable.outline_building)
                            binding.noContentView.setDescriptionText(msg)
                            binding.noContentSwipeRefreshLayout.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.visibility = View.GONE
                        }
                    }
                    is Error -> {
                        logger.debug("timeline view state: error")
                        // The retry button is hidden only for JSON errors; every other backend
                        // error keeps it visible.
                        binding.noContentView.hideButton(it.backendError is BackendError.JsonException)
                        binding.noContentView.setDescriptionText(
                            it.backendError.getLocalizedMessage(requireContext())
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

        // The export state arrives wrapped, and only content not yet handled is acted on, so a
        // redelivered state does not show dialogs or open the viewer a second time.
        viewModel.pdfExportState.observe(viewLifecycleOwner) { it ->
            it?.getContentIfNotHandled()?.let {
                when (it) {
                    is WorkingTimeTimelineViewModel.PdfExportState.Loading -> {
                        logger.debug("pdf export state: loading")
                        showProgressDialog()
                    }
                    is WorkingTimeTimelineViewModel.PdfExportState.Success -> {
                        logger.debug("pdf export state: success")
                        dismissProgressDialog()

                        try {
                            // A fixed name in the cache directory means each export overwrites the
                            // previous file. The use block closes the stream even if the write
                            // throws.
                            val file = File(requireContext().cacheDir, "timr-report.pdf")
                            BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                                outputStream.write(it.bytes)
                            }
                            // The authority has to match a FileProvider declared in the app
                            // manifest, otherwise getUriForFile throws instead of returning a URI.
                            val uri = FileProvider.getUriForFile(
                                requireContext(),
                                "com.fenverex.timrterminal.fileprovider",
                                file
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The read grant lets the receiving viewer open the content URI, which
                            // it could not read otherwise.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.setDataAndType(uri, "application/pdf")
                            startActivity(intent)
                        } catch (e: IOException) {
                            logger.error("Exporting PDF failed", e)
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.error_common_title)
                                .setMessage(R.string.pdf_error_write_failed)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        } catch (e: ActivityNotFoundException) {
                            // A missing PDF viewer is also recorded in Crashlytics, besides being
                            // logged, before the user is told to install one.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logger.error("No Activity able to handle PDF found", e)
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.error_no_pdf_viewer_title)
                                .setMessage(R.string.error_no_pdf_viewer_description)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        }
                    }
                    is WorkingTimeTimelineViewModel.PdfExportState.BackendError -> {
                        logger.debug("pdf export state: error")
                        // The progress dialog is closed before the error dialog, so the two are
                        // never shown together.
                        dismissProgressDialog()

                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(it.error.getLocalizedTitle(requireContext()))
                            .setMessage(it.error.getLocalizedMessage(requireContext()))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
            }
        }
    }

    // When the field is null, for example in a fragment recreated while the dialog was showing,
    // the dialog is looked up by its "dialog" tag. If that tag belongs to something other than a
    // ProgressDialogFragment, the safe cast yields null and nothing is dismissed.
    private fun dismissProgressDialog() {
        (progressDialogFragment ?: parentFragmentManager.findFragmentByTag("dialog") as? ProgressDialogFragment)?.dismiss()
        progressDialogFragment = null
    }

    private fun showProgressDialog() {
        progressDialogFragment =
            ProgressDialogFragment.newInstance(getString(R.string.please_wait)).also {
                // Shown under the tag that dismissProgressDialog looks up, so the dialog can be
                // found again without the field.
                it.show(parentFragmentManager, "dialog")
            }
    }

    private fun startFilterActivity() {
        // When no filter info is present yet, the menu tap does nothing.
        reportsViewModel.reportFilterInfoWithCustomDate.value?.let {
            showFragment(ReportFilterFragment.newInstance(ReportType.WORKING_TIME, it))
        }
    }

    private fun triggerExport() {
        // The outcome comes back through the pdfExportState observer in onViewCreated, not from
        // this call. The analytics event is logged as soon as export starts, whatever the result.
        viewModel.exportWorkingTimeReport()
        analyticsService.logReportPDFExportedEvent("WorkingTime", "none")
    }
}
