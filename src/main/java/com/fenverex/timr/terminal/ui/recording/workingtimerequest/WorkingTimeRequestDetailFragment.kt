/*
 * Shows one working time request read-only and offers status-dependent actions on it. The request
 * arrives as a serializable argument and is handed to the view model in onViewCreated. Each view
 * state the view model emits is rendered here: a Viewing state redraws every field through
 * setUpView, and the success states show an overlay. Back navigation and taps on that overlay go
 * through finishFragment. It posts "workingTimeRequestUpdated" only when the request was edited,
 * deleted or had a cancellation requested. Edits made in WorkingTimeRequestEditFragment return as
 * a "workingTimeRequestEdited" result, which replaces the stored argument and re-initialises the
 * view model.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.api.model.WorkingTimeType
import com.fenverex.timr.api.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentWorkingTimeRequestDetailBinding
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.setRequestStatus
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.LocalDate
import javax.inject.Inject
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * Screen for a single request; its toolbar menu, success overlay and error dialogs all depend on
 * the view model's current request and view state.
 */
class WorkingTimeRequestDetailFragment : DaggerTimrBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory on first access, so the injected factory must be
     * set before the result listener or onViewCreated first touch viewModel.
     */
    val viewModel: WorkingTimeRequestDetailViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentWorkingTimeRequestDetailBinding

    /**
     * Set to true after an edit result, a successful delete or a successful cancellation request;
     * finishFragment reads it to decide whether the previous screen is told to refresh.
     */
    private var requestWasEdited = false

    /**
     * Holds the layout's original start-checkbox label, captured in onCreateView, because
     * setStartAndEndWithHalfDayCheckbox overwrites that text in the single-day case and must
     * restore it in the multi-day case.
     */
    private var startHalfDayLabel: CharSequence? = null

    private val menuProvider = object : MenuProvider {

        // Reads the request status when the menu is built: APPROVAL_REQUESTED gets delete and
        // edit, APPROVED reuses the same menu with delete hidden, and any other status gets no
        // items.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            if (viewModel.workingTimeRequest.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED) {
                menuInflater.inflate(R.menu.menu_wtr_approval_requested, menu)
            } else if (viewModel.workingTimeRequest.status == WorkingTimeRequestStatus.APPROVED) {
                menuInflater.inflate(R.menu.menu_wtr_approval_requested, menu)
                menu.findItem(R.id.delete_working_time_request)?.isVisible = false
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.delete_working_time_request -> {
                    // Deletion only happens after the user confirms; the eventSource argument is
                    // passed through and may be null.
                    MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.working_time_request_detail_delete_dialog_title))
                            .setMessage(getString(R.string.working_time_request_detail_delete_dialog_message))
                            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                                viewModel.deleteWorkingTimeRequest(arguments?.getString("eventSource"))
                            }
                            .setNegativeButton(android.R.string.cancel, null).show()
                    return true
                }

                // The same menu item means "edit" for pending requests but "request cancellation"
                // for approved ones.
                R.id.edit_working_time_request -> {
                    val workingTimeRequest = viewModel.workingTimeRequest
                    if (workingTimeRequest.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED) {
                        // The edit fragment reports back through the "workingTimeRequestEdited"
                        // result listener registered in onCreate.
                        addFragment(
                                WorkingTimeRequestEditFragment.newInstance(workingTimeRequest, arguments?.getString("eventSource"))
                        )
                    } else if (workingTimeRequest.status == WorkingTimeRequestStatus.APPROVED) {
                        // Inflated without a parent because the dialog takes ownership of the view
                        // through setView.
                        val dialogTextInputLayout = layoutInflater.inflate(R.layout.dialog_wtr_cancellation_request, null)
                        val reasonTIET = dialogTextInputLayout.findViewById<TextInputEditText>(R.id.cancellation_request_reason_edit_text)
                        MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.request_cancellation)
                                .setView(dialogTextInputLayout)
                                .setPositiveButton(R.string.request_cancellation) { _, _ ->
                                    viewModel.requestCancellation(reasonTIET.text.toString(), arguments?.getString("eventSource"))
                                }
                                .setNegativeButton(android.R.string.cancel, null).show()
                    }
                    // The click counts as consumed even when the status matches neither branch and
                    // nothing is shown.
                    return true
                }

                else -> false
            }
        }
    }

    /**
     * Hiding the toolbar removes both the menu and the back arrow, so tapping the overlay is the
     * only way out of this screen.
     */
    private fun displaySuccessMessage(message: String) {
        binding.appBar.toolbar.visibility = View.GONE
        // The soft keyboard is closed only if some view in the activity currently holds focus.
        val view = requireActivity().currentFocus
        view?.let {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        binding.successMessageOverlay.root.setOnClickListener {
            finishFragment()
        }
        // Uses the same type colour as the indicator strip drawn in setUpView.
        binding.successMessageOverlay.successAnimation.setColor(viewModel.getColorForWorkingTimeType())
        binding.successMessageOverlay.successMessageTextView.text = message
        // Only the message and the tap-to-close action are offered; the "add another" group stays
        // hidden.
        binding.successMessageOverlay.groupAddAnotherRecording.visibility = View.GONE
        binding.successMessageOverlay.root.visibility = View.VISIBLE
    }

    /**
     * The result is posted before popping so the previous screen's listener receives it; the empty
     * bundle is just a signal.
     */
    private fun finishFragment() {
        if (requestWasEdited) {
            setFragmentResult("workingTimeRequestUpdated", bundleOf())
        }
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Shows a single OK dialog for either error kind; the caller switches the view model back to
     * viewing afterwards.
     */
    private fun handleError(viewState: WorkingTimeRequestDetailViewModel.ViewState.Error) {
        when (viewState) {
            is WorkingTimeRequestDetailViewModel.ViewState.Error.BackendError -> {
                val error = viewState.error
                MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.error)
                        .setMessage(error.getLocalizedMessage(requireContext()))
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show()
            }

            is WorkingTimeRequestDetailViewModel.ViewState.Error.ReasonTooLongError -> {
                // The fixed value 10000 is substituted into the localized too-long message.
                val reasonErrorMessage = String.format(getString(R.string.cancellation_request_reason_too_long), 10000)
                MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.error))
                        .setMessage(reasonErrorMessage)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show()
            }
        }
    }

    /**
     * Picks one of three layouts. With a HALF_DAYS unit and different start and end strings, both
     * checkboxes are shown with their stored flags and the original label. With a HALF_DAYS unit
     * and start equal to end, only the start checkbox keeps its flag, relabelled as a half day.
     * Otherwise both are hidden.
     */
    private fun setStartAndEndWithHalfDayCheckbox(workingTimeRequest: WorkingTimeRequest, workingTimeType: WorkingTimeType) {
        if (workingTimeType.editUnit == DurationUnit.HALF_DAYS && workingTimeRequest.start != workingTimeRequest.end) {
            binding.startWithHalfDayText.setText(startHalfDayLabel)
            binding.durationStartHalfdayContainer.visibility = View.VISIBLE
            binding.durationEndHalfdayContainer.visibility = View.VISIBLE
            binding.checkboxStartHalfday.isChecked = workingTimeRequest.startHalfDay
            binding.checkboxEndHalfday.isChecked = workingTimeRequest.endHalfDay
        } else {
            if (workingTimeType.editUnit == DurationUnit.HALF_DAYS) {
                binding.startWithHalfDayText.setText(R.string.duration_measuring_unit_halfday)
                binding.checkboxStartHalfday.isChecked = workingTimeRequest.startHalfDay
                // It is unchecked as well as hidden because setUpView derives the duration format
                // from both checkbox states.
                binding.checkboxEndHalfday.isChecked = false
                binding.durationEndHalfdayContainer.visibility = View.GONE
            } else {
                binding.durationStartHalfdayContainer.visibility = View.GONE
                binding.durationEndHalfdayContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Redraws all fields from the given request; it runs on every Viewing state, including after
     * an edit or an error.
     */
    private fun setUpView(workingTimeRequest: WorkingTimeRequest) {
        val typeColor = viewModel.getColorForWorkingTimeType()

        binding.requestStatusChip.setRequestStatus(workingTimeRequest)
        binding.textViewWorkingTimeTypeName.text = workingTimeRequest.workingTimeType.name

        binding.typeIndicatorView.setBackgroundColor(typeColor)
        // The type description row is hidden when the description is null or blank.
        if (!workingTimeRequest.workingTimeType.description.isNullOrBlank()) {
            binding.textViewWorkingTimeTypeDescription.visibility = View.VISIBLE
            binding.textViewWorkingTimeTypeDescription.text = workingTimeRequest.workingTimeType.description
        } else {
            binding.textViewWorkingTimeTypeDescription.visibility = View.GONE
        }

        if (!workingTimeRequest.description.isNullOrBlank()) {
            // Notes are always overwritten, cleared when absent, so a redraw never keeps text from
            // an earlier request.
            binding.editTextNotes.setText(workingTimeRequest.description)
        } else {
            binding.editTextNotes.setText("")
        }

        if (!workingTimeRequest.statusComment.isNullOrBlank()) {
            binding.editTextReason.setText(workingTimeRequest.statusComment)
        } else {
            // With no status comment the whole reason section is hidden.
            binding.reasonTextSection.visibility = View.GONE
        }

        // start and end are parsed as ISO-8601 local dates; a value in another format makes
        // LocalDate.parse throw.
        binding.startDateButton.text = TimeHelper.formatLocalDate(LocalDate.parse(workingTimeRequest.start))
        binding.endDateButton.text = TimeHelper.formatLocalDate(LocalDate.parse(workingTimeRequest.end))

        // The title shows the status, except pending requests, which are titled by their type's
        // category.
        when(workingTimeRequest.status) {
            WorkingTimeRequestStatus.APPROVAL_REQUESTED -> {
                binding.appBar.toolbar.title = when (workingTimeRequest.workingTimeType.category) {
                    WorkingTimeTypeCategory.UNPAID_TIME_OFF,
                    WorkingTimeTypeCategory.PAID_TIME_OFF,
                    WorkingTimeTypeCategory.SUSPENSION -> getString(R.string.request_details_time_off)
                    WorkingTimeTypeCategory.BREAK_TIME -> getString(R.string.request_details_breaks)
                    WorkingTimeTypeCategory.VACATION -> getString(R.string.request_details_holiday)
                    WorkingTimeTypeCategory.ATTENDANCE_TIME -> getString(R.string.request_details_attendance)
                    // A pending request whose type has no category is treated as fatal.
                    null -> throw IllegalStateException("WorkingTimeTypeCategory is null")
                }
            }
            WorkingTimeRequestStatus.APPROVED -> {
                binding.appBar.toolbar.title = getString(R.string.approved)
            }
            WorkingTimeRequestStatus.REJECTED -> {
                binding.appBar.toolbar.title = getString(R.string.rejected)
            }
            WorkingTimeRequestStatus.CANCELLATION_REQUESTED -> {
                binding.appBar.toolbar.title = getString(R.string.cancellation_requested)
            }
            WorkingTimeRequestStatus.CANCELLED -> {
                binding.appBar.toolbar.title = getString(R.string.cancelled)
            }
        }

        // Must run before the duration block, which reads the checkbox states this call sets.
        setStartAndEndWithHalfDayCheckbox(workingTimeRequest, workingTimeRequest.workingTimeType)

        // Checked half-day boxes select one decimal: 2.5 gives "2.5", while 3.0 with no box
        // checked gives "3". The plural form uses the truncated integer, 2 for 2.5, and
        // String.format follows the default locale, so the decimal separator may be a comma.
        workingTimeRequest.duration?.let {
            val isHalfDay = (binding.checkboxStartHalfday.isChecked || binding.checkboxEndHalfday.isChecked)
            val resources = resources.getQuantityString(R.plurals.halfday_quantity_summary_full, it.toInt())
            val halfDayOrDay = if (isHalfDay) String.format("%.1f", it) else String.format("%d", it.toInt())
            binding.textViewDuration.text = getString(R.string.duration_long, halfDayOrDay, resources)
        } ?: run {
            // A null duration leaves the duration text empty.
            binding.textViewDuration.text = ""
        }
    }

    /**
     * The listener is registered in onCreate, not per view, so an edit result delivered while the
     * view is being recreated is still received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("workingTimeRequestEdited") { _, bundle ->
            val updatedWorkingTimeRequest = BundleCompat.getSerializable(bundle, "updatedWorkingTimeRequest", WorkingTimeRequest::class.java)
            updatedWorkingTimeRequest?.let { workingTimeRequest ->
                requestWasEdited = true
                // Writing the edited request back into the arguments makes the next onViewCreated
                // start from it instead of the original.
                requireArguments().putSerializable("workingTimeRequest", workingTimeRequest)
                viewModel.initViewModel(workingTimeRequest)
            }
        }
    }

    private fun showLoadingAnimation(showAnimation: Boolean) {
        if (showAnimation) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkingTimeRequestDetailBinding.inflate(inflater, container, false)
        // Captured right after inflation, before setUpView can replace the label.
        startHalfDayLabel = binding.startWithHalfDayText.text
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is tied to the view lifecycle and only contributes items while the
        // fragment is resumed.
        binding.appBar.toolbar.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // A missing request argument is a programming error and crashes immediately.
        val workingTimeRequest = BundleCompat.getSerializable(requireArguments(), "workingTimeRequest", WorkingTimeRequest::class.java)
                ?: throw RuntimeException("WorkingTimeRequest has to be passed to this fragment")

        // Called on every view creation, so returning from the edit screen re-initialises from the
        // arguments, which the edit result may already have updated.
        viewModel.initViewModel(workingTimeRequest)

        binding.appBar.toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), com.fenverex.timr.terminal.R.drawable.ic_baseline_arrow_back_black_24)
        binding.appBar.toolbar.setNavigationOnClickListener {
            finishFragment()
        }

        // A null state is ignored; each non-null state also updates the progress bar.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.let {
                when (viewState) {
                    is WorkingTimeRequestDetailViewModel.ViewState.Viewing -> {
                        showLoadingAnimation(false)
                        setUpView(viewState.workingTimeRequest)
                    }

                    is WorkingTimeRequestDetailViewModel.ViewState.Loading -> {
                        showLoadingAnimation(true)
                    }

                    is WorkingTimeRequestDetailViewModel.ViewState.SuccessDeleteRequest -> {
                        showLoadingAnimation(false)
                        requestWasEdited = true
                        displaySuccessMessage(getString(R.string.delete_workingtime_request_success_message,
                                viewModel.workingTimeRequest.workingTimeType.name))
                    }

                    is WorkingTimeRequestDetailViewModel.ViewState.SuccessCancellationRequested -> {
                        showLoadingAnimation(false)
                        requestWasEdited = true
                        displaySuccessMessage(getString(R.string.cancellation_requested))
                    }

                    is WorkingTimeRequestDetailViewModel.ViewState.Error -> {
                        showLoadingAnimation(false)
                        handleError(viewState)
                        // LiveData replays its last value to new observers, so switching back to
                        // Viewing keeps the same error dialog from reappearing when the view is
                        // recreated.
                        viewModel.backToViewing(viewModel.workingTimeRequest)
                    }
                }
            }
        }

        // The half-day checkboxes only display stored values and cannot be toggled here.
        binding.checkboxStartHalfday.isEnabled = false
        binding.checkboxEndHalfday.isEnabled = false
    }

    companion object {
        /**
         * eventSource is stored with putSerializable but read back with getString, which works
         * because the stored value is a String or null.
         */
        fun newInstance(workingTimeRequest: WorkingTimeRequest, eventSource: String?): WorkingTimeRequestDetailFragment {
            val fragment = WorkingTimeRequestDetailFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("workingTimeRequest", workingTimeRequest)
                putSerializable("eventSource", eventSource)
            }
            return fragment
        }
    }

}
