/*
 * Shows the records that match a criteria object passed in the arguments as a list grouped by day,
 * newest first, with a back-navigating toolbar. newInstance packs the criteria and an optional
 * title into the arguments. onViewCreated hands the criteria to StaticReportViewModel and then
 * starts a fetch, in that order, because the view model's criteria is lateinit. Two LiveData
 * observers drive the screen: the loading flag shows the spinner, and the record list fills the
 * adapter and switches between the list and the empty view. Tapping an entry opens a detail
 * screen, and a changed record reported back from it triggers a fresh fetch.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.timr.api.model.BaseCriteria
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.databinding.FragmentReportStaticBinding
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.day
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment
import com.fenverex.timr.terminal.util.ChartHelper
import com.fenverex.timr.terminal.util.ColorHelper
import java.time.LocalDate
import javax.inject.Inject

class StaticReportFragment : DaggerTimrBaseFragment() {
    val viewModel: StaticReportViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var chartHelper: ChartHelper

    @Inject
    lateinit var databaseManager: DatabaseManager

    @Inject
    lateinit var recordAdapter: RecordAdapter

    /**
     * Picks the detail screen from the record's runtime type; a record that is neither WorkingTime
     * nor ProjectTime does nothing when tapped.
     */
    private fun entryClickListener(record: Record) {
        if (record is WorkingTime) {
            addFragment(AppIntentHelper.getWorkingTimeDetailFragment(record, "working_time_dashboard_chart"))
        } else if (record is ProjectTime) {
            addFragment(
                ProjectTimeReportDetailFragment.newInstance(
                    record,
                    "working_time_dashboard_chart",
                ),
            )
        }
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReportStaticBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReportStaticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("title")?.let {
            binding.appBar.toolbar.title = it
        }
        binding.appBar.toolbar.setNavigationIcon(R.drawable.back)
        binding.appBar.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        val recyclerView = binding.recyclerView
        // The injected adapter gets its click callback before it is attached, so every row it
        // binds can open a detail screen.
        recordAdapter.setOnEntryClickListener(::entryClickListener)
        recyclerView.adapter = recordAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        (arguments?.getSerializable("criteria") as? BaseCriteria)?.also {
            viewModel.initialize(it)
        } ?: throw IllegalArgumentException("Criteria must be passed to StaticReportFragment")

        // A fetch starts only on first creation; on recreation the observer below simply receives
        // whatever list recordedEntries already holds.
        if (savedInstanceState == null) {
            viewModel.loadRecordedEntries()
        }

        // A null list leaves the views untouched. Records are grouped by day with each day's
        // records sorted by start time descending, and days are sorted descending. For example,
        // records at 9:00 and 14:00 on day A and one at 8:00 on the later day B give the rows B
        // [8:00], then A [14:00, 9:00].
        viewModel.recordedEntries.observe(viewLifecycleOwner) { res: List<Record>? ->
            res?.let { records ->
                val map: Map<LocalDate, RecordsAndValidations> =
                    records
                        .groupBy { it.day }
                        .mapValues { (_, value) -> RecordsAndValidations(value.sortedByDescending { it.startTime }, null, null) }

                recordAdapter.setObjects(map.toList().sortedByDescending { it.first })

                if (records.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }

        // While loading, the list and empty view are both hidden; when loading ends only the
        // spinner is hidden, and the list or empty view comes back only when recordedEntries emits
        // again.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                if (loading) {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                    binding.groupLoading.visibility = View.VISIBLE
                } else {
                    binding.groupLoading.visibility = View.GONE
                }
            }
        }

        // Reload when a detail screen reports a changed record
        setFragmentResultListener("workingTimeDetail") { _, bundle ->
            if (bundle.getBoolean("extraRecordChanged")) {
                viewModel.loadRecordedEntries()
            }
        }
    }

    companion object {
        /**
         * The criteria travels as a Serializable; a null title leaves the toolbar title as it is.
         */
        fun newInstance(
            criteria: BaseCriteria,
            title: String?,
        ): StaticReportFragment {
            val fragment = StaticReportFragment()
            val args = Bundle()
            args.putSerializable("criteria", criteria)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
