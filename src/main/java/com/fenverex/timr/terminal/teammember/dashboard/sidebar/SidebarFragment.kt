/*
 * Drives the team member's sidebar: a clock, the time account summary and chart, an open-requests
 * chip, and buttons that open menu fragments for reports, payroll preview, absences and sync
 * status. SidebarViewModel LiveData, observed in onViewCreated, fills the binding. Data refreshes
 * come from onResume, swipe-to-refresh, network availability and sync-finished broadcasts, while
 * the minute tick only recalculates. Receivers, the network callback and location updates are
 * registered in onResume and removed in onPause, so they fire only while the binding exists.
 */
package com.fenverex.timr.terminal.teammember.dashboard.sidebar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.UserIdWrapper
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.FragmentSidebarBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.highlightBackground
import com.fenverex.timr.terminal.extensions.launchUrlWithFallbackDialog
import com.fenverex.timr.terminal.extensions.showFragmentWithTag
import com.fenverex.timr.terminal.extensions.showMenuFragment
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.syncservice.SyncOptions
import com.fenverex.timr.terminal.syncservice.SyncWorker
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.clock.ClockView
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment
import com.fenverex.timr.terminal.util.NetworkCallback
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrUtils
import java.util.Calendar
import javax.inject.Inject
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(SidebarFragment::class.java)

class SidebarFragment : DaggerTimrBaseFragment() {
    // Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
    // window, so any callback that touches it must stay within the view's lifetime.
    private var _binding: FragmentSidebarBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    private val viewModel: SidebarViewModel by viewModels { viewModelFactory }

    // Loaded in onAttach before any view exists and set to repeat without end, so it spins until
    // stopSyncAnimation clears it.
    private lateinit var rotateAnimation: Animation

    // Held so onDestroyView can remove it from the activity's fragment manager, which outlives
    // this view and would otherwise reach a cleared binding.
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    private val networkCallback =
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Passes false, like the other automatic triggers; only the swipe gesture passes
                // true.
                viewModel.updateData(false)
            }
        }

    private val timeTickReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // The system sends ACTION_TIME_TICK once a minute. This handler recomputes values
                // and redraws the clock instead of calling updateData.
                viewModel.recalculateData()
                binding.clockView.update()
            }
        }

    private val uiUpdateReceiver =
        object : UIUpdateReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // Only the two actions in the onResume filter arrive here. A sync start spins the
                // icon, and a sync end stops it and reloads data; any other action is ignored.
                when (intent.action) {
                    "SyncStarted" -> {
                        startSyncAnimation()
                    }

                    "Synchronized" -> {
                        stopSyncAnimation()
                        viewModel.updateData(false)
                    }
                }
            }
        }

    private fun showNoAbsenceTimeTypesAvailableDialog() {
        // The message embeds the timr URL for the current context. The OK button has no listener
        // and just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.activity_sidebar_missing_absence_type_title)
            .setMessage(
                getString(
                    R.string.activity_sidebar_missing_absence_type_description,
                    TimrUtils.getTimrUrl(requireContext()),
                ),
            ).setPositiveButton(
                android.R.string.ok,
                null,
            ).show()
    }

    private fun showReportingFilterFragment(
        start: Calendar,
        end: Calendar,
        reportName: String,
    ) {
        // The report criteria cover only the current user, from start to end.
        showMenuFragment(
            StaticReportFragment.newInstance(
                WorkingTimeCriteria(
                    listOf(UserIdWrapper(preferences.currentUserId)),
                    start.time,
                    end.time,
                ),
                reportName,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSidebarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        rotateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.rotate_animation).apply {
                repeatCount = Animation.INFINITE
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than on the view, so the listeners survive view
        // recreation. Both result keys lead to the same reload of working time requests.
        setFragmentResultListener("addWorkingTimeRequest") { _, _ -> viewModel.reloadWorkingTimeRequests() }
        setFragmentResultListener("workingTimeRequestUpdated") { _, _ -> viewModel.reloadWorkingTimeRequests() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.workingTimeChartView.setBaseLayout(true)
        binding.clockView.setAppearance(ClockView.Appearance.LIGHT)

        viewModel.addItemVisible.observe(viewLifecycleOwner) {
            binding.imageAdd.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        binding.swipe.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the load. updateData gets true
            // to mark a manual refresh.
            binding.swipe.isRefreshing = false
            binding.workingTimeChartView.setBaseLayout(true)
            viewModel.updateData(true)
        }

        viewModel.workingTimeValidations.observe(viewLifecycleOwner) {
            // A null list shows as zero errors.
            binding.timeAccountDetailContainer.setValidationErrorsCount(it?.size ?: 0)
        }

        viewModel.recalculatedTimeAccountStatusState.observe(viewLifecycleOwner) { ok ->
            ok?.let { status ->
                when (status) {
                    is SidebarViewModel.TimeAccountStatusState.NotInitialized -> {
                        // When the account is not initialized, the content is swapped for a hint.
                        // Its button opens the setup link in a custom tab, with a fallback dialog.
                        binding.swipe.visibility = View.GONE
                        binding.noContentView.visibility = View.VISIBLE
                        binding.noContentView.setDescriptionText(getString(R.string.activity_sidebar_account_not_initialized_hint))
                        binding.noContentView.setButtonClickListener {
                            TimrUtils
                                .getCustomTabIntent()
                                .launchUrlWithFallbackDialog(
                                    requireContext(),
                                    getString(R.string.activity_sidebar_account_not_initialized_link).toUri(),
                                )
                        }
                    }
                    is SidebarViewModel.TimeAccountStatusState.InitialLoading -> {
                        // Shows the spinner in place of the account details until another state
                        // arrives.
                        binding.noContentView.visibility = View.GONE
                        binding.swipe.visibility = View.VISIBLE
                        binding.timeAccountDetailContainer.visibility = View.GONE
                        binding.progressBarAccountDetails.visibility = View.VISIBLE
                    }
                    is SidebarViewModel.TimeAccountStatusState.Success -> {
                        binding.noContentView.visibility = View.GONE
                        binding.swipe.visibility = View.VISIBLE

                        binding.progressBarAccountDetails.visibility = View.GONE
                        binding.timeAccountDetailContainer.visibility = View.VISIBLE
                        // The checks run in order. Disabled tracking wins over trust-based time,
                        // and only when both allow it are the chart and payroll preview button
                        // shown with the account values. For example, enabled=false with
                        // trust-based=true shows the disabled message.
                        if (!status.workingTimeTrackingEnabled) {
                            binding.workingTimeChartView.visibility = View.GONE
                            binding.buttonPreview.visibility = View.GONE

                            binding.timeAccountDetailContainer.workingTimeTrackingSettingsEnabled(
                                getString(R.string.activity_sidebar_working_time_tracking_disabled),
                            )
                        } else if (status.trustBasedWorkingTimeEnabled) {
                            binding.workingTimeChartView.visibility = View.GONE
                            binding.buttonPreview.visibility = View.GONE

                            binding.timeAccountDetailContainer.workingTimeTrackingSettingsEnabled(
                                getString(R.string.activity_sidebar_trust_base_working_time_enabled),
                            )
                        } else {
                            binding.workingTimeChartView.visibility = View.VISIBLE
                            binding.buttonPreview.visibility = View.VISIBLE

                            binding.timeAccountDetailContainer.updateValues(status.timeAccountStatus)
                            binding.workingTimeChartView.updateValues(status.timeAccountStatus, status.manuallyRefreshed)
                        }
                    }
                    is SidebarViewModel.TimeAccountStatusState.Error -> {
                        // An error replaces the content with the error's localized message.
                        binding.swipe.visibility = View.GONE
                        binding.noContentView.visibility = View.VISIBLE
                        binding.noContentView.setDescriptionText(
                            status.error.getLocalizedMessage(requireContext()),
                        )
                    }
                }
            }
        }

        viewModel.openWorkingTimeRequestsCount.observe(viewLifecycleOwner) { count ->
            count?.let {
                // The chip appears only for a positive count. Zero hides it, and a null value
                // leaves it as it was.
                if (count > 0) {
                    binding.chipOpenRequestsCount.text = count.toString()
                    binding.chipOpenRequestsCount.visibility = View.VISIBLE
                } else {
                    binding.chipOpenRequestsCount.visibility = View.GONE
                }
            }
        }

        // Set once when the view is created; it does not follow later changes to teamMember.
        binding.textUsername.text = viewModel.teamMember?.fullname
        binding.buttonLogout.setOnClickListener {
            // activity is null when the fragment is detached, and in that case the click does
            // nothing.
            activity?.let {
                viewModel.logout(it)
            }
        }
        binding.imageAdd.setOnClickListener {
            showMenuFragment(
                RecordingAddFragment(),
            )
        }
        binding.imageInfo.setOnClickListener {
            showMenuFragment(
                SyncStatusFragment(),
            )
        }

        binding.imageSync.setOnClickListener {
            logger.info("start sync service")
            // Only queues the sync. The icon starts spinning later, when the SyncStarted broadcast
            // arrives.
            SyncWorker.enqueueSync(requireContext(), SyncOptions.REFRESH_NEEDED, SyncWorker.EnqueueReason.APP_FOREGROUND)
        }

        binding.buttonPreview.setOnClickListener {
            showMenuFragment(
                PayrollPreviewFragment(),
            )
        }

        binding.buttonReports.setOnClickListener {
            showMenuFragment(
                ReportsFragment(),
            )
        }

        // Each chart period maps to its start and end through TimeHelper, using the preferred
        // first day of week, and opens a report named for that period. Any other period is
        // ignored.
        binding.workingTimeChartView.setOnClickHandler { period ->
            when (period) {
                TimeHelper.ReportPeriod.DAY -> {
                    TimeHelper
                        .getReportDateStartEnd(
                            preferences.firstDayOfWeek,
                            TimeHelper.ReportPeriod.DAY,
                        ).apply {
                            showReportingFilterFragment(
                                this.first,
                                this.second,
                                requireContext().getString(R.string.activity_reports_single_duration_reports_today),
                            )
                        }
                }
                TimeHelper.ReportPeriod.WEEK -> {
                    TimeHelper
                        .getReportDateStartEnd(
                            preferences.firstDayOfWeek,
                            TimeHelper.ReportPeriod.WEEK,
                        ).apply {
                            showReportingFilterFragment(
                                this.first,
                                this.second,
                                requireContext().getString(R.string.activity_reports_single_duration_reports_current_week),
                            )
                        }
                }
                TimeHelper.ReportPeriod.MONTH -> {
                    TimeHelper
                        .getReportDateStartEnd(
                            preferences.firstDayOfWeek,
                            TimeHelper.ReportPeriod.MONTH,
                        ).apply {
                            showReportingFilterFragment(
                                this.first,
                                this.second,
                                requireContext().getString(R.string.activity_reports_single_duration_reports_current_month),
                            )
                        }
                }
                else -> Unit
            }
        }
        binding.buttonVacationAccount.setOnClickListener {
            val fragment = AbsenceListFragment()
            // Passes the account status only when the current state is Success; otherwise the
            // fragment gets no arguments.
            val state = (viewModel.recalculatedTimeAccountStatusState.value as? SidebarViewModel.TimeAccountStatusState.Success)
            state?.let {
                fragment.arguments = Bundle().apply { putSerializable("extraTimeAccountStatus", state.timeAccountStatus) }
            }
            showMenuFragment(fragment)
        }
        binding.buttonAddVacationOrAbsence.setOnClickListener {
            // The add screen opens under a fixed tag after clearing the back stack, and that tag
            // lets the back stack listener highlight this button. Without any absence or vacation
            // types, a dialog explains why instead.
            if (viewModel.areAbsenceOrVacationTimeTypesAvailable()) {
                showFragmentWithTag(
                    fragment =
                        WorkingTimeAddFragment.newInstance(
                            ArrayList(
                                WorkingTimeTypeCategory.absenceCategories,
                            ),
                            eventSource = "sidebar",
                        ),
                    tag = ADD_VACATION_OR_ABSENCE_FRAGMENT_TAG,
                    clearBackStack = true,
                )
            } else {
                showNoAbsenceTimeTypesAvailableDialog()
            }
        }

        // Highlights the sidebar button whose screen is currently on the back stack
        val fragmentManager = requireActivity().supportFragmentManager
        // Runs only on back stack changes, not at setup. The first three buttons match by class
        // simple name, so each highlights only if its fragment was added under that tag.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            with(binding) {
                buttonPreview.highlightBackground(
                    fragmentManager.findFragmentByTag(PayrollPreviewFragment::class.java.simpleName) != null,
                )
                buttonReports.highlightBackground(
                    fragmentManager.findFragmentByTag(ReportsFragment::class.java.simpleName) != null,
                )
                buttonVacationAccount.highlightBackground(
                    fragmentManager.findFragmentByTag(AbsenceListFragment::class.java.simpleName) != null,
                )
                buttonAddVacationOrAbsence.highlightBackground(
                    fragmentManager.findFragmentByTag(ADD_VACATION_OR_ABSENCE_FRAGMENT_TAG) != null,
                )
            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }

        (activity as? AppCompatActivity)?.supportActionBar?.run {
            // The title is set only when the host is an AppCompatActivity that has an action bar.
            setTitle(getString(R.string.activity_sidebar_welcome_username, viewModel.teamMember?.fullname))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logger.debug("CALL onDestroyView")
        // The listener is removed before _binding is cleared. If activity is already null here,
        // the removal is skipped.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume exactly. unregisterReceiver throws for a receiver that is not
        // registered, so the two methods must stay paired.
        networkCallback.unregister(requireContext())
        requireContext().unregisterReceiver(timeTickReceiver)
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
        locationListener.unregisterLocationUpdates()
    }

    override fun onResume() {
        super.onResume()

        networkCallback.register(requireContext())
        // ACTION_TIME_TICK can only reach a receiver registered in code, and ContextCompat needs
        // an explicit export flag for it.
        ContextCompat.registerReceiver(
            requireContext(),
            timeTickReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK),
            ContextCompat.RECEIVER_EXPORTED,
        )
        val filter =
            IntentFilter().apply {
                addAction("Synchronized")
                addAction("SyncStarted")
            }
        localBroadcastManager.registerReceiver(uiUpdateReceiver, filter)

        locationListener.registerLocationUpdates()

        // Each resume reloads data, so returning from another screen shows fresh values.
        viewModel.updateData(false)
    }

    private fun startSyncAnimation() {
        // The icon spins only when a network is available; without one it stays still even though
        // a sync started.
        if (viewModel.isNetworkAvailable()) {
            binding.imageSync.startAnimation(rotateAnimation)
        }
    }

    private fun stopSyncAnimation() {
        binding.imageSync.clearAnimation()
    }

    companion object {
        /**
         * Tag for the add vacation or absence fragment, shared by the click handler and the back
         * stack listener.
         */
        private const val ADD_VACATION_OR_ABSENCE_FRAGMENT_TAG = "addVacationOrAbsenceFragment"
    }
}
