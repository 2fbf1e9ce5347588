package app.listeners2;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Hears the end of a GPUImageView save into the pictures folder and tells the user where the
 * picture went.
 */
public final class PictureSaveListener implements GPUImageView.OnPictureSavedListener {
    public final int kind;
    public final Context context;
    public final String folderName;
    public final String fileName;

    public PictureSaveListener(int kind, Context context, String folderName, String fileName) {
        this.kind = kind;
        this.context = context;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        Toast.makeText(context, folderName + "/" + fileName + " saved", Toast.LENGTH_SHORT).show();
    }
}
