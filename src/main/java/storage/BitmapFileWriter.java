package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.easy.core.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmaps to files: into the app's cache folder (returning the file path, for handing an
 * image to another screen or share), or into the album (returning its URI).
 */
public final class BitmapFileWriter {
    private BitmapFileWriter() {
    }

    /**
     * Writes the bitmap into the cache folder as {@code fileName} (a new name when null or empty;
     * ".jpg"/".jpeg" names are written as JPEG, others as PNG). Returns the file's path, or null
     * when there is no bitmap or the write failed.
     */
    public static String saveToCache(Bitmap bitmap, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = DataColumnHelper.createFileName(".png");
        }
        String lower = fileName.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        return write(bitmap, fileName, format);
    }

    /** Writes the bitmap into the cache folder in the given format under a new name; returns its path or null. */
    public static String saveToCacheAs(Bitmap.CompressFormat format, Bitmap bitmap) {
        return write(bitmap, DataColumnHelper.createFileName(DataColumnHelper.extensionOf(format)), format);
    }

    /** Saves the bitmap to the album in the given format; returns its URI, or null when the save failed. */
    public static Uri saveToAlbum(Bitmap bitmap, Bitmap.CompressFormat format) {
        String saved = DataColumnHelper.saveBitmap(format, bitmap, "",
                DataColumnHelper.createFileName(DataColumnHelper.extensionOf(format)));
        return DataColumnHelper.getUri(saved);
    }

    private static String write(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        Context context = AppConfig.instance.getApplication();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
