/*
 * Wraps a LiveData so observers get only non-null values that differ from the last one emitted. An
 * initialized source's value is copied in at once, even if it is null.
 */
package com.fenverex.timr.terminal.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <X> LiveData<X>.distinctUntilChangedNotNull(): LiveData<X> {
    val mediator = MediatorLiveData<X>()
    var firstTime = true
    if (isInitialized) {
        mediator.value = value
        firstTime = false
    }
    mediator.addSource(this) { x ->
        val current = mediator.value
        if ((x != null) && (firstTime || current != x)) {
            firstTime = false
            mediator.value = x
        }
    }
    return mediator
}
