/*
 * Handles the permission result for the folder screen. A grant starts an album load with the
 * global launcher's mode and crop flag and sends the albums to AlbumFolderLoadCallback. A denial
 * finishes all activities in the shared ActivityStack.
 */
package app.album2;

import com.easy.core.album.activity.AlbumFolderActivity;

import album2.AlbumLauncher;
import album2.AlbumLoader;
import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import config.AlbumConfig;

public final class AlbumFolderPermission implements PermissionCallback {

    public final AlbumFolderActivity activity;

    public AlbumFolderPermission(AlbumFolderActivity albumFolderActivity) {
        this.activity = albumFolderActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            AlbumFolderActivity albumFolderActivity = this.activity;
            int i = AlbumFolderActivity.defaultCode;
            AlbumLauncher albumLauncher = AlbumConfig.albumLauncher;
            new AlbumLoader(albumFolderActivity, albumLauncher.mode, albumLauncher.cropEnabled).loadAlbums(new AlbumFolderLoadCallback(albumFolderActivity));
            return;
        }
        // When no stack instance is available, a denial leaves every activity open.
        ActivityStack stack = ActivityStack.provider.getInstance();
        if (stack == null) {
            return;
        }
        stack.finishAll(false);
    }
}
