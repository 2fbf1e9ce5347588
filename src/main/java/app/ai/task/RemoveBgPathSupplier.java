/*
 * A log-message function for the background-removal flow. It captures a shared string reference
 * and reads the element only when invoked, so the message shows the path at that moment, or null.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RemoveBgPathSupplier extends Lambda<Object> implements Function0<Object> {
    public final ObjectRef<String> $submergedPath;

    public RemoveBgPathSupplier(ObjectRef<String> submergedPath) {
        super(0);
        this.$submergedPath = submergedPath;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "RemoveBgUtilsNewV2  submergedPath  " + this.$submergedPath.element;
    }
}
