/*
 * Handles the upload of the processed preview image. On success it takes the URL and id from the
 * upload result and starts an AigcTaskPoller whose outcome goes to ProductSearchCallback3. On
 * error it prints and toasts the message and closes the loading dialog. Both paths delete the
 * temporary file held in fileRef.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.ui.index.PreviewActivity;
import storage.DataColumnHelper;
import kotlin.jvm.internal.Ref;
import app.ai.task.AigcTaskPoller;
import app.dialog.LoadingGifDialog;

import java.io.File;
import java.util.List;

public final class ProductSearchUploadCallback extends NetCallback<FileUploadResult> {
    public final PreviewActivity activity;
    public final Bitmap bitmap;
    public final Ref.ObjectRef<File> fileRef;
    public final String imagePath;
    public final String name;

    public ProductSearchUploadCallback(PreviewActivity previewActivity, String imagePath, Bitmap bitmap, String name, Ref.ObjectRef<File> fileRef) {
        this.activity = previewActivity;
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
            // Each entry overwrites both values, so with several files only the last one's URL and
            // id are used; an empty list leaves both null.
            for (FileUploadResult.UploadFile uploadFile : dates) {
                lastUrl = uploadFile.getUrl();
                id = uploadFile.getId();
            }
            url = lastUrl;
        }
        // Polling starts only when both a URL and an id were found; a null result or an empty list
        // skips it.
        if (url != null && id != null) {
            AigcTaskPoller aigcTaskPoller = new AigcTaskPoller();
            PreviewActivity previewActivity = this.activity;
            aigcTaskPoller.start(url, id, previewActivity, new ProductSearchCallback3(previewActivity, this.name, this.bitmap, this.imagePath));
        }
        // The local copy is deleted right after polling starts, because the poller is given the
        // uploaded URL and not the file.
        DataColumnHelper.deleteFile(this.fileRef.element);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        System.out.println(message);
        DataColumnHelper.deleteFile(this.fileRef.element);
        LoadingGifDialog loadingGifDialog = this.activity.loadingGifDialog;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
