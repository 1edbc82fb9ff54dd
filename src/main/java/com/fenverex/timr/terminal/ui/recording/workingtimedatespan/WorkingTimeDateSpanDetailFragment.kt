/*
 * Shows one working time date span passed in the fragment arguments and lets the user edit or
 * delete it from the toolbar menu. `newInstance` stores the span under the key
 * "workingTimeDateSpan", and `onViewCreated` reads it back, hands it to the view model and wires
 * up the toolbar. From then on the view model's `viewState` LiveData drives the screen: `Viewing`
 * renders the span, `Loading` shows the progress bar, `BackendError` shows a dialog and
 * `SuccessDeleteDateSpan` leaves the screen. Edit and delete clicks pass through a fixed chain of
 * guard dialogs before opening `WorkingTimeDateSpanEditFragment` or asking for delete
 * confirmation. Results coming back under the key "workingTimeDateSpan" either refresh the shown
 * span or close the screen.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimedatespan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTimeDateSpan
import com.fenverex.timr.api.model.WorkingTimeType
import com.fenverex.timr.api.model.WorkingTimeTypeCategory
import com.fenverex.timr.api.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentWorkingTimeDateSpanDetailBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.isOnline
import com.fenverex.timr.terminal.extensions.showDisabled
import com.fenverex.timr.terminal.extensions.showEnabled
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailViewModel

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * File-level logger, used for debug lines on menu clicks and an info line when a returned result
 * signals deletion.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeDateSpanDetailFragment::class.java)

class WorkingTimeDateSpanDetailFragment : DaggerTimrBaseFragment() {

    companion object {
        /**
         * The argument key must match the one read in `onViewCreated` and rewritten by the result
         * listener. A fragment created without this argument throws when its view is created.
         */
        fun newInstance(workingTimeDateSpan: WorkingTimeDateSpan): WorkingTimeDateSpanDetailFragment {
            val fragment = WorkingTimeDateSpanDetailFragment()
            val args = Bundle()
            args.putSerializable("workingTimeDateSpan", workingTimeDateSpan)
            fragment.arguments = args
            return fragment
        }
    }

    // Assigned in `onCreateView`. Every other use happens in `onViewCreated` or in callbacks
    // registered there, so it is set before any access.
    private lateinit var binding: FragmentWorkingTimeDateSpanDetailBinding

    // The `viewModels` lambda reads this factory on the first access of `viewModel`, which happens
    // in `onViewCreated`. The factory therefore has to be injected before then.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Set to true when a delete succeeds and whenever the edit screen sends back a result, whether
    // it is an update or a deletion.
    private var workingTimeDateSpanWasEdited: Boolean = false

    private val viewModel by viewModels<WorkingTimeDateSpanDetailViewModel> { viewModelFactory }

    // Picks one of three layouts from the type's edit unit. A `HALF_DAYS` span over several days
    // can have a half day at both ends. A `HALF_DAYS` span on a single day has only the start
    // flag. Any other unit hides both half-day rows. The `===` checks are identity comparisons on
    // enum constants.
    private fun setStartAndEndWithHalfDayCheckbox(
        requestSpan: WorkingTimeDateSpan,
        requestSpanType: WorkingTimeType
    ) {

        // request working time type with half days recording mode and different start and end dates
        if (requestSpanType.editUnit === DurationUnit.HALF_DAYS &&
            requestSpan.start != requestSpan.end
        ) {

            // Both checkboxes mirror the span's flags here. `setUpView` reads them right after
            // this call to decide how to format the duration.
            binding.checkboxStartHalfday.isChecked = requestSpan.startHalfDay
            binding.checkboxEndHalfday.isChecked = requestSpan.endHalfDay
            binding.startWithHalfDayText.setText(R.string.recording_request_start_end_with_half_day_title)
            binding.durationEndHalfdayContainer.visibility = View.VISIBLE

            // request working time type with half-days recording mode and equal start and end date
        } else if (requestSpanType.editUnit === DurationUnit.HALF_DAYS) {

            // On a single day only the start flag counts. The end checkbox is cleared so the
            // half-day decision in `setUpView` depends on `startHalfDay` alone.
            binding.startWithHalfDayText.setText(R.string.recording_request_start_with_half_day_title)
            binding.checkboxStartHalfday.isChecked = requestSpan.startHalfDay
            binding.checkboxEndHalfday.isChecked = false

            binding.durationEndHalfdayContainer.visibility = View.GONE

            // request working time type with days or workingDays recording mode
        } else {

            binding.durationStartHalfdayContainer.visibility = View.GONE
            binding.durationEndHalfdayContainer.visibility = View.GONE
        }
    }

    // Fills every view from the given span. It is called for the `Viewing` state and after an edit
    // result. The colour comes from the view model, not from the argument, so the view model must
    // already hold the same span.
    private fun setUpView(workingTimeDateSpan: WorkingTimeDateSpan) {
        val colorInt = viewModel.getColorForWorkingTimeType()

        binding.textViewWorkingTimeTypeName.setText(workingTimeDateSpan.workingTimeType.name)
        binding.typeIndicatorView.setBackgroundColor(colorInt)

        val description = workingTimeDateSpan.workingTimeType.description

        // `isNullOrBlank` treats null, empty and whitespace-only text alike, so any of them hides
        // the description line.
        if (!description.isNullOrBlank()) {
            binding.textViewWorkingTimeTypeDescription.visibility = View.VISIBLE
            binding.textViewWorkingTimeTypeDescription.text = workingTimeDateSpan.workingTimeType.description
        } else {
            binding.textViewWorkingTimeTypeDescription.visibility = View.GONE
        }

        // The notes field is set to an empty string explicitly. Otherwise a re-render after an
        // edit that removed the notes would keep the old text.
        if (!workingTimeDateSpan.description.isNullOrBlank()) {
            binding.editTextNotes.setText(workingTimeDateSpan.description)
        } else {
            binding.editTextNotes.setText("")
        }

        // `start` and `end` are ISO date strings parsed with `LocalDate.parse`. A malformed value
        // throws `DateTimeParseException` here.
        binding.startDateButton.text = TimeHelper.formatDateString(LocalDate.parse(workingTimeDateSpan.start).toCalendarStartOfDay, requireContext())
        binding.endDateButton.text = TimeHelper.formatDateString(LocalDate.parse(workingTimeDateSpan.end).toCalendarStartOfDay, requireContext())

        // set checkboxes, title start with half day if request working time type request recording mode is HALF_DAY
        setStartAndEndWithHalfDayCheckbox(workingTimeDateSpan, workingTimeDateSpan.workingTimeType)

        // set displayed duration
        val duration = workingTimeDateSpan.duration

        // If either half-day checkbox is ticked, the number keeps one decimal; otherwise it is
        // truncated. For example, 2.5 with a half day shows "2.5", while 2.5 without one shows
        // "2". The plural form always uses the truncated value, so 1.5 picks the form for 1.
        // `"%.1f"` follows the default locale, so the decimal separator can be a comma.
        if (duration != null) {
            // This reads the checkboxes, which the `setStartAndEndWithHalfDayCheckbox` call above
            // has just set, so that call must come first.
            val halfDay = binding.checkboxStartHalfday.isChecked || binding.checkboxEndHalfday.isChecked
            val dunit: String? =
                resources?.getQuantityString(R.plurals.recording_request_duration, duration.toInt())
            binding.textViewDuration.setText(
                getString(
                    R.string.recording_request_duration_label,
                    if (halfDay) "%.1f".format(duration) else "%d".format(duration.toInt()),
                    dunit
                )
            )
        } else {
            binding.textViewDuration.setText("")
        }
    }

    private fun showLoadingAnimation(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentWorkingTimeDateSpanDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or one of another type makes `as?` yield null, and the elvis operator
        // then throws.
        val workingTimeDateSpan =
            arguments?.getSerializable("workingTimeDateSpan") as? WorkingTimeDateSpan
                ?: throw RuntimeException("WorkingTimeRequest has to be passed to this activity as intent extra")

        // Must run before `viewModel.workingTimeDateSpan` is read below and before any render,
        // since `setUpView` takes its colour from the view model.
        viewModel.initViewModel(workingTimeDateSpan)

        // The menu has to be inflated before `findItem` can return its items. The safe calls skip
        // an item if the menu resource lacks that id.
        binding.appBar.toolbar.inflateMenu(R.menu.menu_workingtimerequest_detail)
        binding.appBar.toolbar.navigationIcon = ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_arrow_back_24dp)
        // Back pops the activity's fragment manager back stack.
        binding.appBar.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.appBar.toolbar.title = workingTimeDateSpan.workingTimeType.name

        // Edit and delete are shown enabled or disabled from `editable`, evaluated once here when
        // the view is created.
        if (viewModel.workingTimeDateSpan.editable) {
            binding.appBar.toolbar.menu.findItem(R.id.detail_item_edit)?.showEnabled()
            binding.appBar.toolbar.menu.findItem(R.id.detail_item_delete)?.showEnabled()
        } else {
            binding.appBar.toolbar.menu.findItem(R.id.detail_item_edit)?.showDisabled()
            binding.appBar.toolbar.menu.findItem(R.id.detail_item_delete)?.showDisabled()
        }

        // Every branch ends by returning true (the `when` result or the final `true`), so each
        // menu click is marked as handled.
        binding.appBar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.detail_item_edit -> {

                    logger.debug("Edit working time button clicked")

                    // The edit guards run in this order: not editable, offline, user recording
                    // `NOT_ALLOWED`, then `BY_REQUEST`. The first one that matches shows its
                    // dialog and stops the click.
                    if (!viewModel.workingTimeDateSpan.editable) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.recording_request_edit_working_time_not_editable_title)
                            .setMessage(R.string.recording_request_edit_working_time_not_editable_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    }

                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.detail_edit_working_time_request_no_connection_title)
                            .setMessage(R.string.detail_edit_working_time_request_no_connection_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    }

                    if (viewModel.workingTimeDateSpan.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.NOT_ALLOWED
                    ) {

                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.new_request_cannot_create_request_title)
                            .setMessage(R.string.new_request_cannot_create_request_cannot_be_created_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    } else if (viewModel.workingTimeDateSpan.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST
                    ) {

                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.new_request_cannot_create_request_title)
                            .setMessage(R.string.new_request_cannot_create_request_approval_required_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    }

                    // This is reached only when the span is editable, the device is online and the
                    // recording mode is neither `NOT_ALLOWED` nor `BY_REQUEST`. Results sent back
                    // under "workingTimeDateSpan" are handled by the listener registered at the
                    // end of `onViewCreated`.
                    val fragment = WorkingTimeDateSpanEditFragment.newInstance(viewModel.workingTimeDateSpan)
                    showFragment(fragment)
                }

                R.id.detail_item_delete -> {
                    logger.debug("Delete working time button clicked")

                    // Unlike edit, delete has no connectivity check. It guards only on `editable`
                    // and then on the user recording mode, with dialogs in the same style.
                    if (!viewModel.workingTimeDateSpan.editable) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.recording_request_delete_working_time_not_editable_title)
                            .setMessage(R.string.recording_request_delete_working_time_not_editable_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    }

                    if (viewModel.workingTimeDateSpan.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.NOT_ALLOWED
                    ) {

                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.detail_delete_working_time_request_certainly_not_title)
                            .setMessage(R.string.recording_request_delete_working_time_no_user_recording_entries)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    } else if (viewModel.workingTimeDateSpan.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST
                    ) {

                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.detail_delete_working_time_request_certainly_not_title)
                            .setMessage(R.string.recording_request_delete_working_time_request_by_request)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                        return@setOnMenuItemClickListener true
                    }

                    // Both time-off categories and `SUSPENSION` share one title, `VACATION` has
                    // its own, and every other category falls back to the generic request title.
                    val title = when (viewModel.workingTimeDateSpan.workingTimeType.category) {
                        WorkingTimeTypeCategory.PAID_TIME_OFF,
                        WorkingTimeTypeCategory.UNPAID_TIME_OFF,
                        WorkingTimeTypeCategory.SUSPENSION -> {
                            getString(R.string.detail_delete_time_off_request_title)
                        }

                        WorkingTimeTypeCategory.VACATION -> {
                            getString(R.string.detail_delete_vacation_request_title)
                        }
                        else -> {
                            getString(R.string.detail_delete_request_title)
                        }
                    }

                    // The message takes the type name and both dates in the localized MEDIUM
                    // style. Confirming calls `deleteWorkingTimeDateSpan`, whose outcome comes
                    // back only through `viewState`.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(title)
                        .setMessage(getString(R.string.detail_delete_request_message, viewModel.workingTimeDateSpan.workingTimeType.name,
                            LocalDate.parse(viewModel.workingTimeDateSpan.start).format(
                                DateTimeFormatter.ofLocalizedDate(
                                    FormatStyle.MEDIUM
                                )
                            ),
                            LocalDate.parse(viewModel.workingTimeDateSpan.end).format(
                                DateTimeFormatter.ofLocalizedDate(
                                    FormatStyle.MEDIUM
                                )
                            )
                            ))
                        .setPositiveButton(getString(R.string.general_delete)) { _, _ ->
                            viewModel.deleteWorkingTimeDateSpan()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
            true
        }

        // Observe view states and transition accordingly or display error messages
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe

            // Any state not listed here throws, so a new `ViewState` subtype crashes the screen
            // until this `when` handles it.
            when (state) {
                is WorkingTimeDateSpanDetailViewModel.ViewState.Viewing -> {
                    showLoadingAnimation(false)
                    // Renders the span carried by the state, which may differ from the argument
                    // originally passed in.
                    setUpView(state.workingTimeDateSpan)
                }
                is WorkingTimeDateSpanDetailViewModel.ViewState.Loading -> {
                    showLoadingAnimation(true)
                }
                is WorkingTimeDateSpanDetailViewModel.ViewState.BackendError -> {
                    showLoadingAnimation(false)

                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(state.error.getLocalizedTitle(requireContext()))
                        .setMessage(state.error.getLocalizedMessage(requireContext()))
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show()

                    // After the dialog is shown, the view model is returned to viewing with its
                    // current span. The observer then hides the progress bar again and re-renders
                    // the unchanged data.
                    viewModel.backToViewing(viewModel.workingTimeDateSpan)
                }

                is WorkingTimeDateSpanDetailViewModel.ViewState.SuccessDeleteDateSpan ->  {
                    showLoadingAnimation(false)
                    // A successful delete marks the span as changed and leaves the screen by
                    // popping the activity's back stack.
                    workingTimeDateSpanWasEdited = true
                    activity?.supportFragmentManager?.popBackStack()
                }

                else -> throw IllegalStateException("Unhandled view state: $state")
            }
        }

        // The bundle carries the updated span under "updatedWorkingTimeDateSpan", or null when it
        // was deleted. A value of another type makes the cast throw `ClassCastException`.
        setFragmentResultListener("workingTimeDateSpan") { _, bundle ->
            val updatedWorkingTimeDateSpan =
                bundle.getSerializable("updatedWorkingTimeDateSpan") as WorkingTimeDateSpan?

            if (updatedWorkingTimeDateSpan != null) {
                // The arguments, the view model and the views are refreshed. Later menu actions
                // that read viewModel.workingTimeDateSpan then see the updated span.
                requireArguments().putSerializable("workingTimeDateSpan", updatedWorkingTimeDateSpan)
                // The view model is updated before `setUpView` runs because `setUpView` reads the
                // type colour from it.
                viewModel.initViewModel(updatedWorkingTimeDateSpan)
                setUpView(updatedWorkingTimeDateSpan)
            }
            else {
                logger.info("Working Time Date Span has been deleted")
                // A null result means the span no longer exists, so this screen is closed instead
                // of refreshed.
                requireActivity().supportFragmentManager.popBackStack()
            }

            // Set in both branches, so any result from the edit screen counts as a change.
            workingTimeDateSpanWasEdited = true
        }
    }
}
