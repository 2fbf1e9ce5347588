/*
 * A zero-argument function whose shared INSTANCE returns a fixed status-query log line. Its text
 * is identical to TaskStatusQuerySupplier's.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapStatusSupplier extends Lambda<Object> implements Function0<Object> {
    public static final BitmapStatusSupplier INSTANCE = new BitmapStatusSupplier();

    @Override
    public final Object invoke() {
        return "tasksStatusQuery            查询抠图是否完成 ";
    }

    public BitmapStatusSupplier() {
        super(0);
    }
}
