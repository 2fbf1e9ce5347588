/*
 * Adapts a Kotlin function to a LiveData Observer and passes each new value straight to it.
 */
package com.milaren.asp.ui.index

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal function delegate counts as equal,
     * so two wrappers around the same function compare equal; hashCode follows the function to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunction = other.functionDelegate
            return function == otherFunction
        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
