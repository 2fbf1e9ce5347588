/*
 * Wraps a Kotlin one-argument function, here a TutorialListTabObserver, as an androidx Observer.
 * Each onChanged value goes straight to the function. Equality and hash code follow the wrapped
 * function rather than the wrapper object.
 */
package app.clicks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object newValue) {
        this.function.invoke(newValue);
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        // Two adapters are equal when the other is both an Observer and a FunctionAdapter with an
        // equal delegate, so wrapping the same function twice gives matching observers.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function1 otherFunction = (Function1) ((FunctionAdapter) other).getFunctionDelegate();
            same = Intrinsics.areEqual(this.function, otherFunction);
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public ObserverFunctionAdapter(TutorialListTabObserver function) {
        this.function = function;
    }
}
