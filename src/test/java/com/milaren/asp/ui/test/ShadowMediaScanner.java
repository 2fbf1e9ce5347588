package com.milaren.asp.ui.test;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

// The device's media scanner: a scanned picture gets its row in the media store (TestHost's
// MediaStoreProvider) and the caller hears of it with the row's Uri. Robolectric's own scanner only
// records the paths. Tests that save through MediaScannerConnection name it in @Config(shadows = ...).
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            File file = new File(path);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.SIZE, file.length());
            values.put(MediaStore.Images.Media.DATE_ADDED, file.lastModified() / 1000);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
