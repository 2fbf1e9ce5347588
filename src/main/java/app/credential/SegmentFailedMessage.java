/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the fixed segmentation failure text
 * logged by the making screen.
 */
package app.credential;

public final class SegmentFailedMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SegmentFailedMessage INSTANCE = new SegmentFailedMessage();

    public SegmentFailedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "人像分割失败";
    }
}
