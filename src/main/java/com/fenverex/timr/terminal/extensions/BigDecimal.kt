/*
 * Gives a time account value its display color by sign, and its text with at most one decimal
 * place.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.terminal.R
import java.math.BigDecimal
import java.text.DecimalFormat

fun BigDecimal.getTimeAccountColorId(): Int =
    when {
        this > BigDecimal.ZERO -> R.color.positive
        this < BigDecimal.ZERO -> R.color.negative
        else -> R.color.time_account_value
    }

fun BigDecimal.getDecimalFormattedString(): String {
    // For example, 7.25 prints as 7.2 (HALF_EVEN rounding) and 3.0 prints as 3.
    val df = DecimalFormat("####0.#")
    return df.format(this)
}
