/*
 * Adapts a Boolean function to a lifecycle Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import androidx.lifecycle.Observer

class ObserverWrapper(
    private val function: Function1<Boolean, Unit>
) : Observer<Boolean> {
    override fun onChanged(newValue: Boolean) {
        function(newValue)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ObserverWrapper) {
            return other.function == this.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
