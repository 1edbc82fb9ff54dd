/*
 * Shows the terminal's status screen. It has one row for working time and one for project time,
 * and each row is drawn as running, paused, stopped or hidden from the state that
 * StatusFragmentViewModel publishes. Every emitted UI state goes through the observer in
 * onViewCreated. That observer toggles the "no recording types" layout, redraws both rows through
 * the shared updateContainerAs* helpers and reattaches each row's click listener. A click checks
 * the stored options for time validation and plan expiry, then the relevant recording permission,
 * and only then opens the start or running fragment chosen when the row was last drawn. onResume
 * asks the ViewModel to refresh, so returning from those fragments redraws the rows.
 */
package com.fenverex.timr.terminal.ui.recording.status

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.PlanCategory
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.RecordingStatusItemBinding
import com.fenverex.timr.terminal.databinding.StatusFragmentBinding
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.fragment.AccountInfoDialogFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment
import com.fenverex.timr.terminal.fragment.ValidationDialogFragment
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.Preferences

import javax.inject.Inject

import org.slf4j.LoggerFactory

import dagger.android.support.DaggerFragment

/**
 * File-level logger, used only to warn when neither recording type is available.
 */
private val logger = LoggerFactory.getLogger(StatusFragment::class.java)

/**
 * Views are reached through binding, which is valid only between onCreateView and onDestroyView;
 * the services and the ViewModel factory are injected by Dagger when the fragment attaches, before
 * its view callbacks run.
 */
class StatusFragment : DaggerFragment() {
    // Backing field for the view binding; it is null before onCreateView and after onDestroyView,
    // so the destroyed view hierarchy is not kept alive by the fragment.
    private var _binding: StatusFragmentBinding? = null
    // Non-null accessor that throws NullPointerException while _binding is null, so it must only
    // be used while the view exists.
    private val binding get() = _binding!!

    @Inject
    lateinit var workingTimeService: WorkingTimeService
    @Inject
    lateinit var projectTimeService: ProjectTimeService
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var timeValidationService: TimeValidationService
    @Inject
    lateinit var permissionService: PermissionService
    @Inject
    lateinit var colorHelper: ColorHelper
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Created lazily on first access with the injected factory, so viewModelFactory has to be
    // injected before viewModel is first touched.
    private val viewModel: StatusFragmentViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = StatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here releases the old views, since the fragment instance can outlive its view,
        // for example while on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the running recordings on each resume, so a recording started or stopped in
        // one of the opened fragments shows up when this screen returns.
        viewModel.updateRunningRecordings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The combined button is gated on time validation: when timrOptions is null the let yields
        // null, null == true is false, and the click does nothing.
        binding.buttonBoth.setOnClickListener {
            if (preferences.timrOptions?.let { checkTimeValidationState(it) } == true) {
                // The start screen opens only when neither a working time nor a project time is
                // running; if either one runs, the combined running screen opens instead.
                if (workingTimeService.getRunningWorkingTime() == null && projectTimeService.getRunningProjectTime() == null) {
                    showFragment(WorkingAndProjectTimeStartFragment())
                } else {
                    showFragment(WorkingAndProjectTimeRunningFragment())
                }
            }
        }

        // Default type icons. The working time row never sets its icon again, while
        // updateProjectTimeRecordingUI overwrites the project row's icon for each state.
        binding.workingTimeStatus.imageRecordingType.setImageResource(R.drawable.ic_lock_access_time)
        binding.projectTimeStatus.imageRecordingType.setImageResource(R.drawable.ic_lock_assignment)

        // Bound to viewLifecycleOwner so the observer stops with the view and never touches
        // binding after onDestroyView; a null state is ignored.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
            uiState?.let {
                if (uiState.workingTimeRecordingState is WorkingTimeRecordingState.Unavailable &&
                    uiState.projectTimeRecordingState is ProjectTimeRecordingState.Unavailable
                ) {
                    // Fires on every emission in which both states are Unavailable, so the warning
                    // and the analytics event can repeat while this screen stays open.
                    logger.warn("No recording types available: ${uiState.workingTimeRecordingState}, ${uiState.projectTimeRecordingState}")
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("no_recording_types_available", null)
                    binding.layoutNoRecordingTypeAvailable.root.visibility = View.VISIBLE
                } else {
                    binding.layoutNoRecordingTypeAvailable.root.visibility = View.GONE
                }

                // Working time must be drawn before project time. Both can change divider1, and an
                // Unavailable project state hides it even after a working time state made it
                // visible.
                updateWorkingTimeRecordingUI(uiState.workingTimeRecordingState)
                updateProjectTimeRecordingUI(uiState.projectTimeRecordingState)

                // The visibility arrives from the ViewModel as a ready View visibility constant.
                binding.buttonBoth.visibility = uiState.bothButtonVisibility
            }
        }
    }

    // Returns false only when the options require time matching and the validation service cannot
    // determine the time state, and in that case it first shows a validation dialog on the
    // activity's fragment manager. Every other combination returns true.
    private fun checkTimeValidationState(options: TimrOptions): Boolean {
        if (options.timeMatchingRequired && timeValidationService.checkTime() == TimeValidationState.NotDetermined) {
            ValidationDialogFragment.newInstance(36).show(requireActivity().supportFragmentManager, "dialog")
            return false
        }

        return true
    }

    // Starts each pulse only if the view has no animation attached, so repeated Running emissions
    // keep the current pulse instead of restarting it. Paused and stopped drawing clear the
    // animations, so the next Running state starts them afresh.
    private fun pulseAnimation(statusImage: ImageView, statusBackground: ImageView) {
        if (statusImage.animation == null) {
            statusImage.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.pulse
                )
            )
        }

        if (statusBackground.animation == null) {
            statusBackground.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.pulse_background
                )
            )
        }
    }

    // Picks one of four texts from two inputs. With admin = false and category TRIAL, the second
    // branch gives trial_expired with contact_admin and no button. With admin = true and a null
    // category, the third branch gives plan_expired with a manage_plan button. Only the admin
    // branches set a button text.
    private fun showPlanExpiredDialog(admin: Boolean, category: PlanCategory?) {
        val title: String
        val message: String
        val buttonText: String?

        if (admin && category == PlanCategory.TRIAL) {
            title = getString(R.string.trial_expired)
            message = getString(R.string.upgrade_your_plan_to_continue)
            buttonText = getString(R.string.manage_trial_plan)
        } else if (category == PlanCategory.TRIAL) {
            title = getString(R.string.trial_expired)
            message = getString(R.string.contact_admin)
            buttonText = null
        } else if (admin) {
            title = getString(R.string.plan_expired)
            message = getString(R.string.upgrade_your_plan_to_renew)
            buttonText = getString(R.string.manage_plan)
        } else {
            title = getString(R.string.plan_expired)
            message = getString(R.string.contact_admin_renew)
            buttonText = null
        }

        AccountInfoDialogFragment(title, message, buttonText).show(parentFragmentManager, "dialog")
    }

    // Draws a row in paused form: a pause icon without pulse and no background image, but the same
    // title, start time and duration fields as the running form.
    private fun updateContainerAsPaused(
        binding: RecordingStatusItemBinding,
        title: String,
        subtitle: String,
        startedAt: String,
        duration: String,
        typeColor: Int,
        isBreakTime: Boolean,
    ) {
        binding.imageRecordingStatus.setImageResource(R.drawable.ic_pause_red_900_24dp)
        // Animations are cleared on both images so that a pulse left over from a Running state
        // stops.
        binding.imageRecordingStatus.clearAnimation()

        binding.imageRecordingStatusBackground.clearAnimation()
        binding.imageRecordingStatusBackground.setImageDrawable(null)

        binding.textTypeTitle.visibility = View.VISIBLE
        // A paused break time tints the pause icon red_900; any other pause clears the tint so
        // that an earlier red tint does not remain.
        if (isBreakTime) {
            binding.imageRecordingStatus.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.red_900)
            )
        } else {
            binding.imageRecordingStatus.imageTintList = null
        }
        binding.textTypeTitle.text = title
        // An empty subtitle hides the subtitle view instead of leaving a blank line; working time
        // rows always pass an empty subtitle.
        if (subtitle.isEmpty()) {
            binding.textTypeSubtitle.visibility = View.GONE
        } else {
            binding.textTypeSubtitle.visibility = View.VISIBLE
            binding.textTypeSubtitle.text = subtitle
        }
        binding.startTime.visibility = View.VISIBLE
        binding.startTime.text = startedAt
        binding.hourSymbol.visibility = View.VISIBLE
        // The action text is the stopped-state prompt and stays hidden whenever a recording is
        // shown.
        binding.recordAction.visibility = View.GONE

        binding.recordDuration.visibility = View.VISIBLE
        binding.recordDuration.text = duration

        // The indicator bar and the type icon both take the type's color; SRC_IN replaces the
        // icon's own color and keeps its shape.
        binding.typeIndicatorView.setBackgroundColor(typeColor)
        binding.imageRecordingType.setColorFilter(
            typeColor,
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    // Draws a row in running form. It mirrors the paused layout except for the play icon, its
    // pulsing background copy and the cleared tint.
    private fun updateContainerAsRunning(
        binding: RecordingStatusItemBinding,
        title: String,
        subtitle: String,
        startedAt: String,
        duration: String,
        typeColor: Int,
    ) {
        binding.imageRecordingStatus.setImageResource(R.drawable.ic_play_status_24dp)
        // The tint is reset because a preceding break-time pause may have left the icon red.
        binding.imageRecordingStatus.imageTintList = null
        binding.imageRecordingStatusBackground.setImageResource(R.drawable.ic_play_status_24dp)

        pulseAnimation(binding.imageRecordingStatus, binding.imageRecordingStatusBackground)

        binding.textTypeTitle.visibility = View.VISIBLE
        binding.textTypeTitle.text = title
        if (subtitle.isEmpty()) {
            binding.textTypeSubtitle.visibility = View.GONE
        } else {
            binding.textTypeSubtitle.visibility = View.VISIBLE
            binding.textTypeSubtitle.text = subtitle
        }
        binding.startTime.visibility = View.VISIBLE
        binding.startTime.text = startedAt
        binding.hourSymbol.visibility = View.VISIBLE
        binding.recordAction.visibility = View.GONE

        binding.recordDuration.visibility = View.VISIBLE
        binding.recordDuration.text = duration

        binding.typeIndicatorView.setBackgroundColor(typeColor)
        binding.imageRecordingType.setColorFilter(
            typeColor,
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    // Draws a row as an invitation to start: icons and animations are removed, all recording
    // fields are hidden, only the action text shows, and grey colors replace the type color.
    private fun updateContainerAsStopped(
        binding: RecordingStatusItemBinding,
        actionText: String,
    ) {
        binding.imageRecordingStatus.clearAnimation()
        binding.imageRecordingStatus.setImageDrawable(null)

        binding.imageRecordingStatusBackground.clearAnimation()
        binding.imageRecordingStatusBackground.setImageDrawable(null)

        binding.textTypeTitle.visibility = View.GONE
        binding.textTypeSubtitle.visibility = View.GONE
        binding.startTime.visibility = View.GONE
        binding.hourSymbol.visibility = View.GONE
        binding.recordDuration.visibility = View.GONE
        binding.recordAction.visibility = View.VISIBLE
        binding.recordAction.text = actionText

        binding.typeIndicatorView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_700
            )
        )

        binding.imageRecordingType.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_400
            ),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    private fun updateProjectTimeRecordingUI(state: ProjectTimeRecordingState) {
        // This default target serves Running and Paused. Stopped replaces it with a start
        // fragment, and Unavailable hides the row, so that state cannot be clicked.
        var fragmentToOpen: Fragment = ProjectTimeRunningFragment()

        when (state) {
            is ProjectTimeRecordingState.Unavailable -> {
                binding.projectTimeStatus.root.visibility = View.GONE
                // Also hides the shared divider, which overrides any visibility that
                // updateWorkingTimeRecordingUI set earlier in the same pass.
                binding.divider1.visibility = View.GONE
            }

            is ProjectTimeRecordingState.Running -> {
                binding.projectTimeStatus.root.visibility = View.VISIBLE
                binding.projectTimeStatus.imageRecordingType.setImageResource(R.drawable.ic_lock_assignment)
                updateContainerAsRunning(
                    binding.projectTimeStatus,
                    state.title,
                    state.subtitle,
                    state.startedAt,
                    state.duration,
                    state.typeColor,
                )
            }

            is ProjectTimeRecordingState.Paused -> {
                binding.projectTimeStatus.root.visibility = View.VISIBLE
                binding.projectTimeStatus.imageRecordingType.setImageResource(R.drawable.ic_lock_assignment)

                updateContainerAsPaused(
                    binding.projectTimeStatus,
                    state.title,
                    state.subtitle,
                    state.startedAt,
                    state.duration,
                    state.typeColor,
                    false,
                )
            }

            is ProjectTimeRecordingState.Stopped -> {
                binding.projectTimeStatus.root.visibility = View.VISIBLE

                // shouldStartBoth decides the prompt, the icon and the target together: true gives
                // the combined prompt, the ic_lock_both icon and
                // WorkingAndProjectTimeStartFragment.
                val actionText = if (state.shouldStartBoth) {
                    requireContext().getString(R.string.add_working_time_and_project_time_recording)
                } else {
                    requireContext().getString(R.string.add_project_time_recording)
                }
                updateContainerAsStopped(binding.projectTimeStatus, actionText)

                if (state.shouldStartBoth) {
                    binding.projectTimeStatus.imageRecordingType.setImageResource(R.drawable.ic_lock_both)
                    fragmentToOpen = WorkingAndProjectTimeStartFragment()
                } else {
                    binding.projectTimeStatus.imageRecordingType.setImageResource(R.drawable.ic_lock_assignment)
                    fragmentToOpen = ProjectTimeStartFragment()
                }
            }
        }

        // The listener is replaced on each state emission and captures the fragmentToOpen chosen
        // for that state, so a click opens the target of the most recently drawn state.
        binding.projectTimeStatus.root.setOnClickListener {
            // The options are read when the row is clicked, not when it is drawn; with no options
            // stored, the click does nothing.
            val options = preferences.timrOptions
            if (options != null) {
                // checkTimeValidationState runs first and may show its own dialog. If it fails,
                // the condition short-circuits, but the inner check still runs, so an expired plan
                // adds the plan dialog on top of the validation dialog. In either case nothing
                // opens.
                if (!checkTimeValidationState(options) || options.planExpired) {
                    if (options.planExpired) {
                        showPlanExpiredDialog(options.admin, options.planCategory)
                    }

                    return@setOnClickListener
                }

                // The permission is checked only after the validation and plan checks pass; a
                // denial shows a dialog instead of the fragment.
                if (permissionService.recordProjectTimeAllowed) {
                    showFragment(fragmentToOpen)
                } else {
                    // Admins get a dialog with a manage_permissions button; everyone else gets the
                    // two-argument dialog telling them to ask an admin.
                    if (options.admin) {
                        val title = getString(R.string.permission_required)
                        val message = getString(R.string.update_recording_permission)
                        val buttonText = getString(R.string.manage_permissions)

                        AccountInfoDialogFragment(title, message, buttonText).show(
                            requireFragmentManager(),
                            "dialog"
                        )
                    } else {
                        val title = getString(R.string.permission_required)
                        val message = getString(R.string.native_ask_admin_recording_permission)

                        AccountInfoDialogFragment(title, message).show(
                            requireFragmentManager(),
                            "dialog"
                        )
                    }
                }
            }
        }
    }

    private fun updateWorkingTimeRecordingUI(state: WorkingTimeRecordingState) {
        // This default target serves Stopped. Running and Paused replace it, and Unavailable hides
        // the row.
        var fragmentToOpen: Fragment = WorkingTimeStartFragment()

        when (state) {
            is WorkingTimeRecordingState.Unavailable -> {
                binding.workingTimeStatus.root.visibility = View.GONE
                binding.divider1.visibility = View.GONE
            }

            is WorkingTimeRecordingState.Running -> {
                binding.workingTimeStatus.root.visibility = View.VISIBLE
                // A visible working time row shows divider1, but the project pass that follows may
                // still hide it.
                binding.divider1.visibility = View.VISIBLE

                // The title is the working time type's name, with null becoming an empty string,
                // and the color comes from ColorHelper; the subtitle is always empty, so it stays
                // hidden.
                updateContainerAsRunning(
                    binding.workingTimeStatus,
                    state.workingTimeType.name ?: "",
                    "",
                    state.startedAt,
                    state.duration,
                    colorHelper.getColorForWorkingTimeType(state.workingTimeType),
                )

                // shouldStopBoth sends the click to the combined running screen, otherwise to the
                // working time running screen; Paused uses the same rule.
                if (state.shouldStopBoth) {
                    fragmentToOpen = WorkingAndProjectTimeRunningFragment()
                } else {
                    fragmentToOpen = WorkingTimeRunningFragment()
                }
            }

            is WorkingTimeRecordingState.Paused -> {
                binding.workingTimeStatus.root.visibility = View.VISIBLE
                binding.divider1.visibility = View.VISIBLE

                // The break-time flag comes from the type's category and decides whether the pause
                // icon is tinted red.
                updateContainerAsPaused(
                    binding.workingTimeStatus,
                    state.workingTimeType.name ?: "",
                    "",
                    state.startedAt,
                    state.duration,
                    colorHelper.getColorForWorkingTimeType(state.workingTimeType),
                    state.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME,
                )

                if (state.shouldStopBoth) {
                    fragmentToOpen = WorkingAndProjectTimeRunningFragment()
                } else {
                    fragmentToOpen = WorkingTimeRunningFragment()
                }
            }

            is WorkingTimeRecordingState.Stopped -> {
                binding.workingTimeStatus.root.visibility = View.VISIBLE
                binding.divider1.visibility = View.VISIBLE

                val actionText = requireContext().getString(R.string.add_working_time_recording)
                updateContainerAsStopped(binding.workingTimeStatus, actionText)
            }
        }

        // Same click flow as the project row, but gated on workingTimeRecordingAllowed instead of
        // recordProjectTimeAllowed.
        binding.workingTimeStatus.root.setOnClickListener {
            val options = preferences.timrOptions
            if (options != null) {
                if (!checkTimeValidationState(options) || options.planExpired) {
                    if (options.planExpired) {
                        showPlanExpiredDialog(options.admin, options.planCategory)
                    }

                    return@setOnClickListener
                }

                if (permissionService.workingTimeRecordingAllowed) {
                    showFragment(fragmentToOpen)
                } else {
                    if (options.admin) {
                        val title = getString(R.string.permission_required)
                        val message = getString(R.string.update_recording_permission)
                        val buttonText = getString(R.string.manage_permissions)

                        AccountInfoDialogFragment(title, message, buttonText).show(
                            requireFragmentManager(),
                            "dialog"
                        )
                    } else {
                        val title = getString(R.string.permission_required)
                        val message = getString(R.string.native_ask_admin_recording_permission)

                        AccountInfoDialogFragment(title, message).show(
                            requireFragmentManager(),
                            "dialog"
                        )
                    }
                }
            }
        }
    }
}
