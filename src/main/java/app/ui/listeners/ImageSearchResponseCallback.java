/*
 * Receives the result of uploading the processed image file. On success it takes the uploaded
 * file's URL and id, starts an AigcTaskPoller that reports to a ProductSearchCallback, and deletes
 * the local file held in the shared reference. Errors are only printed to standard output.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.ai.task.AigcTaskPoller;
import app.media.FileUtils;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.ui.index.Preview3Activity;

import java.io.File;

import kotlin.jvm.internal.Ref;

public final class ImageSearchResponseCallback extends NetCallback<FileUploadResult> {
    public final Preview3Activity activity;
    public final String sourceUrl;
    public final Bitmap bitmap;
    public final String imagePath;
    public final Ref.ObjectRef<File> fileRef;

    public ImageSearchResponseCallback(Preview3Activity activity, String sourceUrl, Bitmap bitmap, String imagePath, Ref.ObjectRef<File> fileRef) {
        this.activity = activity;
        this.sourceUrl = sourceUrl;
        this.bitmap = bitmap;
        this.imagePath = imagePath;
        this.fileRef = fileRef;
    }

    @Override
    public final void onSuccess(FileUploadResult response) {
        FileUploadResult response2 = (FileUploadResult) response;
        String id = null;
        String url = null;
        if (response2 != null) {
            // If several files come back, each iteration overwrites url and id, so only the last
            // entry's values are used.
            for (FileUploadResult.UploadFile uploadFile : response2.getDates()) {
                url = uploadFile.getUrl();
                id = uploadFile.getId();
            }
        }
        // Polling starts only when both values are present. A null or empty result skips polling,
        // but the file below is still deleted.
        if (url != null && id != null) {
            Preview3Activity activity = this.activity;
            // The stored imagePath becomes the callback's imageUrl, and sourceUrl becomes its
            // imagePath.
            new AigcTaskPoller().start(url, id, activity, new ProductSearchCallback(activity, imagePath, bitmap, sourceUrl));
        }
        // The poller receives the remote URL rather than the file, so the local copy is no longer
        // needed here.
        FileUtils.deleteRecursively(fileRef.element);
    }

    @Override
    public final void onError(String code, String errors, NetResponseBody origin) {
        String str = errors;
        System.out.println(str);
    }
}
