/*
 * A zero-argument function whose shared INSTANCE returns a fixed log line for the AI drawing
 * status query. AiDrawTaskPoller.submitTasks passes it to Logger2.log before each query.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AiDrawStatusSupplier extends Lambda<Object> implements Function0<Object> {
    public static final AiDrawStatusSupplier INSTANCE = new AiDrawStatusSupplier();

    @Override
    public final Object invoke() {
        return "tasksStatusQuery            查询AI绘图是否完成 ";
    }

    public AiDrawStatusSupplier() {
        super(0);
    }
}
