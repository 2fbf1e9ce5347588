/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the fixed portrait-matting failure
 * text for logging.
 */
package app.credential;

public final class MattingFailedMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MattingFailedMessage INSTANCE = new MattingFailedMessage();

    public MattingFailedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "人像抠图处理失败";
    }
}
