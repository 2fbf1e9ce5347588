package app.gallery;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

/**
 * Saves a bitmap as a JPEG under the public Pictures folder and returns its absolute path, or null
 * when the file can't be written. The bitmap is recycled here, so callers must not use it afterwards.
 */
public final class ImageSaver {
    public static String saveBitmap(Context context, Bitmap bitmap) {
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = context.getApplicationContext().getPackageManager();
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String label = (String) pm.getApplicationLabel(ai);
        // An empty or missing app label falls back to "CameraSDK". The label becomes the subfolder
        // name.
        if (label == null || label.equals("")) label = "CameraSDK";
        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name is a millisecond timestamp inside the label folder, e.g.
        // "Pictures/MyApp/1700000000000.jpg".
        String fileName = label + "/" + System.currentTimeMillis() + ".jpg";
        File myFile = new File(picDir, fileName);
        // Creates the label folder first, because opening the stream fails if the parent directory
        // is missing.
        myFile.getParentFile().mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(myFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
            // Asks the media scanner to index the file so it appears in the gallery.
            MediaScannerConnection.scanFile(context, new String[]{myFile.toString()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap.recycle();
            return null;
        }
        bitmap.recycle();
        return myFile.getAbsolutePath();
    }
}
