package callback

import com.fenverex.timr.terminal.util.TimeHelper

/**
 * Called with the report period whose item was tapped.
 */
typealias ItemClickListener = (TimeHelper.ReportPeriod) -> Unit
