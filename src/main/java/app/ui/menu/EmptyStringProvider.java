/*
 * A shared zero-argument lambda with no state; its single INSTANCE returns an empty string on
 * every call.
 */
package app.ui.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringProvider extends Lambda<Object> implements Function0<Object> {
    public static final EmptyStringProvider INSTANCE = new EmptyStringProvider();

    public EmptyStringProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
