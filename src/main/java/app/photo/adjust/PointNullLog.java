/*
 * Singleton lazy log supplier that returns fixed Chinese text for the case where the current point
 * is null.
 */
package app.photo.adjust;

public final class PointNullLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final PointNullLog INSTANCE = new PointNullLog();

    public PointNullLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "异常: 当前点是空的";
    }
}
