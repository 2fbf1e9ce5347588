package storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.easy.core.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File and media helpers: reads the MediaStore "_data" column of a content URI, turns paths and
 * files into URIs, makes file names, saves a bitmap to the album and deletes files.
 */
public final class DataColumnHelper {
    private DataColumnHelper() {
    }

    /** The "_data" (file path) column of the first row that the query on {@code uri} returns, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (context == null || uri == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The path of the media store's thumbnail of the image stored at {@code path}, or null when it has none. */
    public static String getThumbnail(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        ContentResolver resolver = AppConfig.instance.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String imageId = String.valueOf(cursor.getLong(0));
            try (Cursor thumb = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Thumbnails.DATA},
                    MediaStore.Images.Thumbnails.IMAGE_ID + "=?", new String[]{imageId}, null)) {
                if (thumb != null && thumb.moveToFirst()) {
                    return thumb.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The real file path of a picked path: a content URI is resolved through its "_data" column. */
    public static String getRealPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String real = getDataColumn(AppConfig.instance.getApplication(), uri, null, null);
            return real != null ? real : path;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return path;
    }

    /** A URI for a path: content/file/http URIs are parsed as they are, a plain path becomes a file URI. */
    public static Uri getUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /** The file URI of a file. */
    public static Uri getUri(File file) {
        return file == null ? null : Uri.fromFile(file);
    }

    /** A new file name made of the current time and the given extension (e.g. ".png"). */
    public static String createFileName(String extension) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
        return "IMG_" + time + (extension == null ? "" : extension);
    }

    /**
     * Saves the bitmap to the album (Pictures/{@code dir}) under {@code fileName} (a new name when empty); returns where it
     * went (the content URI on Android 10+, the file path before), or null when the save failed.
     */
    public static String saveBitmap(Bitmap.CompressFormat format, Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) {
            return null;
        }
        Context context = AppConfig.instance.getApplication();
        if (TextUtils.isEmpty(fileName)) {
            fileName = createFileName(extensionOf(format));
        }
        String mime = format == Bitmap.CompressFormat.PNG ? "image/png"
                : format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp";
        String relative = Environment.DIRECTORY_PICTURES + (TextUtils.isEmpty(dir) ? "" : File.separator + dir);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relative);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(format, 100, out)) {
                        resolver.delete(uri, null, null);
                        return null;
                    }
                }
                return uri.toString();
            }
            File folder = new File(Environment.getExternalStorageDirectory(), relative);
            if (!folder.exists() && !folder.mkdirs()) {
                return null;
            }
            File file = new File(folder, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(format, 100, out)) {
                    return null;
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mime}, null);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file extension (with the dot) for a compress format. */
    public static String extensionOf(Bitmap.CompressFormat format) {
        return format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
    }

    /** Deletes a file, or a folder with everything in it; true when nothing is left. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            clearDirectory(file);
        }
        return file.delete();
    }

    /** Deletes everything inside the folder and keeps the folder itself. */
    public static void clearDirectory(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }
}
