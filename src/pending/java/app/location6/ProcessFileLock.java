/*
 * Writes a text record, prefix and suffix joined by a delimiter, into a lock file under the app's
 * cache directory, but only when an exclusive file lock can be taken at once. Being static
 * synchronized, calls within one process run one at a time, while the file lock keeps other
 * processes from writing at the same moment. Every failure ends the call silently.
 */
package app.location6;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class ProcessFileLock {

    static {
        lockDirName = UrlUtils.decode("");
        lockFileName = UrlUtils.decode("");
        lockDelimiter = UrlUtils.decode("");
    }

    public static final String lockDirName;
    public static final String lockFileName;
    public static final String lockDelimiter;

    public static synchronized void writeLockedRecord(Context context, String prefix, String suffix) {
        String lockPath;
        FileChannel localChannel = null;
        RandomAccessFile randomAccessFile = null;
        FileLock fileLock = null;

        try {
            // External cache is preferred, with internal cache as fallback; a null or throwing
            // lookup leaves lockPath null, and the empty check below then returns.
            File dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            if (dir != null) {
                lockPath = dir.getAbsolutePath();
            } else {
                lockPath = null;
            }
        } catch (Exception e) {
            lockPath = null;
        }
        if (TextUtils.isEmpty(lockPath))
            return;
        String record = prefix + lockDelimiter + suffix;

        String filePath = lockPath + File.separator + lockDirName;
        File lockDir = new File(filePath);
        File lockFile = new File(lockDir, lockFileName);
        try {
            // mkdirs runs when the directory is missing and does nothing if it already exists;
            // createNewFile leaves an existing file untouched.
            if (!lockDir.exists() || lockDir.isDirectory()) {
                lockDir.mkdirs();
            }
            lockFile.createNewFile();
            randomAccessFile = new RandomAccessFile(lockFile, "");
            localChannel = randomAccessFile.getChannel();
            // the record is written only while this process holds the file lock
            fileLock = localChannel.tryLock();
            if (fileLock != null) {
                localChannel.write(ByteBuffer.wrap(record.getBytes("")));
                // Writing starts at offset 0 of the freshly opened channel, so truncating at the
                // new position drops leftovers of a longer earlier record: a 20-byte old record
                // overwritten by 12 bytes leaves a 12-byte file.
                localChannel.truncate(localChannel.position());
            }
        } catch (Throwable e) {
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                }
            }
            if (localChannel != null) {
                try {
                    localChannel.close();
                } catch (IOException e) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Throwable e) {
                }
            }
        }
    }
}
