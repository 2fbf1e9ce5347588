package app.credential;

/**
 * Lazy log text for a failed segmentation.
 */
public final class SegmentFailedMessage extends kq.m_2 implements jq.a_2 {
    public static final SegmentFailedMessage INSTANCE = new SegmentFailedMessage();

    public SegmentFailedMessage() {
        super(0);
    }

    @Override
    public final Object u() {
        return "人像分割失败";
    }
}
