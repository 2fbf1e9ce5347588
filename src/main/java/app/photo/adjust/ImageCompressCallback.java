/*
 * Compression callback for a watermark image. A compressed file is uploaded through ApiRequests
 * with a WatermarkUploadCallback, which carries the flow on. A null file or an error shows a
 * failure toast instead.
 */
package app.photo.adjust;

import app.ui.loading.LoadingDialog;
import app.screen.ToastUtil;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import compress.CompressCallback;

import java.io.File;

/**
 * Callback of the watermark image compression.
 *
 * <p>On success, uploads the compressed file with a {@link WatermarkUploadCallback}.
 */
public final class ImageCompressCallback implements CompressCallback {
    public final PhotoAdjustActivity activity;

    public ImageCompressCallback(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(File file) {
        // A null file shows the toast but does not dismiss the loading dialog; only onError does
        // that.
        if (file == null) {
            ToastUtil.show("图片压缩失败");
        } else {
            ApiRequests.uploadFile(file.getPath(), new WatermarkUploadCallback(activity));
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog dlg = activity.getLoadingDialog();
        if (dlg != null) {
            dlg.dismiss();
        }
        ToastUtil.show("图片压缩失败");
    }

}
