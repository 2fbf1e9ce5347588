/*
 * Shared supplier that returns the same fixed label string on every call; INSTANCE is the single
 * reusable instance.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateLabelSupplier extends Lambda<Object> implements Function0<Object> {
    public static final TemplateLabelSupplier INSTANCE = new TemplateLabelSupplier();

    public TemplateLabelSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "单前模板";
    }
}
