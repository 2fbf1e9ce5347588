/*
 * Queries MediaStore for images or videos through a LoaderManager cursor loader and groups the
 * rows into MediaAlbum folders keyed by parent directory name. loadAlbums registers the loader
 * under an id equal to mediaType, and onCreateLoader picks the image or video query from that id.
 * onLoadFinished walks the cursor, builds an ImageItem for each usable row and files it with
 * findOrCreateFolder. It then sorts the folders by count and prepends a recent-items album before
 * passing the list to the callback. loadedCount is instance state that is rewritten on each
 * delivery.
 */
package album2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.album2.StackedActivity;

import album3.ImageItem;
import album3.MediaAlbum;

import androidx.fragment.app.FragmentActivity;

import com.easy.core.R;

import config.AlbumConfig;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class AlbumLoader {

    public final FragmentActivity context;
    /**
     * 1 selects images and 2 selects videos. The value doubles as the loader id and is stored on
     * every ImageItem and album as selectedCount.
     */
    public int mediaType = 1;
    /**
     * Running count of accepted rows in the current delivery; it decides which items fall into the
     * recent album.
     */
    public int loadedCount;
    /**
     * When true, the image query also accepts image/gif.
     */
    public final boolean gifEnabled;
    public interface LoadCallback {
        void onLoaded(ArrayList<MediaAlbum> set);
    }
    /**
     * Column order matters because onLoadFinished reads by index: 0 is the path, 2 the date added
     * (also the sort key), 3 the id, 4 the size and 5 the date taken.
     */
    public final static String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.ImageColumns.DATE_TAKEN};
    /**
     * Same order as the image projection, except that index 4 is the duration, which is read only
     * in video mode.
     */
    public final static String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_TAKEN};
    public AlbumLoader(StackedActivity activity, int type, boolean gifEnabled) {
        this.context =activity;
        this.mediaType=type;
        this.gifEnabled=gifEnabled;
    }

    /**
     * Returns the album for the file's parent folder name, creating and appending it when absent;
     * paths that start with the launcher title are grouped under that title instead. Lookup is a
     * linear scan comparing titles with Objects.equals, so a file with no parent (null name)
     * matches an album whose title is null. A new album takes this item's uri as its cover, and
     * because rows arrive newest first, that cover is the most recently added file in the folder.
     */
    private MediaAlbum findOrCreateFolder(String path, Uri uri, ArrayList<MediaAlbum> albums) {
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();
        String folderPath = null;
        if (folderFile != null) folderPath = folderFile.getName();
        AlbumLauncher albumLauncher = AlbumConfig.albumLauncher;
        // An empty title turns the prefix grouping off.
        if (!albumLauncher.title.isEmpty() && path.startsWith(albumLauncher.title)) {
            folderPath = albumLauncher.title;
        }
        for (MediaAlbum folder : albums) {
            if (Objects.equals(folder.title, folderPath)) {
                return folder;
            }
        }
        MediaAlbum mediaFolder = new MediaAlbum();
        mediaFolder.title = folderPath;
        mediaFolder.coverUri = uri;
        if (folderFile != null) folderFile.getAbsolutePath();
        albums.add(mediaFolder);
        return mediaFolder;
    }

    /**
     * Results arrive asynchronously through callback.onLoaded from the loader callbacks; this
     * method itself returns nothing.
     */
    public final void loadAlbums(LoadCallback callback) {
        LoaderManager loaderManager = LoaderManager.getInstance(context);

        LoaderManager.LoaderCallbacks<Cursor> loaderCallback =
                new LoaderManager.LoaderCallbacks<Cursor>() {
                    @Override
                    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
                        CursorLoader cursorLoader = null;
                        String selection;
                        String[] selectionArgs;
                        // The MIME filter is built for every id, but only the image query (id 1)
                        // uses it; the video query passes no selection.
                        if (gifEnabled) {
                            selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                            selectionArgs = new String[]{"image/jpeg", "image/png", "image/gif"};
                        } else {
                            selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                            selectionArgs = new String[]{"image/jpeg", "image/png"};
                        }
                        // Any id other than 1 or 2 leaves cursorLoader null.
                        switch (id) {
                            case 1:
                                // Sorted by DATE_ADDED descending, so the first rows are the
                                // newest.
                                cursorLoader =
                                        new CursorLoader(context,
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                IMAGE_PROJECTION,
                                                selection,
                                                selectionArgs,
                                                IMAGE_PROJECTION[2] + " DESC");
                                break;
                            case 2:
                                cursorLoader = new CursorLoader(context,
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        VIDEO_PROJECTION,
                                        null,
                                        null,
                                        VIDEO_PROJECTION[2] + " DESC");
                                break;
                        }
                        return cursorLoader;
                    }
                    @Override
                    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                        Cursor cursor = data;
                        try {
                            final ArrayList<MediaAlbum> albums = new ArrayList<>();
                            final MediaAlbum latelyTop = new MediaAlbum();
                            final ArrayList<ImageItem> latelyMedias = new ArrayList<>();
                            final int LATELY_COUNT = 100;
                            // A null cursor returns early without calling the callback, while an
                            // empty cursor still calls it with an empty list.
                            if (cursor == null) {
                                return;
                            }
                            loadedCount = 0;
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                // A continue inside this do-while jumps to the moveToNext
                                // condition, so skipped rows still advance the cursor.
                                do {
                                    String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                                    if (TextUtils.isEmpty(path)) continue;
                                    // Rows whose file no longer exists on disk are dropped.
                                    if (!new File(path).exists()) continue;
                                    long time = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                                    // The content uri is the images collection plus the row id;
                                    // video mode replaces it with the same id under the video
                                    // collection.
                                    Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                                    int duration;
                                    if (mediaType == 2) {
                                        duration = cursor.getInt(cursor.getColumnIndexOrThrow(VIDEO_PROJECTION[4]));

                                        uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
                                    } else {
                                        // Skip images smaller than 10 KB
                                        if (cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[4])) < 1024 * 10) continue;
                                        duration = 0;
                                    }
                                    ImageItem m = new ImageItem(time, path, duration, mediaType);
                                    long tt = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));
                                    m.setDateTaken(tt);
                                    m.setUri(uri);
                                    MediaAlbum f = findOrCreateFolder(path, uri, albums);
                                    f.photos.add(m);
                                    // Every album records the media type in selectedCount.
                                    f.selectedCount = mediaType;
                                    loadedCount++;
                                    f.photoCount++;
                                    // loadedCount is reset for each delivery, so the first 100
                                    // items of every load go into the "lately" album.
                                    if (loadedCount <= LATELY_COUNT) {
                                        latelyMedias.add(m);
                                        latelyTop.selectedCount = mediaType;
                                        latelyTop.photoCount++;
                                    }
                                } while (cursor.moveToNext());
                                // The recent album is built only when at least one item reached
                                // it. The folders are sorted by count first and the recent album
                                // is inserted at index 0 afterwards, so it stays first whatever
                                // its size. For example, 150 accepted rows give a 100-item recent
                                // album ahead of the folders sorted largest first.
                                if (latelyMedias.size() > 0) {
                                    Collections.sort(albums, new AlbumCountComparator());
                                    albums.add(0, latelyTop);
                                    String latelyTitle;
                                    switch (mediaType) {
                                        case 1:
                                            latelyTitle = context.getString(R.string.lately_image);
                                            break;
                                        case 2:
                                            latelyTitle = context.getString(R.string.lately_video);
                                            break;
                                        default:
                                            latelyTitle = "";
                                    }
                                    // The recent album's cover is its first item, which is the
                                    // newest row.
                                    ImageItem cover = latelyMedias.get(0);
                                    latelyTop.coverUri = cover.getUri();
                                    latelyTop.title = latelyTitle;
                                    latelyTop.selectedCount = mediaType;
                                    // Replaces the album's own photo list with the collected
                                    // recent items; its photoCount already equals their number.
                                    latelyTop.photos = latelyMedias;
                                }
                            }
                            callback.onLoaded(
                                    albums);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public final void onLoaderReset(Loader<Cursor> loader) {}
                };

        // Reuse the loader registered under this id, or create and install a new one. When a
        // loader already exists for this id, its observer is replaced instead of the query being
        // restarted, so the cached result is delivered again to the new callback. Must be called
        // on the main thread.
        loaderManager.initLoader(mediaType, null, loaderCallback);
    }
}
