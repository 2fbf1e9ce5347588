package com.milaren.asp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.featureusage.CipherHelper;
import backend.StandInServer;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application once.
    public static void attachCoreProvider() {
        AppConfig.Instance.getInstance().application = null;
        AppConfig.Instance.getInstance().activityStack = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.milaren.asp.coreprovider";
        new CoreProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    // The backend stand-in, started once per test class loader before ApiClient reads its base URL.
    // The client's answer key is hidden and isn't decoded here, so the tests give both sides one.
    public static synchronized StandInServer backend() throws IOException {
        if (backend == null) {
            CipherHelper.cachedKey = "test-answer-key!";
            backend = new StandInServer();
            System.setProperty("asp.baseUrl", backend.start(0));
        }
        return backend;
    }

    // Lets the main looper (its clock too, so frames lay views out) and the loaders' and OkHttp's
    // threads run until done holds (about 5 s cap).
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    // Android's media store, which Robolectric doesn't have: a provider under the "media" authority
    // keeping each kind of media (external/images/media, external/video/media, ...) in a table of an
    // in-memory database, so the app's own queries read what the tests insert.
    public static void attachMediaStore() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    // A real PNG of noise pixels (side x side, about 3 bytes a pixel) under DCIM/<folder>, entered in
    // the media store as the camera app would; its date_added orders the newest first.
    public static File putImage(String folder, String name, int side, long dateAdded) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateAdded * 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    public static final class MediaStoreProvider extends ContentProvider {
        private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, duration INTEGER, relative_path TEXT, description TEXT,"
                + " bucket_display_name TEXT, width INTEGER, height INTEGER, orientation INTEGER,"
                + " image_id INTEGER, artist TEXT, album TEXT";
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            return true;
        }

        // external/images/media -> images_media; a trailing row id becomes a selection on _id.
        private String table(Uri uri) {
            List<String> segments = uri.getPathSegments();
            int end = isRow(uri) ? segments.size() - 1 : segments.size();
            String table = String.join("_", segments.subList(1, end));
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + COLUMNS + ")");
            return table;
        }

        private static boolean isRow(Uri uri) {
            String last = uri.getLastPathSegment();
            return last != null && last.matches("\\d+");
        }

        private static String where(Uri uri, String selection) {
            return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
        }

        private static String[] args(Uri uri, String[] selectionArgs) {
            return isRow(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(table(uri), null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            int count = db.update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            int count = db.delete(table(uri), where(uri, selection), args(uri, selectionArgs));
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
