/*
 * Encodes the task's OpenCV Mat as JPEG and uploads it to the beauty folder with the cached token,
 * handing the result to a QiniuUploadResultHandler built from the token, task and quality. When no
 * token is cached or no UploadManager is available, nothing is uploaded and it just returns Unit.
 */
package app.ai.task;

import app.listeners2.PathJoiner;
import app.token.TokenStore;

import com.milaren.asp.App;
import com.milaren.asp.utils.qiniu.PhotoBeautyTask;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.QiniuConfig;

public final class UploadCompressedImageAction extends Lambda implements Function0 {
    public final PhotoBeautyTask state;
    public final int quality;

    public UploadCompressedImageAction(PhotoBeautyTask task, int quality) {
        super(0);
        this.state = task;
        this.quality = quality;
    }

    @Override
    public final Object invoke() {
        QiniuConfig token = TokenStore.cachedToken;
        if (token != null) {
            String string = UUID.randomUUID().toString();
            // A new upload id (gid) is generated on every run, with hyphens removed. The key becomes the
            // beauty folder, "/", the id and ".jpg".
            this.state.gid = kotlin.text.StringsKt.replace(string, "-", "", false);
            new QiniuUploader();
            String key = PathJoiner.appendStrings(new StringBuilder().append(QiniuUploader.getFolder(QiniuUploader.ProcessType.beauty)).append('/'), this.state.gid, ".jpg");
            org.opencv.core.MatOfByte jpeg = new org.opencv.core.MatOfByte();
            // The JPEG quality is fixed at 95 here. The quality field plays no part in encoding
            // and is only passed to the result handler.
            org.opencv.imgcodecs.Imgcodecs.imencode(".jpg", this.state.mat, jpeg, new org.opencv.core.MatOfInt(org.opencv.imgcodecs.Imgcodecs.IMWRITE_JPEG_QUALITY, 95));
            byte[] bytes = jpeg.toArray();
            com.qiniu.android.storage.UploadManager uploadManager = App.Companion.getUploadManager();
            if (uploadManager != null) {
                uploadManager.put(bytes, key, token.getUploadToken(), new QiniuUploadResultHandler(token, this.state, this.quality), null);
            }
        }
        return Unit.INSTANCE;
    }
}
