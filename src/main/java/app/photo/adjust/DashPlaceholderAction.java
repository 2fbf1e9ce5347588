/*
 * Stateless callback whose result is always the fixed string "----"; the single INSTANCE can be
 * reused instead of allocating new ones.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashPlaceholderAction extends Lambda<Object> implements Function0<Object> {
    public static final DashPlaceholderAction INSTANCE = new DashPlaceholderAction();

    public DashPlaceholderAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "----";
    }
}
