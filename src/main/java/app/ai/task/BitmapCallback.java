/*
 * Receives the loaded background-removed image for a RemoveBgManagerV2 and passes it on. Unless
 * the owner's status call was cancelled, the bitmap is converted to an OpenCV Mat, handed to the
 * owner's result callback and cached under the owner's business type, and then the loading dialog
 * is closed. A failed load goes to the owner's failure handler instead.
 */
package app.ai.task;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import logging.Logger2;
import app.ui.loading.LoadingDialog;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.utils.qiniu.RemoveBgManagerV2;

import imageconvert.ImageConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;
import org.opencv.core.Mat;

import retrofit2.Call;

public final class BitmapCallback implements ImageLoader.LoadCallback {
    public final RemoveBgManagerV2 task;

    public BitmapCallback(RemoveBgManagerV2 removeBgManagerV2) {
        this.task = removeBgManagerV2;
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onBitmapLoaded(@Nullable Bitmap bitmap) {
        Call<EncodeResponseBody> apiCall = this.task.statusCall;
        // A cancelled status call means the flow was abandoned, so nothing is delivered, cached or
        // dismissed.
        if (apiCall != null && apiCall.isCanceled()) {
            Logger2.log(BitmapCancelLog.INSTANCE);
            return;
        }
        // The Mat is built before the callback check, so it is still cached when no result
        // callback is set.
        Mat mat = ImageConverter.bitmapToMat(2, bitmap);
        Function1<? super Mat, Unit> function1 = this.task.resultCallback;
        if (function1 != null) {
            function1.invoke(mat);
        }
        this.task.matCache.put(this.task.businessType, mat);
        // The dialog is closed only when the owner asked for a loading dialog and one exists.
        if (this.task.showLoading) {
            app.dialog.LoadingTipDialog loadingDialog = this.task.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onLoadFailed() {
        this.task.onRemoveBgFailed();
    }
}
