/*
 * Wraps a no-argument action as a one-argument callback. The action runs only when the argument is
 * Boolean true, and Unit is returned either way.
 */
package com.milaren.asp.ui.photo;

public final class ActionOnTrueCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public ActionOnTrueCallback(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast unboxes the argument, so null throws NullPointerException and any non-Boolean
        // throws ClassCastException.
        if ((Boolean) obj) {
            this.action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
