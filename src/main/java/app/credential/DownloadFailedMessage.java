/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the fixed text logged when the
 * portrait image fails to load.
 */
package app.credential;

public final class DownloadFailedMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DownloadFailedMessage INSTANCE = new DownloadFailedMessage();

    public DownloadFailedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "图片下载失败";
    }
}
