/*
 * Pushes each value of the second source into the mediator, paired with the first source's current
 * value, which may be null.
 */
package com.fenverex.timr.terminal.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombineLatestSecondObserver<T>(
    private val outputLiveData: MediatorLiveData<Pair<Any?, T>>,
    private val source1: LiveData<Any?>
) : Observer<T> {
    override fun onChanged(value: T) {
        outputLiveData.value = source1.value to value
    }
}
