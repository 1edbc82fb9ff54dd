/*
 * Pushes each value of the first source into the mediator, paired with whatever the second source
 * holds at that moment.
 */
package com.fenverex.timr.terminal.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombineLatestFirstObserver<T>(
    private val outputLiveData: MediatorLiveData<Pair<T, Any?>>,
    private val source2: LiveData<Any?>
) : Observer<T> {
    override fun onChanged(value: T) {
        outputLiveData.value = value to source2.value
    }
}
