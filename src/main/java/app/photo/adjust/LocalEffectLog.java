package app.photo.adjust;

/**
 * Lazy log message marking the start of a local effect.
 */
public final class LocalEffectLog extends kq.m_2<Object> implements jq.a_2<Object> {
    public static final LocalEffectLog INSTANCE = new LocalEffectLog();

    public LocalEffectLog() {
        super(0);
    }

    @Override
    public final Object u() {
        return "开始执行局部效果";
    }
}
