/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each changed value straight to it.
 * Equality and hashing follow the wrapped function, so two wrappers around one lambda count as the
 * same observer.
 */
package com.fenverex.timr.terminal.teammember

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TeamMemberSelectionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required because the other side's functionDelegate can only be read
        // through FunctionAdapter.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return (functionDelegate == other.functionDelegate)
    }

    /**
     * Uses the delegate's hash so equal wrappers always hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
