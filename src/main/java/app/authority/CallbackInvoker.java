/*
 * Wraps a FeatureTaskRequest so that running it fires the request's onResult with three empty
 * strings, or does nothing when onResult is unset.
 */
package app.authority;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda<Unit> implements Function0<Unit> {

    public final FeatureTaskRequest owner;

    @Override
    public final Unit invoke() {
        // Read when invoke runs, not at construction, so a callback set on owner later is still
        // the one called.
        Function3 callback = owner.onResult;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke("", "", "");
        }

        return Unit.INSTANCE;
    }

    public CallbackInvoker(FeatureTaskRequest owner) {
        super(0);
        this.owner = owner;
    }
}
