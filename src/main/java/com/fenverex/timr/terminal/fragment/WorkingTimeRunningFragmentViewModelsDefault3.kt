/*
 * Returns the ViewModelStore of the owner held in a Lazy; reading ownerDelegate.value creates the
 * owner on the first call and reuses it after that.
 */
package com.fenverex.timr.terminal.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WorkingTimeRunningFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
