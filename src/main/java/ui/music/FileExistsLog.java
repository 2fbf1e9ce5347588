/*
 * Supplies a fixed log message that MusicDialog.selectMusic logs through the shared INSTANCE when
 * the track file is already on disk.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileExistsLog extends Lambda<Object> implements Function0<Object> {
    public static final FileExistsLog INSTANCE = new FileExistsLog();

    public FileExistsLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "文件存在  ";
    }
}
