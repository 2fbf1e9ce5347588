package app.photo.adjust;

/**
 * Lazy log message for a missing current point.
 */
public final class PointNullLog extends kq.m_2<Object> implements jq.a_2<Object> {
    public static final PointNullLog INSTANCE = new PointNullLog();

    public PointNullLog() {
        super(0);
    }

    @Override
    public final Object u() {
        return "异常: 当前点是空的";
    }
}
