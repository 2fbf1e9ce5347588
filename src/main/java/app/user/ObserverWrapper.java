/*
 * Adapts a one-argument Kotlin function, here a LoginSuccessHandler, into a LiveData Observer by
 * forwarding each new value to it.
 */
package app.user;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public ObserverWrapper(LoginSuccessHandler loginSuccessHandler) {
        this.function = loginSuccessHandler;
    }

    /**
     * Two wrappers are equal when the other is both an Observer and a FunctionAdapter wrapping an
     * equal function, so a wrapper rebuilt around the same function matches the registered one,
     * for example when removing it. hashCode follows the same function.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean sameFunction = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            FunctionAdapter functionAdapter = (FunctionAdapter) obj;

            Function<?> otherDelegate = functionAdapter.getFunctionDelegate();

            sameFunction = Intrinsics.areEqual(this.function, otherDelegate);
        }
        return sameFunction;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
