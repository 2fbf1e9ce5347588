package app.media;

import com.easy.core.msa.Result;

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
