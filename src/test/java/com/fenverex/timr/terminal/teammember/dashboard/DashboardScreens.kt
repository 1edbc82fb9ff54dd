package com.fenverex.timr.terminal.teammember.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenverex.timr.terminal.awaitMain

/** The shown view with [text], as a person finds it on the screen. */
fun View.withText(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Waits for [text] under [root] and clicks it (or the clickable view that holds it), as a person would. */
fun clickText(root: () -> View, text: String) {
    awaitMain { root().withText(text) != null }
    generateSequence(root().withText(text)) { it.parent as? View }.first { it.isClickable }.performClick()
}
