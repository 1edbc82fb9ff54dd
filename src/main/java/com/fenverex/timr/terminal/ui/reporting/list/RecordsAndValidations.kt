/*
 * Bundles one day's records with its validation results and working time requests; only the last
 * two lists may be null.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTimeRequest

class RecordsAndValidations(
    val records: List<Record>,
    val validations: List<RecordingValidationResult>?,
    val workingTimeRequests: List<WorkingTimeRequest>?,
)
