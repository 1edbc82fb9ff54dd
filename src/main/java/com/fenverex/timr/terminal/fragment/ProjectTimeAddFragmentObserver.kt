/*
 * Adapts a plain function to a LiveData Observer by passing each onChanged value straight to it.
 */
package com.fenverex.timr.terminal.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProjectTimeAddFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash code come from the wrapped function, so two wrappers around one
        // function are equal; any object that is not both an Observer and a FunctionAdapter is
        // unequal.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
