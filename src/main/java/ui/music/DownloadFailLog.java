/*
 * Supplies a fixed log message that DownloadCallback.onError logs through the shared INSTANCE when
 * a download reports an error.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailLog extends Lambda<Object> implements Function0<Object> {
    public static final DownloadFailLog INSTANCE = new DownloadFailLog();

    public DownloadFailLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "执行下载   downloadFile  fail ";
    }
}
