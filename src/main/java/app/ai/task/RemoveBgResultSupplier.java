/*
 * Follows the same pattern as RemoveBgPathSupplier for a result string. The captured reference is
 * read at invoke time, and a null element prints as null.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RemoveBgResultSupplier extends Lambda<Object> implements Function0<Object> {
    public final ObjectRef<String> $result;

    public RemoveBgResultSupplier(ObjectRef<String> result) {
        super(0);
        this.$result = result;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "RemoveBgUtilsNewV2 result  " + this.$result.element;
    }
}
