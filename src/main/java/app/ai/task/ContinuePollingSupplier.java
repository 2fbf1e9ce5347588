/*
 * A shared zero-argument function returning a fixed log text, with trailing spaces, which states
 * that polling continues.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinuePollingSupplier extends Lambda<Object> implements Function0<Object> {
    public static final ContinuePollingSupplier INSTANCE = new ContinuePollingSupplier();

    @Override
    public final Object invoke() {
        return "继续轮询  ";
    }

    public ContinuePollingSupplier() {
        super(0);
    }
}
