package com.fenverex.timr.terminal.extensions

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.util.ColorHelper

fun Chip.setRequestStatus(workingTimeRequest: WorkingTimeRequest) {
    // The working time type color is computed once and reused for the fill, stroke and text in the
    // branches below.
    val workingTimeTypeColor =
        ColorHelper(this.context)
            .getColorForWorkingTimeType(
                workingTimeRequest.workingTimeType
            )
    val context = context
    // The stroke uses the type color in every status except CANCELLED, which is grey. Any other
    // status keeps whatever colors the chip already had, for example from a previous bind.
    when (workingTimeRequest.status) {
        // APPROVED fills the chip with the type color and switches the text to white.
        WorkingTimeRequestStatus.APPROVED -> {
            // background is different
            chipBackgroundColor =
                ColorStateList.valueOf(workingTimeTypeColor)
            // stroke color normal
            chipStrokeColor =
                ColorStateList.valueOf(workingTimeTypeColor)
            // text color is white
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        WorkingTimeRequestStatus.APPROVAL_REQUESTED -> {
            // background is white
            setChipBackgroundColorResource(R.color.white)
            // stroke color normal
            chipStrokeColor =
                ColorStateList.valueOf(workingTimeTypeColor)
            // text color is normal
            setTextColor(workingTimeTypeColor)
        }
        // REJECTED is the only status with a fixed red fill, independent of the type color.
        WorkingTimeRequestStatus.REJECTED -> {
            // background is different
            setChipBackgroundColorResource(R.color.red)
            // stroke color is normal
            chipStrokeColor =
                ColorStateList.valueOf(workingTimeTypeColor)
            // text color is white
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        WorkingTimeRequestStatus.CANCELLATION_REQUESTED -> {
            // background is white
            setChipBackgroundColorResource(R.color.white)
            // stroke color normal
            chipStrokeColor =
                ColorStateList.valueOf(workingTimeTypeColor)
            // text color is orange
            setTextColor(ContextCompat.getColor(context, R.color.orange))
        }
        WorkingTimeRequestStatus.CANCELLED -> {
            // background is white
            setChipBackgroundColorResource(R.color.white)
            // stroke color is grey
            setChipStrokeColorResource(R.color.grey)
            // text color is grey
            setTextColor(ContextCompat.getColor(context, R.color.grey))
        }
        else -> {}
    }
    // The title is set for every status, including those whose colors were left untouched above.
    text =
        getContext().getString(workingTimeRequest.status.getTitleStringId())
}
