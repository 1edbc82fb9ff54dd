/*
 * Wraps a Fragment in a lambda that returns that same fragment on every call.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import androidx.fragment.app.Fragment

object ViewModelsFragmentProducer {
    fun producer(thisViewModels: Fragment) =
        { -> thisViewModels }
}
