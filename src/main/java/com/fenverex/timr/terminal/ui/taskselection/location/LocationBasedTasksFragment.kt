/*
 * Shows the tasks near a location in three sections (near, surrounding, far) and reports the
 * chosen task to the parent through a fragment result. The shared view model sorts the tasks into
 * three lists by distance. The fragment joins the lists into one flat list for TaskAdapter and
 * passes the section sizes to MultiSectionCardRecyclerViewAdapter, which wraps it. onResume checks
 * location permission, registers for location broadcasts unless in switch-task mode, and draws
 * from the location argument. onPause unregisters, so broadcasts only update the list while the
 * fragment is resumed.
 */
package com.fenverex.timr.terminal.ui.taskselection.location

import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.FragmentLocationBasedTasksBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.receiver.LocationReceiver
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.ui.MultiSectionCardRecyclerViewAdapter
import com.fenverex.timr.terminal.ui.MultiSectionCardRecyclerViewAdapter.SectionHeaderAndSize
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapter
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapterMode
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.Preferences
import javax.inject.Inject

class LocationBasedTasksFragment : DaggerTimrBaseFragment() {

    private var _binding: FragmentLocationBasedTasksBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var taskAdapter: TaskAdapter
    private lateinit var multiSectionRecyclerViewAdapter: MultiSectionCardRecyclerViewAdapter<TaskAdapter.ViewHolder>

    @Inject lateinit var taskService: TaskService
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var colorHelper: ColorHelper
    @Inject lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject lateinit var locationListener: LocationListener
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity and built by the injected factory, so injection
     * must be done before the first access.
     */
    private val viewModel: LocationBasedTasksViewModel by activityViewModels {
        viewModelFactory
    }

    companion object {
        /**
         * These argument keys must match the strings read back in onCreate and onResume.
         */
        fun newInstance(location: Location?, taskAdapterMode: TaskAdapterMode?, switchTaskMode: Boolean, allowSelectionOfNotBookableTask: Boolean): LocationBasedTasksFragment {
            val fragment = LocationBasedTasksFragment()
            val args = Bundle()
            args.putParcelable("location", location)
            args.putSerializable("taskAdapterMode", taskAdapterMode)
            args.putBoolean("switchTaskMode", switchTaskMode)
            args.putBoolean("allowSelectionOfNotBookableTask", allowSelectionOfNotBookableTask)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passed to TaskAdapter as a function reference. The task goes under the key "resultIntent",
     * and index is the position the adapter reports.
     */
    fun taskSelected(task: Task, index: Int) {
        val resultIntent = Bundle()
        resultIntent.putSerializable("resultIntent", task)
        resultIntent.putString("selectionSource", "location")
        resultIntent.putInt("taskIndex", index)
        setFragmentResult("taskSelectedResult", resultIntent)
    }

    /**
     * A null location shows the "no tasks" group with a no-location text, not noLocationGroup,
     * which is kept for missing permission.
     */
    private fun updateTasksAndMap(location: Location?) {
        if (location == null) {
            binding.recyclerView.visibility = View.GONE
            binding.noLocationGroup.visibility = View.GONE
            binding.noTasksFoundGroup.visibility = View.VISIBLE
            binding.textNoTasksFound.text = getString(R.string.task_selection_location_based_no_location_available)
        }
        else {
            binding.noLocationGroup.visibility = View.GONE
            binding.noTasksFoundGroup.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            val data = viewModel.loadTasks(location)
            // The order of the joined list must match the order of the sections below. For
            // example, 2 near, 3 surrounding and 1 far give rows 0–1 near, 2–4 surrounding and 5
            // far.
            taskAdapter.setItems(data.near + data.surrounding + data.far)
            multiSectionRecyclerViewAdapter.setSections(listOf(
                SectionHeaderAndSize(
                    getString(R.string.task_selection_location_based_near),
                    data.near.size
                ),
                SectionHeaderAndSize(
                    getString(R.string.task_selection_location_based_surrounding),
                    data.surrounding.size
                ),
                SectionHeaderAndSize(
                    getString(R.string.task_selection_location_based_far),
                    data.far.size
                )
            ))

            // The empty lists are still passed to the adapters above, so rows from an earlier
            // location are cleared before the message is shown.
            if (data.near.isEmpty() && data.surrounding.isEmpty() && data.far.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.noLocationGroup.visibility = View.GONE
                binding.noTasksFoundGroup.visibility = View.VISIBLE
                binding.textNoTasksFound.text = getString(R.string.button_refresh_not_found)
            } else {
                binding.noLocationGroup.visibility = View.GONE
                binding.noTasksFoundGroup.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Redraws for every location carried by a "LOCATION_CHANGED" broadcast while it is registered.
     */
    private val locationReceiver = LocationReceiver { location ->
        updateTasksAndMap(location)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments are null, the mode is null and selecting non-bookable tasks is off.
        val taskAdapterMode = arguments?.getSerializable("taskAdapterMode") as TaskAdapterMode?
        val allowSelectionOfNotBookableTask = arguments?.getBoolean("allowSelectionOfNotBookableTask") ?: false

        // The adapters are built once per fragment instance, not per view, so they outlive view
        // recreation and get attached again in onViewCreated.
        taskAdapter = TaskAdapter(::taskSelected, null, allowSelectionOfNotBookableTask, true, taskAdapterMode)
        multiSectionRecyclerViewAdapter = MultiSectionCardRecyclerViewAdapter(taskAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLocationBasedTasksBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. When no registration was made (switch-task
        // mode), LocalBroadcastManager just finds nothing to remove.
        localBroadcastManager.unregisterReceiver(locationReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Without permission, only the no-location group with the settings button is shown, and no
        // tasks are loaded.
        if (!locationListener.checkLocationPermission()) {
            binding.recyclerView.visibility = View.GONE
            binding.noTasksFoundGroup.visibility = View.GONE
            binding.noLocationGroup.visibility = View.VISIBLE
        } else {
            // only receive location events, if the fragment was not launched by a "switch task"-action
            if (arguments?.getBoolean("switchTaskMode") == false) {
                // Reached only when arguments exist and switchTaskMode is false. With null
                // arguments the safe call gives null, which does not equal false.
                localBroadcastManager.registerReceiver(locationReceiver, IntentFilter("LOCATION_CHANGED"))
            }
            // Draws from the location passed at creation, so the list appears before any broadcast
            // arrives. A missing location shows the no-location message.
            updateTasksAndMap(arguments?.getParcelable("location"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is wired here, before onResume, which relies on the adapters already being
        // attached.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = multiSectionRecyclerViewAdapter

        binding.buttonLocationSettings.setOnClickListener {
            // Opens the system details screen for the app so the user can grant location
            // permission. onResume checks again when the user returns.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.fenverex.timrterminal"))
            startActivity(intent)
        }
    }
}
