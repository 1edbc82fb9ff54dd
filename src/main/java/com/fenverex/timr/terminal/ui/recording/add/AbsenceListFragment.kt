/*
 * Shows a list of absence records under a vacation account header, with data coming from a
 * fragment-scoped AbsenceListViewModel. An optional TimeAccountStatus argument seeds the view
 * model, and without one the header is hidden. Each onResume loads the time account and reloads
 * the working time requests, while pull-to-refresh reloads both and forces the request reload.
 * Three LiveData streams drive the header values, the open-request count and the list's loading,
 * empty and error states. Tapping a row opens a detail screen chosen by the item's type, and the
 * add action opens an add screen limited to absence categories.
 */
package com.fenverex.timr.terminal.ui.recording.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.FragmentAbsenceListBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment
import com.fenverex.timr.terminal.ui.viewelements.DividerItemDecorationBetween
import com.fenverex.timr.terminal.util.TimrUtils
import javax.inject.Inject

class AbsenceListFragment : DaggerTimrBaseFragment() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to this fragment rather than the activity and is created lazily, so
     * the injected factory must be set before the first access in onViewCreated.
     */
    val viewModel: AbsenceListViewModel by viewModels(
        ownerProducer = { this@AbsenceListFragment },
        factoryProducer = { viewModelFactory },
    )

    private lateinit var binding: FragmentAbsenceListBinding
    /**
     * The adapter is created with the fragment rather than with its view, so it outlives view
     * recreation; row clicks are routed to recordClicked.
     */
    private val recordingAdapter = AbsenceAdapter(this::recordClicked)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is replaced on every view creation and passes false for attachToRoot,
        // leaving the container to attach the root.
        binding = FragmentAbsenceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.vacationAccountHeader.setBackgroundResource(R.color.vacation_account_header_background)

        (arguments?.getSerializable("extraTimeAccountStatus") as? TimeAccountStatus)?.let {
            // This only runs when the argument is a TimeAccountStatus. A missing or differently
            // typed argument makes the header INVISIBLE, which keeps its layout space, unlike the
            // GONE used on a load error.
            viewModel.setTimeAccountStatus(it)
        } ?: run { binding.vacationAccountHeader.visibility = View.INVISIBLE }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, because loading progress is shown by the
            // list's own progress bar through the Loading state.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.reloadTimeAccount()
            // Only pull-to-refresh passes forceReload = true; onResume uses the default.
            viewModel.reloadWorkingTimeRequests(forceReload = true)
        }

        binding.appBar.toolbar.title = getString(R.string.absences)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.xmi_arrow_back)
        binding.appBar.toolbar.inflateMenu(R.menu.menu_absence_list)
        binding.appBar.toolbar.setNavigationOnClickListener {
            // This pops the activity's back stack, not a child stack.
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.appBar.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add -> {
                    // Without any absence or vacation time types, the add screen would have
                    // nothing to offer, so a dialog explains this instead.
                    if (viewModel.areAbsenceOrVacationTimeTypesAvailable()) {
                        showFragment(
                            WorkingTimeAddFragment.newInstance(
                                ArrayList(WorkingTimeTypeCategory.absenceCategories),
                                eventSource = "absence_list_screen",
                            ),
                        )
                    } else {
                        showNoAbsenceTimeTypesAvailableDialog()
                    }
                }
            }
            // Every menu item click is reported as handled, including ids other than action_add.
            true
        }

        binding.listView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = recordingAdapter
            addItemDecoration(DividerItemDecorationBetween(requireContext()))
        }

        viewModel.timeAccountStatusState.observe(viewLifecycleOwner) {
            // Null values are skipped, so the header keeps its last rendered state.
            if (it == null) return@observe
            when (it) {
                is AbsenceListViewModel.TimeAccountStatusState.Loading -> {}
                is AbsenceListViewModel.TimeAccountStatusState.Success -> {
                    binding.vacationAccountHeader.updateValues(it.timeAccountStatus, it.isVacationAccountEnabled)
                }

                is AbsenceListViewModel.TimeAccountStatusState.Error -> {
                    // On error the header is removed from the layout, while a missing argument
                    // only hides it.
                    binding.vacationAccountHeader.visibility = View.GONE
                }
            }
        }

        viewModel.openWorkingTimeRequestsCount.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.vacationAccountHeader.setOpenRequestsCount(it)
            }
        }

        viewModel.workingTimeRequestsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it) {
                is AbsenceListViewModel.WorkingTimeRequestsState.Loading -> {
                    // While loading, the list is hidden and replaced by the progress bar.
                    binding.listView.visibility = View.GONE
                    binding.absenceListProgressBar.visibility = View.VISIBLE
                }
                is AbsenceListViewModel.WorkingTimeRequestsState.Success -> {
                    binding.absenceListProgressBar.visibility = View.GONE
                    recordingAdapter.setRecords(it.workingTimeRecords)
                    // The empty branch does not touch the list's visibility, so it stays as the
                    // Loading state or an earlier state left it.
                    if (it.workingTimeRecords.isEmpty()) {
                        binding.noContentView.visibility = View.VISIBLE
                        binding.noContentView.setDescriptionText(getString(R.string.on_no_absence_found_hint))
                    } else {
                        binding.listView.visibility = View.VISIBLE
                        binding.noContentView.visibility = View.GONE
                    }
                }
                is AbsenceListViewModel.WorkingTimeRequestsState.Error -> {
                    // The error is turned into a user-facing text using the context's resources.
                    binding.noContentView.setDescriptionText(it.error.getLocalizedMessage(requireContext()))
                    binding.listView.visibility = View.GONE
                    binding.absenceListProgressBar.visibility = View.GONE
                    binding.noContentView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, for example after closing an add or detail
        // screen, so changes made there show up without a manual refresh.
        viewModel.loadTimeAccount()
        viewModel.reloadWorkingTimeRequests()
    }

    private fun recordClicked(wtri: WorkingTimeRecordInterface) {
        // Item types are tested in order, and any other WorkingTimeRecordInterface is ignored. The
        // request and report details receive the "sidebar" source string, while the date span
        // detail receives none.
        if (wtri is WorkingTimeRequestItem) {
            showFragment(
                WorkingTimeRequestDetailFragment.newInstance(
                    wtri.workingTimeRequest,
                    "sidebar",
                ),
            )
        } else if (wtri is WorkingTimeItem) {
            showFragment(
                WorkingTimeReportDetailFragment.newInstance(
                    wtri.workingTime,
                    "sidebar",
                ),
            )
        } else if (wtri is WorkingTimeDateSpanItem) {
            showFragment(
                WorkingTimeDateSpanDetailFragment.newInstance(
                    wtri.workingTimeDateSpan,
                ),
            )
        }
    }

    private fun showNoAbsenceTimeTypesAvailableDialog() {
        // The message is formatted with the platform URL from TimrUtils. The OK button has no
        // listener and only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.no_time_types_active_title)
            .setMessage(getString(R.string.no_time_types_active_message, TimrUtils.getTimrUrl(requireContext())))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
