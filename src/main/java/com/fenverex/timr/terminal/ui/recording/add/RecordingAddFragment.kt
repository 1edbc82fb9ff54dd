/*
 * Builds the add-new screen, which has up to four entries (working time, vacation or absence,
 * project time, task) in two cards. When the view is created, the view model's permission flags
 * decide which cards, rows and dividers are visible. A click on an entry logs an analytics event
 * and then runs a check at click time: the view model's data checks for the first three entries,
 * network availability for tasks. If the check passes, the next fragment is pushed with
 * showFragment; otherwise a warning dialog or toast is shown. The toolbar's back arrow pops the
 * activity's fragment back stack.
 */
package com.fenverex.timr.terminal.ui.recording.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.FragmentRecordingAddBinding
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimrUtils
import javax.inject.Inject

class RecordingAddFragment : DaggerFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentRecordingAddBinding

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access with the injected factory; DaggerFragment injects on attach,
     * so the factory is set before any view callback reads this.
     */
    private val viewModel: RecordingAddViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRecordingAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.appBar.toolbar.title = getString(R.string.add_new)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24)
        // Safe calls make this a no-op when the fragment is detached from its activity.
        binding.appBar.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }

        binding.containerAddWorkingTime.setOnClickListener {
            // Logged before the availability check, so the event is counted even when only the
            // warning dialog appears.
            analyticsService.logEvent("add_working_time")

            // Queried on every click rather than cached, so stored working time types added later
            // take effect without recreating the view.
            if (viewModel.areAttendanceTimeTypesAvailable()) {
                // Limits the next screen to the attendance time category; eventSource tells that
                // screen the flow started here.
                val workingTimeAddFragment = WorkingTimeAddFragment.newInstance(
                    arrayListOf(WorkingTimeTypeCategory.ATTENDANCE_TIME), eventSource = "recording_add_screen")

                showFragment(workingTimeAddFragment)
            }
            else {
                // The message gets the URL from getTimrUrl as its format argument; OK has no
                // listener and only dismisses the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.activation_warning)
                    .setMessage(getString(R.string.warn_missing_working_time_types, TimrUtils.getTimrUrl(requireContext())))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        binding.containerAddVacationOrAbsence.setOnClickListener {
            analyticsService.logEvent("add_vacation")

            if (viewModel.areAbsenceOrVacationTimeTypesAvailable()) {
                // Copies absenceCategories into a new ArrayList because newInstance takes an
                // ArrayList.
                val workingTimeAddFragment = WorkingTimeAddFragment.newInstance(
                    ArrayList(WorkingTimeTypeCategory.absenceCategories), eventSource = "recording_add_screen")

                showFragment(workingTimeAddFragment)
            }
            else {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.activation_warning)
                    .setMessage(getString(R.string.warn_missing_vacation_or_absence_time_types, TimrUtils.getTimrUrl(requireContext())))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        binding.containerAddProjectTime.setOnClickListener {
            analyticsService.logEvent("add_project_time")

            if (viewModel.areTasksAvailable()) {
                val projectTimeAddFragment = ProjectTimeAddFragment()
                showFragment(projectTimeAddFragment)
            }
            else {
                // Unlike the two working time warnings, this message takes no URL argument.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.activation_warning)
                    .setMessage(R.string.warn_missing_tasks)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        val timrOptions: TimrOptions? = preferences.timrOptions
        // Hides the task row when no options are stored or the stored options disallow adding
        // tasks.
        if (timrOptions == null || !timrOptions.addTaskAllowed) {
            binding.containerAddTask.visibility = View.GONE
        }

        binding.containerAddTask.setOnClickListener {
            // The network is checked at click time, and the analytics event is logged only when
            // online, unlike the other three entries.
            if (TimrUtils.isNetworkAvailable(requireContext())) {
                analyticsService.logEvent("add_task")

                val addTaskFragment = AddTaskFragment()
                showFragment(addTaskFragment)
            }
            else {
                // When offline, only a short toast appears and the user stays on this screen.
                Toast.makeText(requireContext(), R.string.requires_network_connection, Toast.LENGTH_SHORT).show()
            }
        }

        // The card and header show if at least one row is allowed. For example, working time
        // allowed and vacation denied gives a visible card, a VISIBLE working time row, and a GONE
        // vacation row and divider.
        if (viewModel.addWorkingTimeAllowed || viewModel.addVacationOrAbsenceAllowed) {
            binding.cardViewAddWorkingTime.visibility = View.VISIBLE
            binding.workingTimeHeaderGroup.visibility = View.VISIBLE
            binding.containerAddWorkingTime.visibility = if (viewModel.addWorkingTimeAllowed) View.VISIBLE else View.GONE
            binding.containerAddVacationOrAbsence.visibility = if (viewModel.addVacationOrAbsenceAllowed) View.VISIBLE else View.GONE
            // The divider only separates two visible rows, so it needs both permissions.
            binding.dividerAboveVacation.visibility = if (viewModel.addWorkingTimeAllowed && viewModel.addVacationOrAbsenceAllowed) View.VISIBLE else View.GONE
        }
        else {
            binding.cardViewAddWorkingTime.visibility = View.GONE
            binding.workingTimeHeaderGroup.visibility = View.GONE
        }

        // Same scheme as the working time card: the card shows if either row is allowed, and the
        // divider needs both.
        if (viewModel.addProjectTimeAllowed || viewModel.addTaskAllowed) {
            binding.cardViewAddProjectTime.visibility = View.VISIBLE
            binding.projectTimeHeaderGroup.visibility = View.VISIBLE
            binding.containerAddProjectTime.visibility = if (viewModel.addProjectTimeAllowed) View.VISIBLE else View.GONE
            binding.containerAddTask.visibility = if (viewModel.addTaskAllowed) View.VISIBLE else View.GONE
            binding.dividerBetweenProjectTime.visibility = if (viewModel.addProjectTimeAllowed && viewModel.addTaskAllowed) View.VISIBLE else View.GONE
        }
        else {
            binding.cardViewAddProjectTime.visibility = View.GONE
            binding.projectTimeHeaderGroup.visibility = View.GONE
        }
    }
}
