/*
 * Zero-argument callback that forwards each invoke to the wrapped Function0<Unit> and returns
 * Unit. This lets a typed callback go where a raw Function0 is expected.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardingAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public ForwardingAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
