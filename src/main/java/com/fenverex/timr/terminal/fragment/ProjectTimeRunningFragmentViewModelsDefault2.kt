/*
 * Passes each call on to the stored ownerProducer and returns its ViewModelStoreOwner without
 * caching it, so every call runs the producer again.
 */
package com.fenverex.timr.terminal.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ProjectTimeRunningFragmentViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
