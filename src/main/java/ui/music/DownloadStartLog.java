/*
 * Supplies a fixed log message that MusicDialog.selectMusic logs once it finds the selected item,
 * before checking for a cached file.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadStartLog extends Lambda<Object> implements Function0<Object> {
    public static final DownloadStartLog INSTANCE = new DownloadStartLog();

    public DownloadStartLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "开始下载文件 ";
    }
}
