/*
 * Offers a bottom sheet with two choices, adding an attendance entry or an absence entry, for
 * either a time span or a single day. The companion factories fill the arguments with either
 * startDate and endDate or date. onViewCreated reads them back, and each choice opens
 * WorkingTimeAddFragment with the matching category list. The view binding exists only between
 * onCreateView and onDestroy.
 */
package com.fenverex.timr.terminal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.BottomSheetFragmentWorkingTimeGapBinding
import com.fenverex.timr.terminal.extensions.calendar
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment

import java.time.LocalDate
import java.time.ZonedDateTime

class AddWorkingTimeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var _binding: BottomSheetFragmentWorkingTimeGapBinding? = null
    /**
     * The `!!` throws when the binding is accessed before onCreateView or after onDestroy, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment is created. On RESULT_OK it posts an empty "result_recording_added" fragment result
     * and closes the sheet. Any other result code leaves the sheet open.
     */
    private val addRecordingActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                setFragmentResult("result_recording_added", Bundle())
                dismiss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetFragmentWorkingTimeGapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding keeps the fragment from holding views that have been destroyed.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Lets a tap outside the sheet close it.
        dialog?.setCanceledOnTouchOutside(true)

        // Safe casts turn a missing or wrongly typed argument into null here instead of failing.
        // The click listeners then decide what the nulls mean.
        val date = arguments?.getSerializable("date") as? LocalDate
        val startDate = arguments?.getSerializable("startDate") as? ZonedDateTime
        val endDate = arguments?.getSerializable("endDate") as? ZonedDateTime

        binding.containerAddWorkingTime.setOnClickListener {
            // The span wins: if startDate and endDate are both set, they are used even when date
            // is also present. newInstance(date) sets only date, so it falls to the second branch.
            // Only one of startDate or endDate, with no date, leads to the exception.
            val addFragment =
                if (startDate != null && endDate != null) {
                    WorkingTimeAddFragment.newInstance(
                        WorkingTimeTypeCategory.attendanceCategories,
                        startDate.calendar,
                        endDate.calendar,
                        eventSource = "timeline",
                    )
                } else if (date != null) {
                    WorkingTimeAddFragment.newInstanceForDateDefaultStartStopTime(
                        WorkingTimeTypeCategory.attendanceCategories,
                        date,
                    )
                } else {
                    // Thrown inside the click listener, so missing arguments surface only when the
                    // user taps a choice, not when the sheet opens.
                    throw IllegalArgumentException(
                        "Either date or startDate and endDate must be passed as intent extra",
                    )
                }
            showFragment(addFragment)
        }

        // Same argument selection as the attendance choice, but with the absence categories.
        binding.containerAddVacationOrAbsence.setOnClickListener {
            val addFragment =
                if (startDate != null && endDate != null) {
                    WorkingTimeAddFragment.newInstance(
                        WorkingTimeTypeCategory.absenceCategories,
                        startDate.calendar,
                        endDate.calendar,
                        eventSource = "timeline",
                    )
                } else if (date != null) {
                    WorkingTimeAddFragment.newInstanceForDateDefaultStartStopTime(
                        WorkingTimeTypeCategory.absenceCategories,
                        date,
                    )
                } else {
                    throw IllegalArgumentException(
                        "Either date or startDate and endDate must be passed as intent extra",
                    )
                }
            showFragment(addFragment)
        }
        // Cancel closes the sheet without setting any fragment result.
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            startDate: ZonedDateTime,
            endDate: ZonedDateTime,
        ): AddWorkingTimeBottomSheetDialogFragment {
            val fragment = AddWorkingTimeBottomSheetDialogFragment()
            val bundle =
                Bundle().apply {
                    putSerializable("startDate", startDate)
                    putSerializable("endDate", endDate)
                }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * With only a date, both choices use the default start and stop times for that day.
         */
        fun newInstance(date: LocalDate): AddWorkingTimeBottomSheetDialogFragment {
            val fragment = AddWorkingTimeBottomSheetDialogFragment()
            val bundle =
                Bundle().apply {
                    putSerializable("date", date)
                }
            fragment.arguments = bundle
            return fragment
        }
    }
}
