/*
 * Zero-argument Kotlin function that returns a fixed log message for a failed image state.
 * INSTANCE is shared, so callers need not allocate a new one.
 */
package ui.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FailedStateMessage extends Lambda<Object> implements Function0<Object> {
    public static final FailedStateMessage INSTANCE = new FailedStateMessage();

    public FailedStateMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "imgData.state == failed  ";
    }
}
