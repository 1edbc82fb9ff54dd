/*
 * Lets a user change the start and end dates, half-day flags and notes of an existing working time
 * request, then hands the update to the view model and shows the result. newInstance stores the
 * request and an event source in the arguments. onViewCreated reads the request back, initialises
 * the view model and observes its view state. A Viewing state parses the dates into startDate and
 * endDate and fills the form through setUpView. Every date pick or checkbox change asks the view
 * model to recalculate the vacation amount, and an observer renders that result. A successful
 * update publishes a fragment result and shows a success overlay.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.api.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentWorkingTimeRequestEditBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.setRequestStatus
import com.fenverex.timr.terminal.extensions.view.set
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ValidationDialogFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditViewModel.ViewState

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import javax.inject.Inject

/**
 * Fragment to edit the fields of a [WorkingTimeRequest].
 * */
class WorkingTimeRequestEditFragment : DaggerTimrBaseFragment() {

    /**
     * Assigned in onCreateView and read by every other method, so none of them may run before the
     * layout is inflated.
     */
    private lateinit var binding: FragmentWorkingTimeRequestEditBinding

    /**
     * The form's current date range. Both are first set when a Viewing state arrives. The date
     * pickers, the checkbox listeners and setUpView read them, so they must be assigned before any
     * of those run.
     */
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate

    /**
     * Injected factory that the viewModels delegate below uses to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and scoped to this fragment, so it keeps the request passed
     * to initViewModel.
     */
    private val viewModel: WorkingTimeRequestEditViewModel by viewModels { viewModelFactory }

    /**
     * Hides the toolbar and closes the keyboard. It publishes the updated request to the caller
     * and then shows the success overlay. Tapping the overlay pops the back stack and leaves the
     * screen.
     */
    private fun displaySuccessMessage(message: String, request: WorkingTimeRequest) {
        binding.appBar.toolbar.visibility = View.GONE

        // Without a focused view there is no window token, so hiding the keyboard is skipped.
        requireActivity().currentFocus?.let { view ->
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The receiving fragment must listen on this request key and read the request under the
        // same bundle key. The request sent is the one from the success state, not the one the
        // screen started with.
        setFragmentResult("workingTimeRequestEdited", bundleOf("updatedWorkingTimeRequest" to request))

        binding.successMessageOverlay.root.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.successMessageOverlay.successAnimation.setColor(viewModel.getColorForWorkingTimeType())
        binding.successMessageOverlay.successMessageTextView.text = message
        // The option to add another recording is hidden because this screen only edits an existing
        // request.
        binding.successMessageOverlay.groupAddAnotherRecording.isVisible = false
        binding.successMessageOverlay.root.isVisible = true
    }

    /**
     * A validation error opens a ValidationDialogFragment for its error code. A backend error
     * opens an alert with a localized title and message and a single OK button.
     */
    private fun handleError(error: ViewState.Error) {
        when (error) {
            is ViewState.Error.ValidationError -> {
                ValidationDialogFragment.newInstance(error.errorCode).show(parentFragmentManager, "dialog")
            }

            is ViewState.Error.BackendError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(error.error.getLocalizedTitle(requireContext()))
                    .setMessage(error.error.getLocalizedMessage(requireContext()))
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Has an effect only when the type is edited in half days. For a single-day range, one
     * checkbox is shown under the end label and the end flag is cleared, so no stale end half-day
     * is sent. If that checkbox was checked, clearing it fires its change listener and triggers
     * another recalculation.
     */
    private fun hideEndWithHalfDayCheckbox(same: Boolean) {
        if (viewModel.getWorkingTimeRequest().workingTimeType.editUnit == DurationUnit.HALF_DAYS) {
            if (same) {
                binding.startWithHalfDayText.setText(R.string.end_with_halfday_label)
                binding.durationEndHalfdayContainer.visibility = View.GONE
                binding.checkboxEndHalfday.isChecked = false
            } else {
                binding.startWithHalfDayText.setText(R.string.startend_with_halfday_label)
                binding.durationEndHalfdayContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens a date picker preset to endDate. The date is converted to epoch millis at midnight
     * UTC, and the selection is converted back in UTC as well. Using a local zone instead could
     * shift the day: midnight at UTC+2 is 22:00 UTC on the previous day.
     */
    private fun onEndDateButtonClick() {
        val datePicker =
            MaterialDatePicker.Builder.datePicker().setSelection(
                endDate
                    .atStartOfDay()
                    .atZone(ZoneId.of("UTC"))
                    .toInstant()
                    .toEpochMilli()
            )
                .build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            endDate =
                Instant
                    .ofEpochMilli(selection)
                    .atZone(ZoneId.of("UTC"))
                    .toLocalDate()
            binding.endDateButton.text = endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            // Keeps the range from inverting. If the end is moved to a day before the start, the
            // start moves to that same day and its button label is updated.
            if (endDate < startDate) {
                startDate = endDate
                binding.startDateButton.text = startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            }
            // Runs after any start adjustment, so the half-day layout and the recalculated amount
            // both use the final range.
            hideEndWithHalfDayCheckbox(startDate == endDate)
            viewModel.calculateVacationAmount(
                startDate,
                endDate,
                binding.checkboxStartHalfday.isChecked,
                binding.checkboxEndHalfday.isChecked
            )
        }
        datePicker.show(parentFragmentManager, "datePicker")
    }

    /**
     * Sends an update only for requests whose status is APPROVAL_REQUESTED. Other statuses do
     * nothing on click. The event source comes from the arguments and may be null.
     */
    private fun onPrimaryButtonClick() {
        when (viewModel.getWorkingTimeRequest().status) {
            WorkingTimeRequestStatus.APPROVAL_REQUESTED -> {
                val notes = binding.editTextNotes.text.toString()

                val startHalfDay = binding.checkboxStartHalfday.isChecked
                val endHalfDay = binding.checkboxEndHalfday.isChecked
                val source = arguments?.getString("eventSource")

                viewModel.updateWorkingTimeRequest(
                    startDate,
                    endDate,
                    notes,
                    startHalfDay,
                    endHalfDay,
                    source
                )
            }
            else -> { }
        }
    }

    /**
     * Mirrors onEndDateButtonClick for the start date, with the same UTC-midnight conversion in
     * both directions.
     */
    private fun onStartDateButtonClick() {
        val datePicker =
            MaterialDatePicker.Builder
                .datePicker()
                .setSelection(
                    startDate
                        .atStartOfDay()
                        .atZone(ZoneId.of("UTC"))
                        .toInstant()
                        .toEpochMilli()
                )
                .build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            startDate =
                Instant
                    .ofEpochMilli(selection)
                    .atZone(ZoneId.of("UTC"))
                    .toLocalDate()
            binding.startDateButton.text = startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            // If the new start lies after the end, the end is moved up to the start, so a range
            // always covers at least one day.
            if (endDate < startDate) {
                endDate = startDate
                binding.endDateButton.text = endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            }
            hideEndWithHalfDayCheckbox(startDate == endDate)
            viewModel.calculateVacationAmount(
                startDate,
                endDate,
                binding.checkboxStartHalfday.isChecked,
                binding.checkboxEndHalfday.isChecked
            )
        }
        datePicker.show(parentFragmentManager, "datePicker")
    }

    /**
     * Restores the half-day checkboxes from the request. Half-day types with a multi-day range
     * show both flags. Half-day types with a single-day range keep only the start checkbox, under
     * the end label. Any other unit hides both containers.
     */
    private fun setStartAndEndWithHalfDayCheckbox() {
        (
            if (viewModel.getWorkingTimeRequest().workingTimeType.editUnit == DurationUnit.HALF_DAYS && startDate != endDate
            ) {
                 binding.checkboxStartHalfday.isChecked = viewModel.getWorkingTimeRequest().startHalfDay
                 binding.checkboxEndHalfday.isChecked = viewModel.getWorkingTimeRequest().endHalfDay
             } else if (viewModel.getWorkingTimeRequest().workingTimeType.editUnit == DurationUnit.HALF_DAYS) {
                 binding.startWithHalfDayText.setText(R.string.end_with_halfday_label)
                 binding.checkboxStartHalfday.isChecked = viewModel.getWorkingTimeRequest().startHalfDay
                 binding.durationEndHalfdayContainer.visibility = View.GONE
             } else {
                 binding.durationStartHalfdayContainer.visibility = View.GONE
                 binding.durationEndHalfdayContainer.visibility = View.GONE
             }
        )

        // The flags are shown but locked for any status other than APPROVAL_REQUESTED, matching
        // onPrimaryButtonClick, which ignores those requests.
        if (viewModel.getWorkingTimeRequest().status != WorkingTimeRequestStatus.APPROVAL_REQUESTED) {
            binding.checkboxStartHalfday.isEnabled = false
            binding.checkboxEndHalfday.isEnabled = false
        }
    }

    /**
     * Fills the form from the request: status chip, type name and colour, title, descriptions,
     * notes, reason and date labels. It then restores the checkboxes and requests a vacation
     * amount, so the first amount already reflects the restored half-day flags.
     */
    private fun setUpView(workingTimeRequest: WorkingTimeRequest) {
        val color = viewModel.getColorForWorkingTimeType()

        binding.requestStatusChip.setRequestStatus(workingTimeRequest)
        binding.textViewWorkingTimeTypeName.text = viewModel.getWorkingTimeRequest().workingTimeType.name
        binding.typeIndicatorView.setBackgroundColor(color)

        // The toolbar title depends on the type category. All three absence-like categories share
        // one title.
        binding.appBar.toolbar.title =
            when (workingTimeRequest.workingTimeType.category) {
                WorkingTimeTypeCategory.ATTENDANCE_TIME -> getString(R.string.booking_title)
                WorkingTimeTypeCategory.VACATION -> getString(R.string.vacation_booking_title)
                WorkingTimeTypeCategory.PAID_TIME_OFF,
                WorkingTimeTypeCategory.UNPAID_TIME_OFF,
                WorkingTimeTypeCategory.SUSPENSION,
                -> getString(R.string.absence_booking_title)
                WorkingTimeTypeCategory.BREAK_TIME -> {
                    getString(R.string.break_booking_title)
                }
                // error() throws IllegalStateException, so a request whose type has no category
                // cannot be shown.
                null -> error("WorkingTimeTypeCategory is null")
            }

        if (viewModel.getWorkingTimeRequest().workingTimeType.description.isNullOrBlank()) {
            binding.textViewWorkingTimeTypeDescription.visibility = View.GONE
        } else {
            binding.textViewWorkingTimeTypeDescription.visibility = View.VISIBLE
            binding.textViewWorkingTimeTypeDescription.text =
                viewModel.getWorkingTimeRequest().workingTimeType.description
        }

        // A blank description still sets empty text, which clears any notes left from an earlier
        // Viewing state.
        if (workingTimeRequest.description.isNullOrBlank()) {
            binding.editTextNotes.setText("")
        } else {
            binding.editTextNotes.setText(workingTimeRequest.description)
        }
        // With no status comment, the reason section is hidden; otherwise the comment is shown as
        // the reason.
        if (workingTimeRequest.statusComment.isNullOrBlank()) {
            binding.reasonTextSection.visibility = View.GONE
        } else {
            binding.editTextReason.setText(workingTimeRequest.statusComment)
        }
        // Labels use the locale's medium date format, and the pickers repeat this format after
        // each selection.
        binding.startDateButton.text = startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        binding.endDateButton.text = endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

        binding.noteTextSection.visibility = View.VISIBLE
        binding.buttonBar.visibility = View.VISIBLE

        binding.buttonPrimaryAction.text = getString(R.string.update_working_time_request)

        setStartAndEndWithHalfDayCheckbox()

        viewModel.calculateVacationAmount(
            startDate,
            endDate,
            binding.checkboxStartHalfday.isChecked,
            binding.checkboxEndHalfday.isChecked
        )
    }

    /**
     * Swaps the primary button and the progress bar, so the button cannot be pressed again while a
     * request is loading.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWorkingTimeRequestEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment depends on arguments built by newInstance. Without a serialized request it
        // throws instead of showing an empty form.
        val workingTimeRequest =
            BundleCompat.getSerializable(requireArguments(), "workingTimeRequest", WorkingTimeRequest::class.java)
                ?: throw RuntimeException("WorkingTimeRequest has to be passed to this fragment")
        // Hands the request to the view model before any observer is registered or any view-model
        // getter is called.
        viewModel.initViewModel(workingTimeRequest)

        binding.appBar.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_button_back)
        binding.appBar.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Renders the calculated amount into its layout. The divider copies the layout's
        // visibility, so the two always appear or disappear together.
        viewModel.calculateVacationAmountState.observe(viewLifecycleOwner) {
            binding.requiredVacationAmountLayout.set(it)
            binding.dividerAboveVacationAmount.visibility =
                binding.requiredVacationAmountLayout.root.visibility
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Viewing -> {
                    showLoadingAnimation(false)
                    // LocalDate.parse expects ISO yyyy-MM-dd text and throws
                    // DateTimeParseException otherwise. Each Viewing state resets both dates,
                    // replacing any dates picked before it.
                    startDate = LocalDate.parse(it.workingTimeRequest.start)
                    endDate = LocalDate.parse(it.workingTimeRequest.end)
                    setUpView(it.workingTimeRequest)
                }

                is ViewState.Loading -> {
                    showLoadingAnimation(true)
                }

                is ViewState.SuccessUpdateRequest -> {
                    showLoadingAnimation(false)

                    // The success text names the working time type taken from the view model.
                    val message = getString(
                        R.string.working_time_request_updated,
                        viewModel.getWorkingTimeRequest().workingTimeType.name
                    )
                    displaySuccessMessage(message, it.workingTimeRequest)
                }

                is ViewState.Error -> {
                    // The progress bar is removed before the error dialog opens, so the primary
                    // button is usable again for a retry.
                    showLoadingAnimation(false)
                    handleError(it)
                }
            }
        }
        viewModel.calculateVacationAmountState.observe(viewLifecycleOwner) {
            binding.requiredVacationAmountLayout.set(it)
            binding.dividerAboveVacationAmount.visibility =
                binding.requiredVacationAmountLayout.root.visibility
        }

        binding.buttonPrimaryAction.setOnClickListener {
            onPrimaryButtonClick()
        }

        // Date inputs
        binding.startDateButton.setOnClickListener {
            onStartDateButtonClick()
        }

        binding.endDateButton.setOnClickListener {
            onEndDateButtonClick()
        }

        // The listener passes the new checked value directly. The other checkbox's flag is read
        // from its current state, so the amount always reflects both flags.
        binding.checkboxStartHalfday.setOnCheckedChangeListener {
                _, boolean ->
            viewModel.calculateVacationAmount(
                startDate,
                endDate,
                boolean,
                binding.checkboxEndHalfday.isChecked
            )
        }

        binding.checkboxEndHalfday.setOnCheckedChangeListener {
                _, boolean ->
            viewModel.calculateVacationAmount(
                startDate,
                endDate,
                binding.checkboxStartHalfday.isChecked,
                boolean
            )
        }
    }

    /**
     * Builds the fragment with the request and the event source in its arguments. The keys must
     * match those read in onViewCreated and onPrimaryButtonClick, and the request is stored with
     * putSerializable.
     */
    companion object {
        fun newInstance(workingTimeRequest: WorkingTimeRequest, eventSource: String?): WorkingTimeRequestEditFragment =
            WorkingTimeRequestEditFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("workingTimeRequest", workingTimeRequest)
                        putString("eventSource", eventSource)
                    }
            }
    }
}
