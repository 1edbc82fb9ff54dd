/*
 * Edits an existing working-time date span and hands the updated span back to the fragment that
 * opened this one. newInstance stores the span in the arguments, and onViewCreated reads it back,
 * passes it to the view model and observes the view model's viewState. A Viewing state fills the
 * form, Loading swaps the primary button for a progress bar, and an Error state shows a dialog. On
 * success, the updated span is published as a fragment result and the back stack is popped. The
 * two date buttons keep start on or before end and re-evaluate which half-day checkboxes apply.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimedatespan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTimeDateSpan
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentWorkingTimeDateSpanEditBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.extensions.zonedDateTime
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import java.time.LocalDate
import javax.inject.Inject

class WorkingTimeDateSpanEditFragment : DaggerTimrBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is only read when viewModel is first accessed, which happens in
     * onViewCreated; the factory must be injected by then.
     */
    private val viewModel by viewModels<WorkingTimeDateSpanEditViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Assigned in onCreateView; any method touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWorkingTimeDateSpanEditBinding

    /**
     * Validation errors use the shared standard error dialog, while backend errors build a
     * localized title and message from the error itself. Any other Error subtype shows nothing,
     * although the loading state has already been cleared by the caller.
     */
    private fun handleError(e: WorkingTimeDateSpanEditViewModel.ViewState.Error) {
        if (e is WorkingTimeDateSpanEditViewModel.ViewState.Error.ValidationError) {
            TimrErrorDialogBuilder(
                requireContext()
            ).getStandardErrorDialog(e.error).show()
        } else if (e is WorkingTimeDateSpanEditViewModel.ViewState.Error.BackendError) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(e.error.getLocalizedTitle(requireContext()))
                .setMessage(e.error.getLocalizedMessage(requireContext()))
                .setPositiveButton(android.R.string.ok, null)
                .create().show()
        }
    }

    /**
     * Chooses between three layouts from the type's edit unit. For HALF_DAYS with start 3rd and
     * end 5th, both the start and end checkboxes are shown. For HALF_DAYS with start and end both
     * on the 3rd, a single "half day?" checkbox is shown. For any other unit, both containers are
     * hidden.
     */
    private fun setStartAndEndWithHalfDayCheckbox(startDate: LocalDate, endDate: LocalDate) {
        if (viewModel.workingTimeDateSpan.workingTimeType.editUnit == DurationUnit.HALF_DAYS && startDate != endDate) {
            binding.startWithHalfDayText.setText(R.string.start_with_half_day_question_mark)
            binding.durationEndHalfdayContainer.visibility = View.VISIBLE
            binding.checkboxStartHalfday.isChecked = viewModel.workingTimeDateSpan.startHalfDay
            binding.checkboxEndHalfday.isChecked = viewModel.workingTimeDateSpan.endHalfDay
        } else if (viewModel.workingTimeDateSpan.workingTimeType.editUnit == DurationUnit.HALF_DAYS) {
            binding.checkboxStartHalfday.isChecked = viewModel.workingTimeDateSpan.startHalfDay
            binding.startWithHalfDayText.setText(R.string.half_day_question_mark)
            binding.durationEndHalfdayContainer.visibility = View.GONE
            // Forced to false so a single-day span never submits an end half-day flag from a
            // previously checked, now hidden checkbox.
            binding.checkboxEndHalfday.isChecked = false
        } else {
            binding.durationStartHalfdayContainer.visibility = View.GONE
            binding.durationEndHalfdayContainer.visibility = View.GONE
        }
    }

    /**
     * Renders a span received through the Viewing state; it is called again on every Viewing
     * emission, so each field is set explicitly rather than only when present.
     */
    private fun setUpView(span: WorkingTimeDateSpan) {
        val color = viewModel.getColorForWorkingTimeType()
        binding.textViewWorkingTimeTypeName.text = span.workingTimeType.name
        binding.typeIndicatorView.setBackgroundColor(color)
        if (!viewModel.workingTimeDateSpan.workingTimeType.description.isNullOrBlank()) {
            binding.textViewWorkingTimeTypeDescription.visibility = View.VISIBLE
            binding.textViewWorkingTimeTypeDescription.text = span.workingTimeType.description
        } else {
            binding.textViewWorkingTimeTypeDescription.visibility = View.GONE
        }

        if (!span.description.isNullOrBlank()) {
            binding.editTextNotes.setText(span.description)
        } else {
            // Clearing explicitly keeps text from an earlier render from surviving when the span
            // has no notes.
            binding.editTextNotes.setText("")
        }

        // Only calendar dates are edited here, so the time parts of both buttons are hidden.
        binding.startDateButton.setTimeButtonVisibility(View.GONE)
        binding.endDateButton.setTimeButtonVisibility(View.GONE)

        binding.noteTextSection.visibility = View.VISIBLE
        binding.buttonBar.visibility = View.VISIBLE
        binding.buttonPrimaryAction.text = getString(R.string.button_edit)

        // start and end are parsed as ISO local dates, for example 2024-03-05; any other format
        // throws DateTimeParseException.
        val startLocalDate = LocalDate.parse(span.start)
        val endLocalDate = LocalDate.parse(span.end)

        setStartAndEndWithHalfDayCheckbox(startLocalDate, endLocalDate)
    }

    /**
     * The primary button and the progress bar are always shown alternately, so the button cannot
     * be tapped again while a request is loading.
     */
    private fun showLoadingAnimation(show: Boolean) {
        if (show) {
            binding.buttonPrimaryAction.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.buttonPrimaryAction.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the current widget state rather than the view model's span, so unsaved picker and
     * checkbox changes are what gets submitted.
     */
    private fun updateWorkingTimeDateSpan() {

        val startDate = binding.startDateButton.calendar.localDate
        val endDate = binding.endDateButton.calendar.localDate
        val notes = binding.editTextNotes.text.toString()

        val startHalfDay = binding.checkboxStartHalfday.isChecked
        val endHalfDay = binding.checkboxEndHalfday.isChecked
        viewModel.updateWorkingTimeDateSpan(startDate, endDate, notes, startHalfDay, endHalfDay)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkingTimeDateSpanEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toolbar home/up pops this fragment without sending any result.
            android.R.id.home -> {
                requireActivity().supportFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails fast if the argument is missing or is not a WorkingTimeDateSpan, so the fragment
        // must be created through newInstance.
        val workingTimeDateSpan = arguments?.getSerializable("workingTimeDateSpan") as? WorkingTimeDateSpan
            ?: throw RuntimeException(
                "WorkingTimeRequest has to be passed to this activity as intent extra"
            )

        viewModel.initViewModel(workingTimeDateSpan)

        //Setting up toolbar
        binding.appBar.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back)
            setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
            title = workingTimeDateSpan.workingTimeType.name
        }

        // Null states are skipped; the other four states are each handled below.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe

            when (viewState) {
                is WorkingTimeDateSpanEditViewModel.ViewState.Viewing -> {
                    showLoadingAnimation(false)
                    setUpView(viewState.workingTimeDateSpan)
                }
                is WorkingTimeDateSpanEditViewModel.ViewState.Loading -> {
                    showLoadingAnimation(true)
                }
                is WorkingTimeDateSpanEditViewModel.ViewState.SuccessUpdateDateSpan -> {
                    showLoadingAnimation(false)
                    val resultBundle = Bundle()
                    resultBundle.putSerializable("updatedWorkingTimeDateSpan", viewState.workingTimeDateSpan)
                    setFragmentResult("workingTimeDateSpan", resultBundle)
                    requireActivity().supportFragmentManager.popBackStack()
                }
                is WorkingTimeDateSpanEditViewModel.ViewState.Error -> {
                    showLoadingAnimation(false)
                    handleError(viewState)
                }
            }
        }

        binding.buttonPrimaryAction.setOnClickListener { updateWorkingTimeDateSpan() }

        // Seeds both buttons with the span's original dates; the date-change listeners are
        // registered only after this.
        val workingTimeDateSpanStart = LocalDate.parse(workingTimeDateSpan.start)
        binding.startDateButton.setDate(workingTimeDateSpanStart.toCalendarStartOfDay, false)
        val workingTimeDateSpanEnd = LocalDate.parse(workingTimeDateSpan.end)
        binding.endDateButton.setDate(workingTimeDateSpanEnd.toCalendarStartOfDay, false)

        // Keeps start on or before end. For example, with end on the 8th and start picked as the
        // 10th, end is moved to the 10th and the checkboxes are laid out for a single day. The
        // picked date is also written back as start of day.
        binding.startDateButton.addOnDateChangedListener {
            val startLocalDate = it.zonedDateTime.toLocalDate()
            binding.startDateButton.setDate(startLocalDate.toCalendarStartOfDay, false)
            val endLocalDate = binding.endDateButton.calendar.localDate
            if(endLocalDate < startLocalDate) {
                binding.endDateButton.setDate(startLocalDate.toCalendarStartOfDay, false)
            }
            // Passes the clamped end so the checkbox layout matches what the end button now shows.
            setStartAndEndWithHalfDayCheckbox(startLocalDate, if (endLocalDate < startLocalDate) startLocalDate else endLocalDate)
        }

        // Mirror of the start listener: an end picked before the current start pulls start back to
        // the same day.
        binding.endDateButton.addOnDateChangedListener {
            val endLocalDate = it.zonedDateTime.toLocalDate()
            binding.endDateButton.setDate(endLocalDate.toCalendarStartOfDay, false)
            val startLocalDate = binding.startDateButton.calendar.localDate
            if(endLocalDate < startLocalDate) {
                binding.startDateButton.setDate(endLocalDate.toCalendarStartOfDay, false)
            }
            setStartAndEndWithHalfDayCheckbox(if (endLocalDate < startLocalDate) endLocalDate else startLocalDate, endLocalDate)
        }

    }

    companion object {
        /**
         * The only place that stores the span under the argument key that onViewCreated requires.
         */
        fun newInstance(workingTimeDateSpan: WorkingTimeDateSpan) : WorkingTimeDateSpanEditFragment {
            val fragment = WorkingTimeDateSpanEditFragment()
            val args = Bundle()
            args.putSerializable("workingTimeDateSpan", workingTimeDateSpan)
            fragment.arguments = args
            return fragment
        }
    }
}
