/*
 * Wraps an owner producer in a lambda that calls the producer again on every invocation.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import androidx.lifecycle.ViewModelStoreOwner

object ViewModelsOwnerProducer {
    fun producer(ownerProducer: () -> ViewModelStoreOwner) =
        { -> ownerProducer() }
}
