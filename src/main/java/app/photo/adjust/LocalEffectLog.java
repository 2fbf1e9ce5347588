/*
 * Singleton lazy log supplier that returns a fixed Chinese message. INSTANCE is shared, so no new
 * supplier is made per log call.
 */
package app.photo.adjust;

public final class LocalEffectLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final LocalEffectLog INSTANCE = new LocalEffectLog();

    public LocalEffectLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "开始执行局部效果";
    }
}
