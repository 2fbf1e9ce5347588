/*
 * Wraps a callback that takes an Integer so it can be invoked with an untyped argument. The
 * argument is cast to Number, reduced to an int and boxed again for the callback; any argument
 * that is not a Number throws ClassCastException.
 */
package app.photo.adjust;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Integer, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        int payCode = ((Number) obj).intValue();
        callback.invoke(payCode);
        return Unit.INSTANCE;
    }

    public IntCallbackAdapter(Function1<? super Integer, Unit> callback) {
        super(1);
        this.callback = (Function1<Integer, Unit>) callback;
    }
}
