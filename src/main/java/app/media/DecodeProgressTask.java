/*
 * When run, logs a decode progress message that names the source file and gives a percentage; a
 * null source makes it do nothing.
 */
package app.media;

import logging.Logger2;

import java.io.File;

public final class DecodeProgressTask implements Runnable {
    public final FileSource source;
    public final int progress;

    @Override // java.lang.Runnable
    public final void run() {
        FileSource result = this.source;
        if (result != null) {
            int i = this.progress;
            File file = result.file;
            String.format("解码文件：%s，进度：%d", file.getName(), Integer.valueOf(i));
            // The "%" is appended after formatting, so progress 42 is logged as 42% after the file
            // name.
            Logger2.log(String.format("解码文件：%s，进度：%d", file.getName(), Integer.valueOf(i)) + "%");
        }
    }

    public DecodeProgressTask(FileSource fileSource, int i) {
        this.source = fileSource;
        this.progress = i;
    }
}
