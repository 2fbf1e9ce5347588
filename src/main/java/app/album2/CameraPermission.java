/*
 * Handles the camera permission result for the album directory screen. On a grant it checks that
 * some app can handle an image-capture intent. It then builds a timestamped JPEG path under the
 * app's external Pictures directory, stores that path on the activity and launches the camera with
 * request code 153, so the result comes back to that activity. On a denial it closes all stacked
 * activities, but only when the launcher's gifEnabled flag is set.
 */
package app.album2;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.easy.core.AppConfig;
import com.easy.core.album.activity.AlbumDirectoryActivity;

import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.screen.ToastUtil;
import config.AlbumConfig;
import storage.DataColumnHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermission implements PermissionCallback {

    public final AlbumDirectoryActivity activity;

    public CameraPermission(AlbumDirectoryActivity albumDirectoryActivity) {
        this.activity = albumDirectoryActivity;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            AlbumDirectoryActivity albumDirectoryActivity = this.activity;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // When no camera app resolves the intent, the user gets only a toast and photoPath
            // stays unchanged.
            if (intent.resolveActivity(albumDirectoryActivity.getPackageManager()) == null) {
                ToastUtil.show("没有可用的相机应用");
                return;
            }
            // Creates the AppConfig singleton lazily with double-checked locking before its
            // application context is read.
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            File externalFilesDir = AppConfig.instance.getApplication().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir can return null when external storage is unavailable;
            // checkNotNull then throws.
            Intrinsics.checkNotNull(externalFilesDir);
            String path = externalFilesDir.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is ImageSelector_ followed by the current time formatted as
            // yyyyMMdd_HHmmss; .JPEG is added on the next line.
            String fileName = "ImageSelector_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + "";
            albumDirectoryActivity.photoPath = new File(file, fileName + ".JPEG").getAbsolutePath();
            Uri uri = DataColumnHelper.getUri(albumDirectoryActivity.photoPath);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. The output extra tells the camera app to
            // write the photo to the URI built for photoPath.
            intent.addFlags(1);
            intent.putExtra("output", uri);
            albumDirectoryActivity.startActivityForResult(intent, 153);
            return;
        }
        if (AlbumConfig.albumLauncher.gifEnabled) {
            ActivityStack stack = ActivityStack.provider.getInstance();
            if (stack == null) {
                return;
            }
            stack.finishAll(false);
        }
    }
}
