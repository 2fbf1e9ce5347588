package app.media;

import decoder.Result;

import java.io.File;

/**
 * Wraps a file as a decoder result.
 */
public final class FileSource implements Result {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
