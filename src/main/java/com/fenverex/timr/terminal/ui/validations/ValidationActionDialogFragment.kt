/*
 * Draws one recording validation from the fragment arguments and lets the user change its status
 * through the view model. In onViewCreated the arguments are read once: showValidation fills in
 * the title, date, status and records, and the observer turns the view model's Viewing, Loading,
 * Success and Error states into buttons, a fragment result or an error alert. The binding exists
 * only between onCreateView and onDestroyView. The view model takes the arguments as its state
 * only while it has no state of its own.
 */
package com.fenverex.timr.terminal.ui.validations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.data.RecordingValidationStatusAction
import com.fenverex.timr.terminal.databinding.DialogValidationActionBinding
import com.fenverex.timr.terminal.databinding.ItemGeneralReportChildBinding
import com.fenverex.timr.terminal.extensions.getLocalDate
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.getRecords
import com.fenverex.timr.terminal.extensions.getSeverityColorResId
import com.fenverex.timr.terminal.extensions.tint
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.extensions.view.bindProjectTime
import com.fenverex.timr.terminal.extensions.view.bindWorkingTime
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.TimeHelper
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * File-level logger; it logs each status change that succeeds and each record that cannot be
 * bound.
 */
private val logger = LoggerFactory.getLogger(ValidationActionDialogFragment::class.java)

/**
 * Shows one validation with its date, status and records, and sets its status. The outcome goes
 * to the parent fragment manager under "result_validation_changed": the updated validation, or
 * the id of a validation the server no longer knows.
 */
class ValidationActionDialogFragment : DaggerDialogFragment() {

    // Dagger injects this before onViewCreated, and viewModels uses it as the factory on first
    // access.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var colorHelper: ColorHelper

    // Lazy and scoped to this fragment, so its state survives a configuration change while the
    // view is rebuilt.
    private val viewModel by viewModels<ValidationActionDialogViewModel> { viewModelFactory }

    private var _binding: DialogValidationActionBinding? = null
    // Reading this before onCreateView or after onDestroyView throws a NullPointerException.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogValidationActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance puts this value under the same key; the !! crashes if the dialog was built
        // without it.
        val recordingValidationResult = BundleCompat.getSerializable(
            requireArguments(), "recordingValidationResult", RecordingValidationResult::class.java
        )!!
        // The record the calling screen shows already is not listed again.
        val shownRecordId = requireArguments().getString("projectTimeId")

        // After a configuration change the retained state, for example Loading, is kept and not
        // replaced by the arguments.
        if (viewModel.viewStateLiveData.value == null) {
            viewModel.setInitialState(recordingValidationResult)
        }
        // The static content does not depend on the view state, so it is drawn each time a view is
        // created.
        showValidation(recordingValidationResult, shownRecordId)

        binding.buttonCancel.setOnClickListener { dismiss() }

        // Because the observer is tied to the view lifecycle, it stops at onDestroyView, before
        // the binding is cleared.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ValidationActionDialogViewModel.ViewState.Viewing -> showActions(
                    recordingValidationResult, viewState.primaryButtonAction, viewState.overflowButtonActions
                )

                is ValidationActionDialogViewModel.ViewState.Loading -> {
                    // Both buttons stay disabled while a request runs, so it cannot be sent twice;
                    // the next Viewing state enables them again in showActions.
                    binding.buttonPrimaryAction.isEnabled = false
                    binding.buttonOverflow.isEnabled = false
                }

                is ValidationActionDialogViewModel.ViewState.Success -> {
                    logger.info("validation {} set to {}", viewState.updatedValidation.validationId, viewState.updatedValidation.status)
                    // The 404 branch below uses the same request key, so listeners tell an update
                    // from a deletion by the bundle key that is present.
                    setFragmentResult(
                        "result_validation_changed",
                        bundleOf("updated_recording_validation_result" to viewState.updatedValidation)
                    )
                    dismiss()
                }

                is ValidationActionDialogViewModel.ViewState.Error -> {
                    val error = viewState.error
                    // Only a 404 of the Unexpected kind counts as a deletion; any other error,
                    // including other status codes, shows an alert.
                    if (error is BackendError.Unexpected && error.statusCode == 404) {
                        // The validation is gone on the server: the listeners drop it.
                        setFragmentResult(
                            "result_validation_changed",
                            bundleOf("deleted_recording_validation_result_id" to recordingValidationResult.validationId)
                        )
                        dismiss()
                    } else {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(error.getLocalizedTitle(requireContext()))
                            .setMessage(error.getLocalizedMessage(requireContext()))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        // Back to the actions, so the user may try again.
                        viewModel.setInitialState(recordingValidationResult)
                    }
                }
            }
        }
    }

    // Fills the header, the optional status row and the list of records, clearing the list first
    // so that a second call does not repeat rows.
    private fun showValidation(recordingValidationResult: RecordingValidationResult, shownRecordId: String?) {
        binding.title.text = recordingValidationResult.message
        binding.icWarning.tint(recordingValidationResult.severity.getSeverityColorResId())
        binding.textViewDate.text = TimeHelper.formatDateString(
            recordingValidationResult.getLocalDate().toCalendarStartOfDay, requireContext()
        )

        val status = recordingValidationResult.status
        // With no status, the status row and its divider are hidden together.
        binding.statusContainer.isVisible = status != null
        binding.dividerAboveStatus.isVisible = status != null
        binding.textViewStatus.text = status?.getLocalizedTitle(requireContext())

        // With records A, B and C and shownRecordId B, only A and C get rows; if the filtered list
        // is empty, the whole card is hidden.
        val records = recordingValidationResult.getRecords().filter { it.recordId != shownRecordId }
        binding.cardViewRecords.isVisible = records.isNotEmpty()
        binding.recordsContainer.removeAllViews()
        records.forEachIndexed { index, record ->
            val recordBinding = ItemGeneralReportChildBinding.inflate(layoutInflater, binding.recordsContainer, false)
            val color = colorHelper.getColorForRecordedEntry(record)
            // Marks the final entry of the filtered list, which the bind helpers receive as their
            // last argument.
            val last = index == records.size - 1
            when (record) {
                is WorkingTime -> recordBinding.bindWorkingTime(record, color, null, last)
                is ProjectTime -> recordBinding.bindProjectTime(record, color, null, last)
                else -> {
                    logger.warn("Could not bind record of type ${record::class.java}")
                    // A record of any other type gets no row; its inflated binding is never added.
                    return@forEachIndexed
                }
            }
            binding.recordsContainer.addView(recordBinding.root)
        }
    }

    private fun showActions(
        recordingValidationResult: RecordingValidationResult,
        primaryButtonAction: RecordingValidationStatusAction?,
        overflowButtonActions: List<RecordingValidationStatusAction>,
    ) {
        val validationId = recordingValidationResult.validationId

        // Enabled again here because the Loading state disabled it.
        binding.buttonPrimaryAction.isEnabled = true
        binding.buttonPrimaryAction.isVisible = primaryButtonAction != null
        // The click handler captures validationId as non-null and passes false as the third
        // argument; the overflow menu passes true.
        if (primaryButtonAction != null && validationId != null) {
            binding.buttonPrimaryAction.text = primaryButtonAction.getLocalizedTitle(requireContext())
            binding.buttonPrimaryAction.setOnClickListener {
                viewModel.setRecordingValidationStatus(validationId, primaryButtonAction.recordingValidationStatus, false)
            }
        }

        binding.buttonOverflow.isEnabled = true
        binding.buttonOverflow.isVisible = overflowButtonActions.isNotEmpty()
        // The popup is built anew on each click from the actions of the current Viewing state.
        binding.buttonOverflow.setOnClickListener { button ->
            if (validationId == null) return@setOnClickListener
            PopupMenu(requireContext(), button).apply {
                // Each item's id and order are its list index. With actions [X, Y], choosing Y
                // gives itemId 1, which picks Y's status below.
                overflowButtonActions.forEachIndexed { index, action ->
                    menu.add(0, index, index, action.getLocalizedTitle(requireContext()))
                }
                setOnMenuItemClickListener { item ->
                    viewModel.setRecordingValidationStatus(
                        validationId, overflowButtonActions[item.itemId].recordingValidationStatus, true
                    )
                    // Returning true marks the menu click as handled.
                    true
                }
            }.show()
        }
    }

    companion object {
        /**
         * The keys must match the ones onViewCreated reads; the values sit in the arguments
         * Bundle, so they survive recreation of the fragment.
         */
        fun newInstance(
            recordingValidationResult: RecordingValidationResult,
            projectTimeId: String?,
        ): ValidationActionDialogFragment {
            return ValidationActionDialogFragment().apply {
                arguments = bundleOf(
                    "recordingValidationResult" to recordingValidationResult,
                    "projectTimeId" to projectTimeId,
                )
            }
        }
    }
}
