/*
 * Supplies a fixed log message that MusicDialog.selectMusic logs through the shared INSTANCE just
 * before it starts a download.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFileLog extends Lambda<Object> implements Function0<Object> {
    public static final DownloadFileLog INSTANCE = new DownloadFileLog();

    public DownloadFileLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "执行下载   downloadFile ";
    }
}
