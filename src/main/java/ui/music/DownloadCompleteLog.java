/*
 * Supplies a fixed log message, logged through the shared INSTANCE by DownloadCompleteCoroutine
 * once a downloaded track has started.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadCompleteLog extends Lambda<Object> implements Function0<Object> {
    public static final DownloadCompleteLog INSTANCE = new DownloadCompleteLog();

    public DownloadCompleteLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "执行下载   downloadFile  complete ";
    }
}
