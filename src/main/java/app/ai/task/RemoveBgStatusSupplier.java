/*
 * Builds a log line for a background-removal status query from two captured boolean references,
 * which are read only when the function is invoked.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveBgStatusSupplier extends Lambda<Object> implements Function0<Object> {
    public final kotlin.jvm.internal.Ref.BooleanRef $isRun;
    public final kotlin.jvm.internal.Ref.BooleanRef $submergedPath;

    public RemoveBgStatusSupplier(kotlin.jvm.internal.Ref.BooleanRef valueRef, kotlin.jvm.internal.Ref.BooleanRef valueRef2) {
        super(0);
        this.$isRun = valueRef;
        this.$submergedPath = valueRef2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("RemoveBgUtilsNewV2  tasksStatusQuery    isRun  ");
        sb.append(this.$isRun.element);
        sb.append("      ");
        // Example: isRun true and the second flag false give the fixed prefix, then true, six
        // spaces, false and a trailing space.
        sb.append(this.$submergedPath.element);
        sb.append(' ');
        return sb.toString();
    }
}
