/*
 * Counterpart of the preview upload handler for Preview5Activity: once the processed image is
 * uploaded it starts an AigcTaskPoller on the returned URL and id, reporting to
 * ProductSearchCallback2, and on both success and error deletes the temporary file held in
 * fileRef.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.ui.index.Preview5Activity;
import storage.DataColumnHelper;
import kotlin.jvm.internal.Ref;
import app.ai.task.AigcTaskPoller;
import app.dialog.LoadingGifDialog;

import java.io.File;
import java.util.List;

public final class SaveImageUploadCallback extends NetCallback<FileUploadResult> {
    public final Preview5Activity activity;
    public final Bitmap bitmap;
    public final Ref.ObjectRef<File> fileRef;
    public final String imagePath;
    public final String name;

    public SaveImageUploadCallback(Preview5Activity preview5Activity, String imagePath, Bitmap bitmap, String name, Ref.ObjectRef<File> fileRef) {
        this.activity = preview5Activity;
        this.imagePath = imagePath;
        this.bitmap = bitmap;
        this.name = name;
        this.fileRef = fileRef;
    }

    @Override
    public final void onSuccess(FileUploadResult fileUploadResult) {
        String url = null;
        String id = null;
        if (fileUploadResult != null) {
            List<FileUploadResult.UploadFile> dates = fileUploadResult.getDates();
            String lastUrl = null;
            // Each entry overwrites url and id, so with several files only the last one is used;
            // an empty list or a null result leaves them null and skips polling.
            for (FileUploadResult.UploadFile uploadFile : dates) {
                lastUrl = uploadFile.getUrl();
                id = uploadFile.getId();
            }
            url = lastUrl;
        }
        if (url != null && id != null) {
            AigcTaskPoller aigcTaskPoller = new AigcTaskPoller();
            Preview5Activity preview5Activity = this.activity;
            aigcTaskPoller.start(url, id, preview5Activity, new ProductSearchCallback2(preview5Activity, this.name, this.bitmap, this.imagePath));
        }
        // Deletion happens after the poller is started; the poller is given the uploaded URL, not
        // the local file.
        DataColumnHelper.deleteFile(this.fileRef.element);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        // Upload errors are printed, close the loading dialog, are shown to the user and release
        // the temporary file.
        System.out.println(message);
        DataColumnHelper.deleteFile(this.fileRef.element);
        // The dialog is fetched through getGifDialog and may be null, hence the check.
        LoadingGifDialog loadingGifDialog = this.activity.getGifDialog();
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
