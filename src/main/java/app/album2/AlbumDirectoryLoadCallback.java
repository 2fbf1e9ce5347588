package app.album2;

import android.view.View;

import com.easy.core.album.activity.AlbumDirectoryActivity;

import java.util.ArrayList;

import album2.AlbumLoader;
import album3.MediaAlbum;

/**
 * Puts the loaded folders into the directory screen's list and stops its loading spinner.
 */
public final class AlbumDirectoryLoadCallback implements AlbumLoader.LoadCallback {

    public final AlbumDirectoryActivity activity;

    public AlbumDirectoryLoadCallback(AlbumDirectoryActivity albumDirectoryActivity) {
        this.activity = albumDirectoryActivity;
    }

    @Override
    public final void onLoaded(ArrayList<MediaAlbum> set) {
        AlbumDirectoryActivity albumDirectoryActivity = this.activity;
        // The screen may have been destroyed (mediaList cleared) before the load finished.
        if (albumDirectoryActivity.mediaList == null) {
            return;
        }
        albumDirectoryActivity.mediaList.clear();
        albumDirectoryActivity.mediaList.addAll(set);
        if (albumDirectoryActivity.adapter != null) {
            albumDirectoryActivity.adapter.submitList(new ArrayList<Object>(set));
        }
        if (albumDirectoryActivity.progressBar != null) {
            albumDirectoryActivity.progressBar.clearAnimation();
            albumDirectoryActivity.progressBar.setVisibility(View.GONE);
        }
    }
}
