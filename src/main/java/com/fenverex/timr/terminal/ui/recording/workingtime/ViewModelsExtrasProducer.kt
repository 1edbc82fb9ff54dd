/*
 * Builds a lambda that yields CreationExtras. It uses the given producer's result when there is
 * one, then the owner's default extras, and otherwise CreationExtras.Empty. The lazy owner is read
 * only when no producer result exists.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelsExtrasProducer {
    fun producer(
        extrasProducer: (() -> CreationExtras)?,
        ownerDelegate: Lazy<ViewModelStoreOwner>
    ) = { ->
        extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
