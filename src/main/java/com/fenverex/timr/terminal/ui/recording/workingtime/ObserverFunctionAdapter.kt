/*
 * Wraps a Kotlin function as a LiveData Observer that hands each value straight to that function.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate = function

    override fun onChanged(t: Any?) = functionDelegate(t)

    /**
     * Two adapters are equal when they wrap the same function, and hashCode agrees with this, so a
     * second adapter can stand in for the first when the observer is removed.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
