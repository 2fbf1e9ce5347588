/*
 * One-argument function that cancels the Retrofit call it was built with whenever it is invoked,
 * whatever Throwable it receives, and returns Unit.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlanTaskCancelHandler extends Lambda implements Function1 {
    public final retrofit2.Call<EncodeResponseBody> call;

    public PlanTaskCancelHandler(retrofit2.Call<EncodeResponseBody> call) {
        // Arity 1 matches Function1.
        super(1);
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
