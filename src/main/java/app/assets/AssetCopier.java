/*
 * Copies a single file or a whole directory tree from the app's bundled assets to a filesystem
 * path, using the context held in SdkContext. A path whose asset listing is empty is treated as a
 * file and streamed to the destination. Otherwise the destination directory is created and each
 * child is copied by a recursive call.
 */
package app.assets;

import asset.AssetHandler;

import location.SdkContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;

import android.text.TextUtils;

/**
 * Implements AssetHandler by copying files bundled in the app's assets to the file system, using
 * the context held by SdkContext.
 */
public final class AssetCopier implements AssetHandler {

    public static String defaultValue = "unknow";


    /**
     * 将 assets 中的文件或目录递归复制到目标路径。
     */
    public final boolean copyAssets(String assetPath, String destPath) {
        InputStream input;
        OutputStream fileOutputStream;
        try {
            // An empty source or destination path returns false before any asset is touched.
            if (TextUtils.isEmpty(assetPath) || TextUtils.isEmpty(destPath)) {
                return false;
            }
            String[] list = SdkContext.appContext.getAssets().list(assetPath);
            String separator = File.separator;
            // An empty listing marks a file: copyAssets("fonts/a.ttf", dest) opens that asset
            // directly. An asset that opens but reports no available bytes returns false.
            if (list == null || list.length <= 0) {
                input = SdkContext.appContext.getAssets().open(assetPath);
                if (input == null || input.available() <= 0) {
                    return false;
                }
                File file = new File(destPath);
                // Any existing file at destPath is deleted first, so the copy starts from an empty
                // file.
                if (file.exists()) {
                    file.delete();
                }
                fileOutputStream = new FileOutputStream(file);
            } else {
                File file2 = new File(destPath);
                if (!file2.exists() && !file2.mkdirs()) {
                    return false;
                }
                for (String name : list) {
                    // Child paths are joined with the platform separator, so the listing ["a.ttf"]
                    // under "fonts" copies fonts/a.ttf to destPath/a.ttf. The directory case
                    // returns true once every child has been tried.
                    copyAssets(assetPath + separator + name, destPath + separator + name);
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            // Copies in 1024-byte chunks until read returns -1; any error during the copy returns
            // false.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read < 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        } catch (Throwable ignored) {
            // 复制过程中失败时返回 false
            return false;
        }
        return true;
    }

    public AssetCopier() {
        new ConcurrentHashMap<>();
    }


}
