/*
 * Binds one working time type row: name, optional description, a color indicator and a checkmark
 * for the selected row.
 */
package com.fenverex.timr.terminal.extensions.view

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.databinding.ListItemWorkingtimetypeBinding
import com.fenverex.timr.terminal.util.ColorHelper

fun ListItemWorkingtimetypeBinding.bind(
    workingTimeType: WorkingTimeType,
    colorHelper: ColorHelper,
    isSelected: Boolean,
    isHighlighted: Boolean
) {
    textViewName.text = workingTimeType.name
    if (workingTimeType.description.isNullOrBlank().not()) {
        textViewDescription.text = workingTimeType.description
        textViewDescription.isVisible = true
    } else textViewDescription.isVisible = false

    typeIndicatorView.setBackgroundColor(colorHelper.getColorForWorkingTimeType(workingTimeType))
    // The indicator keeps its space but is hidden for id 0, or when the row is neither selected
    // nor highlighted. For example, id 5, not selected and highlighted shows it.
    typeIndicatorView.isInvisible = workingTimeType.id == 0L || (!isSelected && !isHighlighted)
    imageViewCheckmark.isInvisible = isSelected.not()
}
