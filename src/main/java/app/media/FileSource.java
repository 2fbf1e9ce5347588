/*
 * Holds the file that a decode works on; other code reads its file field directly.
 */
package app.media;

import java.io.File;

public final class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
