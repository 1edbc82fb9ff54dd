/*
 * Supplies CreationExtras for a view model lookup: the caller's producer first, then the owner's
 * defaults, else Empty.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsDefaultExtras4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    /**
     * The owner's defaults are used only when it has a default factory; the lazy owner resolves
     * only if the producer gives nothing.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
