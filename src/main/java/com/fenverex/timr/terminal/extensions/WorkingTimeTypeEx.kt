/*
 * Derives whether a recording mode allows editing and whether a working time type can take custom
 * fields.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.api.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory

/**
 * A null mode counts as editable; of the non-null modes only ALLOWED does.
 */
fun getEditable(
    mode: WorkingTimeTypeRecordingMode?
): Boolean = mode == null || mode == WorkingTimeTypeRecordingMode.ALLOWED

/**
 * Custom fields need an attendance type edited in minutes.
 */
val WorkingTimeType.supportsCustomFields: Boolean
    get() = this.category == WorkingTimeTypeCategory.ATTENDANCE_TIME && this.editUnit == DurationUnit.MINUTES
