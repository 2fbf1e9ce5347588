/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each onChanged value to the
 * function. Equality and hash code come from the wrapped function, so two wrappers around one
 * function count as the same observer when LiveData looks it up or removes it.
 */
package com.milaren.asp.ui.user;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(CaptchaPromptHandler function) {
        this.function = function;
    }

    @Override public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}
