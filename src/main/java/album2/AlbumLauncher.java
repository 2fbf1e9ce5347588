/*
 * Holds the picker options and opens the album picker screens. Each open method resets the shared
 * AlbumModel (listener, folders and images) and registers the given callback on it. It then makes
 * sure AppConfig.instance exists and starts the folder or directory activity from the current top
 * activity.
 */
package album2;

import android.content.Context;
import android.content.Intent;

import com.easy.core.AppConfig;
import com.easy.core.album.activity.AlbumDirectoryActivity;
import com.easy.core.album.activity.AlbumFolderActivity;

public final class AlbumLauncher {
    public int mode = 1;
    public int maxCount = 9;
    /**
     * AlbumLoader reads this title through AlbumConfig.albumLauncher and groups every file whose
     * path starts with it under that title.
     */
    public String title = "最近照片";
    public boolean cameraEnabled = true;
    public boolean gifEnabled = false;
    public boolean cropEnabled = false;

    public static void openFolders(AlbumFoldersCallback callback) {
        AlbumModel model = AlbumModel.instance;
        model.listener = null;
        model.folders.clear();
        model.images.clear();
        model.listener = callback;
        // Double-checked creation under the class lock, so concurrent callers create only one
        // AppConfig.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Context context = appConfig
                .getTopActivity();
        // With no top activity nothing is started, but the callback stays registered on
        // AlbumModel.
        if (context != null) {
            context.startActivity(new Intent(context, AlbumFolderActivity.class));
        }
    }
    public static void openDirectories(AlbumFoldersCallback callback) {
        AlbumModel model = AlbumModel.instance;
        model.listener = null;
        model.folders.clear();
        model.images.clear();
        model.listener = callback;
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Context context = appConfig.getTopActivity();
        if (context != null) {
            context.startActivity(new Intent(context, AlbumDirectoryActivity.class));
        }
    }
}
