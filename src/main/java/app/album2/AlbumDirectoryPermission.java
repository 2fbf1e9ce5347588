/*
 * Handles the result of a permission request for the album directory screen. A grant starts
 * loading albums with the mode and crop flag of the global AlbumConfig launcher and passes the
 * albums to an AlbumDirectoryLoadCallback. A denial finishes every activity in the shared
 * ActivityStack.
 */
package app.album2;

import com.easy.core.album.activity.AlbumDirectoryActivity;

import album2.AlbumLauncher;
import album2.AlbumLoader;
import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import config.AlbumConfig;

public final class AlbumDirectoryPermission implements PermissionCallback {

    public final AlbumDirectoryActivity activity;

    public AlbumDirectoryPermission(AlbumDirectoryActivity albumDirectoryActivity) {
        this.activity = albumDirectoryActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            AlbumDirectoryActivity albumDirectoryActivity = this.activity;
            int i = AlbumDirectoryActivity.defaultCode;
            AlbumLauncher albumLauncher = AlbumConfig.albumLauncher;
            // The same activity instance is given both to the loader and to the callback that
            // receives the albums.
            new AlbumLoader(albumDirectoryActivity, albumLauncher.mode, albumLauncher.cropEnabled).loadAlbums(new AlbumDirectoryLoadCallback(albumDirectoryActivity));
            return;
        }
        // getInstance may return null; a denial then closes nothing.
        ActivityStack stack = ActivityStack.provider.getInstance();
        if (stack == null) {
            return;
        }
        stack.finishAll(false);
    }
}
