/*
 * Runs the reporting screen, which has a working-time tab and a project-time tab, a date-range
 * label with previous and next buttons, and a child container holding either a list or a timeline
 * fragment. Almost all state sits in the activity-scoped ReportsViewModel: clicks and tab
 * selections are pushed into it, and its LiveData observers rebuild the tabs, swap the child
 * fragment, format the date range and refresh the menu. Filter changes come back as a fragment
 * result, and "Synchronized" broadcasts are received only between onResume and onPause. The view
 * binding is valid only from onCreateView until onDestroyView.
 */
package com.fenverex.timr.terminal.ui.reporting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.android.support.DaggerFragment
import com.google.android.material.tabs.TabLayout
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentReportsBinding
import com.fenverex.timr.terminal.databinding.LayoutTextSizeAwareTabViewBinding
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel.ReportTabType
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel.ReportTabType.PROJECT_TIME
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel.ReportTabType.WORKING_TIME
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterInfo
import com.fenverex.timr.terminal.ui.reporting.filter.ReportType
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan.DAY
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan.FREE
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan.MONTH
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan.WEEK
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan.YEAR
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * File-level logger, so every instance of this fragment writes through the same ReportsFragment
 * logger.
 */
private val logger = LoggerFactory.getLogger(ReportsFragment::class.java)

class ReportsFragment : DaggerFragment() {

    // Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the
    // destroyed view hierarchy.
    private var _binding: FragmentReportsBinding? = null
    // Throws a NullPointerException if read outside the view's lifetime, for example from a
    // callback that fires after onDestroyView.
    private val binding: FragmentReportsBinding get() = _binding!!

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the host activity, so selection and filter state outlive this fragment's view and
    // are shared with any fragment of that activity that asks for ReportsViewModel the same way.
    private val viewModel: ReportsViewModel by activityViewModels { viewModelFactory }

    // Registered for both "UiUpdate" and "Synchronized", but only "Synchronized" causes any work
    // here.
    private val uiUpdateReceiver = object : UIUpdateReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "Synchronized") {
                viewModel.syncFinished()
                // Rebuilds the options menu so it reflects the state after the sync.
                requireActivity().invalidateMenu()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the listener exists once per
        // fragment instance. A bundle without a ReportFilterInfo under "reportFilterInfo" is
        // ignored by the safe cast.
        setFragmentResultListener("reportFilterChanged") { _, bundle ->
            (bundle.getSerializable("reportFilterInfo") as? ReportFilterInfo)?.let {
                viewModel.updateFilter(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts are handled only while the
        // fragment is resumed.
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager.registerReceiver(uiUpdateReceiver, IntentFilter().apply {
            addAction("UiUpdate")
            addAction("Synchronized")
        })
    }

    // Makes the toolbar the activity's action bar, which requires the host to be an
    // AppCompatActivity or the cast throws, then wires tabs, buttons and observers to the view
    // model.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener {
            // Back navigation pops the activity's fragment back stack rather than finishing the
            // activity.
            activity?.supportFragmentManager?.popBackStack()
        }

        val tabLayout = binding.tabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tags are set when the tabs are built in the visibleReportTabs observer. A tab
            // without a ReportTabType tag is treated as a programming error and throws.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.updateSelectedTab(
                    (tab.tag as? ReportTabType)
                        ?: throw IllegalStateException("TabLayout.Tab.tag not of type ReportsViewModel.ReportTabType: ${tab.tag}")
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Picks the child fragment from the pair (tab, timeline style). Both list cases use
        // ReportFragment with the same tag, so switching tabs in list style finds the existing
        // fragment and does not replace it.
        viewModel.selectedTabAndShowInTimelineStyle.observe(viewLifecycleOwner) { tabAndShowInTimelineStyle ->
            tabAndShowInTimelineStyle?.let {
                val (tab, showInTimelineStyle) = tabAndShowInTimelineStyle
                logger.info("selected tab and 'should show tab in timeline style' changed: $tab, $showInTimelineStyle")
                val (fragment, tag) = when (tab) {
                    ReportTabType.WORKING_TIME -> if (showInTimelineStyle) {
                        Pair(WorkingTimeTimelineFragment(), WorkingTimeTimelineFragment::class.java.simpleName)
                    } else {
                        Pair(ReportFragment(), ReportFragment::class.java.simpleName)
                    }
                    ReportTabType.PROJECT_TIME -> if (showInTimelineStyle) {
                        Pair(ProjectTimeTimelineFragment(), ProjectTimeTimelineFragment::class.java.simpleName)
                    } else {
                        Pair(ReportFragment(), ReportFragment::class.java.simpleName)
                    }
                }
                // A replacement is committed only when no fragment with that tag is attached, for
                // example not after the child manager has restored it. The instance created above
                // is discarded otherwise.
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.reportFragmentContainer, fragment, tag)
                        .commit()
                }
            }
        }

        binding.buttonPrevious.setOnClickListener { viewModel.previous() }
        binding.buttonNext.setOnClickListener { viewModel.next() }
        binding.textDateRange.setOnClickListener { addFilterFragment() }

        // Keeps the navigation buttons and the date-range label in step with the current filter.
        viewModel.reportFilterInfoWithCustomDate.observe(viewLifecycleOwner) { reportFilterInfoWithCustomDate ->
            reportFilterInfoWithCustomDate?.let { reportFilterInfo ->
                if (reportFilterInfo.timespan == FREE) {
                    // INVISIBLE rather than GONE keeps the label's position unchanged when a FREE
                    // timespan has no previous or next step.
                    binding.buttonPrevious.visibility = View.INVISIBLE
                    binding.buttonNext.visibility = View.INVISIBLE
                } else {
                    binding.buttonPrevious.visibility = View.VISIBLE
                    binding.buttonNext.visibility = View.VISIBLE
                }
                val reportPeriod = when (reportFilterInfo.timespan) {
                    DAY -> TimeHelper.ReportPeriod.DAY
                    WEEK -> TimeHelper.ReportPeriod.WEEK
                    MONTH -> TimeHelper.ReportPeriod.MONTH
                    YEAR -> TimeHelper.ReportPeriod.YEAR
                    FREE -> null
                }
                // A fixed period with no explicit dates means "the current period", computed from
                // the configured first day of the week. Otherwise the stored dates are used,
                // normalised to start of day, and either may be null.
                val (startDate, endDate) = if (reportPeriod != null && reportFilterInfo.startDate == null && reportFilterInfo.endDate == null) {
                    TimeHelper.getReportDateStartEnd(
                        preferences.firstDayOfWeek,
                        reportPeriod
                    )
                } else {
                    Pair(reportFilterInfo.startDate?.toCalendarStartOfDay, reportFilterInfo.endDate?.toCalendarStartOfDay)
                }
                // Equal days show one date. For example, a DAY timespan gives a day difference of
                // 0, so one formatted date is shown; a WEEK shows "start - end". If either bound
                // is null the label is empty.
                binding.textDateRange.text = if (startDate != null && endDate != null) {
                    if (TimeHelper.getDayDifference(
                            startDate,
                            endDate
                        ) == 0.toLong()
                    ) {
                        TimeHelper.formatDateString(
                            startDate,
                            requireContext()
                        )
                    } else {
                        "${TimeHelper.formatDateString(startDate, requireContext())} - ${
                            TimeHelper.formatDateString(
                                endDate,
                                requireContext()
                            )
                        }"
                    }
                } else ""
            }
        }

        // Rebuilds the whole tab row on every emission.
        viewModel.visibleReportTabs.observe(viewLifecycleOwner) { visibleReportTabs ->
            visibleReportTabs?.let {
                binding.tabLayout.removeAllTabs()
                // Each label is a fresh custom view inflated from the text-size-aware layout.
                val wtTabLabel = LayoutTextSizeAwareTabViewBinding.inflate(LayoutInflater.from(requireContext())).root.apply {
                    text = getText(R.string.working_time)
                }
                val wtTab = binding.tabLayout.newTab().setCustomView(wtTabLabel).setTag(WORKING_TIME)
                val ptTabLabel = LayoutTextSizeAwareTabViewBinding.inflate(LayoutInflater.from(requireContext())).root.apply {
                    text = getText(R.string.project_time)
                }
                val ptTab = binding.tabLayout.newTab().setCustomView(ptTabLabel).setTag(PROJECT_TIME)

                // determine which tab to select and which event to log
                val selectedTab = viewModel.selectedTabLiveData.value?.takeIf {
                    (it == WORKING_TIME && visibleReportTabs.showWorkingTime) ||
                        (it == PROJECT_TIME && visibleReportTabs.showProjectTime)
                }
                // The previous selection is read before any tab is added, because TabLayout
                // selects the first tab added to an empty row. That fires onTabSelected and would
                // overwrite the view model's selection.
                if (visibleReportTabs.showWorkingTime) {
                    binding.tabLayout.addTab(wtTab)
                }
                if (visibleReportTabs.showProjectTime) {
                    binding.tabLayout.addTab(ptTab)
                }
                // If the previous tab is still visible it is restored. Otherwise the first visible
                // tab is chosen, and an empty event name results when neither tab is visible.
                val analyticsEvent = when (selectedTab) {
                    WORKING_TIME -> {
                        binding.tabLayout.selectTab(wtTab)
                        "wt_report_opened"
                    }
                    PROJECT_TIME -> {
                        binding.tabLayout.selectTab(ptTab)
                        "pt_report_opened"
                    }
                    null -> {
                        if (visibleReportTabs.showWorkingTime) {
                            binding.tabLayout.selectTab(wtTab) // let onTabSelected set selectedTab
                            "wt_report_opened"
                        } else if (visibleReportTabs.showProjectTime) {
                            binding.tabLayout.selectTab(ptTab)
                            "pt_report_opened"
                        } else ""
                    }
                }

                // A missing timrOptions is logged as neither team leader nor admin.
                analyticsService.logReportOpened(
                    analyticsEvent,
                    preferences.timrOptions?.teamLeader ?: false,
                    preferences.timrOptions?.admin ?: false
                )

                // With exactly one tab visible, the tab row is hidden and the toolbar title names
                // that report type. Selecting the already selected tab only triggers
                // onTabReselected, which does nothing.
                if (visibleReportTabs.showWorkingTime && !visibleReportTabs.showProjectTime) {
                    binding.tabLayout.visibility = View.GONE
                    binding.toolbar.title = getString(R.string.working_time_report_title)
                    wtTab.select()
                } else if (visibleReportTabs.showProjectTime && !visibleReportTabs.showWorkingTime) {
                    binding.tabLayout.visibility = View.GONE
                    binding.toolbar.title = getString(R.string.project_time_report_title)
                    ptTab.select()
                } else {
                    // Reached when both tabs are visible or neither is. With neither visible, the
                    // row is shown empty under the generic "reporting" title.
                    binding.tabLayout.visibility = View.VISIBLE
                    binding.toolbar.title = getString(R.string.reporting)
                    val tabToSelect = viewModel.selectedTabLiveData.value
                    if (visibleReportTabs.showWorkingTime && visibleReportTabs.showProjectTime) {
                        // both are shown, select selected tab
                        // do nothing here since the tabs have already been added with one of them selected above
                    } else if (!visibleReportTabs.showWorkingTime && tabToSelect == WORKING_TIME) {
                        if (visibleReportTabs.showProjectTime) {
                            ptTab.select()
                        }
                    } else if (!visibleReportTabs.showProjectTime && tabToSelect == PROJECT_TIME) {
                        if (visibleReportTabs.showWorkingTime) {
                            wtTab.select()
                        }
                    }
                }
            }
        }

        // Any change to whether a filter is active rebuilds the options menu.
        viewModel.isReportingFilterActive.observe(viewLifecycleOwner) { isReportingFilterActive ->
            isReportingFilterActive?.let {
                requireActivity().invalidateMenu()
            }
        }

        // Builds the menu once the toolbar has become the action bar, before any observer has
        // fired.
        requireActivity().invalidateMenu()
    }

    // Opens the filter screen for the selected tab's report type with the current filter. The
    // click does nothing until both a tab and a filter value are present. The
    // "reportFilterChanged" listener from onCreate feeds a returned ReportFilterInfo back into the
    // view model.
    private fun addFilterFragment() {
        val selectedTabReportInfo =
            viewModel.reportFilterInfoWithCustomDate.value
        val reportType =
            when (viewModel.selectedTabLiveData.value) {
                WORKING_TIME -> ReportType.WORKING_TIME
                PROJECT_TIME -> ReportType.PROJECT_TIME
                null -> null
            }
        if (reportType != null && selectedTabReportInfo != null) {
            addFragment(
                ReportFilterFragment.newInstance(
                    reportType,
                    selectedTabReportInfo
                )
            )
        }
    }

    companion object
}
