/*
 * Handles the server's answer to the upload of a cropped webp. On success it takes the URL and id
 * of the uploaded file and starts a new AigcTaskPoller on the activity, with IdentifyCallback
 * receiving the task's result. On error it prints the message, closes the loading dialog and shows
 * the server message as a toast.
 */
package ui.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.ui.SearchByImage.SearchImgIngActivity;

import storage.DataColumnHelper;

import app.dialog.LoadingGifDialog;

import java.io.File;

import kotlin.jvm.internal.Ref.ObjectRef;

import logging.Logger2;

import app.ai.task.AigcTaskPoller;

public final class IdentifyResponseCallback extends NetCallback<FileUploadResult> {

    public final SearchImgIngActivity activity;
    public final ObjectRef<File> outputFile;
    public final Bitmap bitmap;
    public final String imagePath;

    public IdentifyResponseCallback(SearchImgIngActivity searchImgIngActivity, String imagePath, Bitmap bitmap, ObjectRef<File> mkPngFile) {
        this.activity = searchImgIngActivity;
        this.imagePath = imagePath;
        this.bitmap = bitmap;
        this.outputFile = mkPngFile;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody data) {
        System.out.println(message);
        // outputFile.element must be set by the caller, because the file is deleted before any UI
        // feedback.
        DataColumnHelper.deleteFile(this.outputFile.element);
        LoadingGifDialog loadingGifDialog = this.activity.loadingDialog2;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(FileUploadResult data) {
        FileUploadResult result = data;
        String imgUrl = null;
        String taskId = null;
        if (result != null) {
            // If several entries come back, the last one's url and id are used. An empty list
            // leaves both null, so no task starts.
            for (FileUploadResult.UploadFile fileResult : result.getDates()) {
                imgUrl = fileResult.getUrl();
                taskId = fileResult.getId();
            }
        }

        if (imgUrl != null && taskId != null) {
            SearchImgIngActivity activity = this.activity;
            // A screen that was closed or canceled during the upload starts no poller.
            if (!((this.activity.isDestroyed()) || activity.isCanceled)) {
                Logger2.info("startIdentifyImg1   " + activity.aigcTaskPoller);
                // The new poller replaces the activity's field, so the value logged just before is
                // the previous poller, if there was one.
                AigcTaskPoller taskPoller = activity.aigcTaskPoller = new AigcTaskPoller();
                taskPoller.start(imgUrl, taskId, activity, new IdentifyCallback(activity, bitmap, imagePath));
            }
        }

        // The local webp is deleted after any success response, even when no task started. On
        // error it is deleted too.
        DataColumnHelper.deleteFile(this.outputFile.element);
    }
}
