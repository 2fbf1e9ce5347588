/*
 * One-argument adapter that casts its argument to String, checks it is non-null and passes it to
 * the wrapped Function1<String, Unit>, then returns Unit.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCallbackAdapter extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException.
        String str = (String) obj;
        // A null argument throws here, so the wrapped callback never sees null.
        Intrinsics.checkNotNullParameter(str, "it");
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }

    public StringCallbackAdapter(Function1<? super String, Unit> function1) {
        super(1);
        this.callback = (Function1<String, Unit>) function1;
    }
}
