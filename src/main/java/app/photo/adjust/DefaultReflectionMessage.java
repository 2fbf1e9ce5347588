/*
 * Supplies a fixed log message string through one shared, stateless INSTANCE, so callers can pass
 * it as a Function0 without building a new lambda.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultReflectionMessage extends Lambda<Object> implements Function0<Object> {
    public static final DefaultReflectionMessage INSTANCE = new DefaultReflectionMessage();

    @Override
    public final Object invoke() {
        return "bodyView  doDefReflection ";
    }

    public DefaultReflectionMessage() {
        super(0);
    }
}
