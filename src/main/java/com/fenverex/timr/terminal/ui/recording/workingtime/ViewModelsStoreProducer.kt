/*
 * Builds a lambda that returns the lazily resolved owner's ViewModelStore, resolving the owner on
 * its first call.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import androidx.lifecycle.ViewModelStoreOwner

object ViewModelsStoreProducer {
    fun producer(ownerDelegate: Lazy<ViewModelStoreOwner>) =
        { -> ownerDelegate.value.viewModelStore }
}
