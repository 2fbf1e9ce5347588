/*
 * A log-message function that wraps the current contents of a captured StringBuilder reference in
 * runs of spaces. The builder is read at invoke time, and a null element prints as null.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class StringBuilderSupplier extends Lambda<Object> implements Function0<Object> {
    public final ObjectRef<StringBuilder> $builder;

    public StringBuilderSupplier(ObjectRef<StringBuilder> builder) {
        super(0);
        this.$builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "       " + ((Object) this.$builder.element) + "              ";
    }
}
