/*
 * Combines the status-bar and navigation-bar insets by taking the maximum per edge, starting from
 * zero. For example, a top of 24 and 0 gives 24, and a bottom of 0 and 48 gives 48.
 */
package com.fenverex.timr.terminal.extensions

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

fun WindowInsetsCompat.getAllInsets(): List<Insets> = listOf(
    getInsets(WindowInsetsCompat.Type.statusBars()),
    getInsets(WindowInsetsCompat.Type.navigationBars())
)

fun WindowInsetsCompat.getTotalInsets(): Insets = getAllInsets().fold(Insets.of(0, 0, 0, 0)) { acc, it ->
    Insets.of(
        /* left = */ max(acc.left, it.left),
        /* top = */ max(acc.top, it.top),
        /* right = */ max(acc.right, it.right),
        /* bottom = */ max(acc.bottom, it.bottom),
    )
}
