/*
 * Fills one report row from either a ProjectTime or a WorkingTime: title, color bar, optional
 * subtitle and notes, start–end range, duration, click callback and last-row divider. Both binders
 * finish with setValidationIcon, which decides the warning icon from the entry's validation
 * results.
 */
package com.fenverex.timr.terminal.extensions.view

import androidx.core.view.isVisible

import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.ItemGeneralReportChildBinding
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.getHighestSeverity
import com.fenverex.timr.terminal.extensions.getPath
import com.fenverex.timr.terminal.extensions.getSeverityColorResId
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.extensions.tint
import com.fenverex.timr.terminal.util.TimeHelper

fun ItemGeneralReportChildBinding.bindProjectTime(
    projectTime: ProjectTime,
    color: Int,
    itemClickListener: ((ProjectTime) -> Unit)?,
    isLast: Boolean
) {
    textTitle.text = projectTime.task.name
    imageTypeIndicator.setBackgroundColor(color)
    // A blank task path hides the subtitle instead of leaving an empty line.
    if (projectTime.task.getPath().isBlank()) {
        textSubtitle.isVisible = false
    } else {
        textSubtitle.isVisible = true
        textSubtitle.text = projectTime.task.getPath()
    }
    if (projectTime.description.isNullOrBlank()) {
        textNotes.isVisible = false
    } else {
        textNotes.isVisible = true
        textNotes.text = projectTime.description
    }
    textStartEnd.isVisible = true
    val start = TimeHelper.formatTimeString(projectTime.startTime, root.context)
    // A missing end time becomes an empty string, so an open entry shows its start followed by an
    // empty end in the range text.
    val end = projectTime.endTime?.let { TimeHelper.formatTimeString(it, root.context) }.orEmpty()
    textStartEnd.text = root.context.getString(
        R.string.time_summary_range,
        start,
        end
    )
    container.setOnClickListener {
        itemClickListener?.invoke(projectTime)
    }
    // This throws if durationNetRounded is null, so every bound project time needs a rounded net
    // duration.
    textDuration.text =
        TimeHelper.formatDuration(projectTime.durationNetRounded!!)

    // The last row of a group gets no divider.
    divider.isVisible = isLast.not()

    setValidationIcon(this, projectTime.validationResults)
}

fun ItemGeneralReportChildBinding.bindWorkingTime(
    workingTime: WorkingTime,
    color: Int,
    itemClickListener: ((WorkingTime) -> Unit)?,
    isLast: Boolean
) {
    textTitle.text = workingTime.workingTimeType.name
    imageTypeIndicator.setBackgroundColor(color)
    textSubtitle.isVisible = false
    if (workingTime.description.isNullOrBlank()) {
        textNotes.isVisible = false
    } else {
        textNotes.isVisible = true
        textNotes.text = workingTime.description
    }

    // Only minute-based entries have a meaningful start and end. Day-based entries hide the range.
    if (DurationUnit.MINUTES == workingTime.editUnit) {
        textStartEnd.isVisible = true
        val start = TimeHelper.formatTimeString(workingTime.startTime, root.context)
        val end = workingTime.endTime?.let { TimeHelper.formatTimeString(it, root.context) }.orEmpty()
        textStartEnd.text = root.context.getString(R.string.time_summary_range, start, end)
    } else {
        textStartEnd.isVisible = false
    }

    container.setOnClickListener {
        itemClickListener?.invoke(workingTime)
    }
    textDuration.text =
        when (workingTime.editUnit) {
            // A minute-based entry needs durationNetRounded, and a day-based entry needs
            // durationDays. Either one throws when null.
            DurationUnit.MINUTES -> TimeHelper.formatDuration(workingTime.durationNetRounded!!)
            DurationUnit.HALF_DAYS,
            DurationUnit.DAYS -> TimeHelper.formatDurationInDays(
                root.context,
                workingTime.durationDays!!.toFloat()
            )
        }
    divider.isVisible = isLast.not()

    setValidationIcon(this, workingTime.validationResults)
}

// Shows the warning icon, tinted by the highest severity, as soon as one result is still open
private fun setValidationIcon(
    binding: ItemGeneralReportChildBinding,
    validationResults: List<RecordingValidationResult>?
) {
    // Hidden first, so a recycled row never keeps a warning from the entry it showed before.
    binding.icWarning.isVisible = false
    validationResults?.forEach {
        // A result with no status counts as open.
        if (it.status == RecordingValidationStatus.OPEN || it.status == null) {
            // The severity is taken over the whole list, closed results included, once any open
            // result exists.
            val highestSeverity = validationResults.getHighestSeverity()
            highestSeverity?.let { severity ->
                val icWarning = binding.icWarning
                icWarning.tint(severity.getSeverityColorResId())
            }
            binding.icWarning.isVisible = true
            // Returns at the first open result, so the icon is tinted once.
            return
        }
    }

    // Reached when the list is null, empty or has no open result.
    binding.icWarning.isVisible = false
}
