/*
 * Confirm button of a video download dialog: closes the dialog, shows a loading dialog with a
 * download message, deletes any file at path, then downloads url into the cache directory as
 * fileName with a callback that also receives path.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.milaren.asp.ui.index.Preview3Activity;

import java.io.File;

import app.download2.DownloaderHolder;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class VideoDownloadClickListener implements DialogInterface.OnClickListener {

    public final Preview3Activity activity;
    public final String path;
    /**
     * url and fileName are read through their holders only on click, so the values they hold at
     * click time are the ones used.
     */
    public final ObjectRef url;
    public final ObjectRef fileName;

    public VideoDownloadClickListener(Preview3Activity activity, String path, ObjectRef url, ObjectRef fileName) {
        this.activity = activity;
        this.path = path;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Preview3Activity previewActivity = activity;
        String path = this.path;
        ObjectRef url = this.url;
        ObjectRef fileName = this.fileName;
        if (dialogInterface != null) dialogInterface.dismiss();
        previewActivity.getLoadingDialog().show();
        previewActivity.getLoadingDialog().setMessage("视频下载中");
        // The result of delete is ignored, so a missing file is not an error.
        new File(path).delete();
        DownloaderHolder.getInstance().startDownload((String) url.element, (String) fileName.element,
                previewActivity.getCacheDir().getPath() + "/", new Preview3Activity.VideoDownloadCallback(previewActivity, path));
    }
}
