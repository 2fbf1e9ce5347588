/*
 * Receives the outcome of an AigcTaskPoller identification task. A failed state shows an error
 * toast and logs a debug message. Any other state opens ProductSearchActivity with the payload,
 * the bitmap's size, the activity's image file and imagePath. Both result and timeout close the
 * activity's loading dialog if one exists.
 */
package ui.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity;
import com.milaren.asp.ui.SearchByImage.SearchImgIngActivity;

import app.dialog.LoadingGifDialog;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import navigation.ActivityNavigator;

import app.screen.ToastUtil;

import app.ai.task.AigcTaskPoller;

public final class IdentifyCallback implements AigcTaskPoller.TaskStatusListener {

    public final SearchImgIngActivity activity;
    public final Bitmap bitmap;
    public final String imagePath;
    public IdentifyCallback(SearchImgIngActivity searchImgIngActivity, Bitmap bitmap, String imagePath) {
        this.activity = searchImgIngActivity;
        this.bitmap = bitmap;
        this.imagePath = imagePath;
    }

    @Override
    public final void onResult(SearchImgData imgData) {
        Logger2.info("startIdentifyImg  " + imgData);
        // areEqual tolerates a null state, and a null state goes to the success branch.
        if (Intrinsics.areEqual(imgData.getState(), "failed")) {
            ToastUtil.show("图像处理失败,请重试");
            FailedStateMessage failedStateMessage = FailedStateMessage.INSTANCE;
            Logger2.debug(failedStateMessage);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("imageData", imgData.getPayload());
            // The width is stored under the key img_weight, so the receiving screen must read it
            // under that name.
            bundle.putInt("img_weight", this.bitmap.getWidth());
            bundle.putInt("img_height", this.bitmap.getHeight());
            bundle.putString("imagePosition", this.activity.imageFile);
            bundle.putString("img_path", this.imagePath);
            bundle.putBoolean("search_from_camera", true);
            ActivityNavigator.startActivity(this.activity, ProductSearchActivity.class, bundle);
        }
        // The dialog is closed after either branch, once navigation has already been requested.
        LoadingGifDialog loadingGifDialog = this.activity.loadingDialog2;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
    }

    @Override
    public final void onTimeout() {
        LoadingGifDialog loadingGifDialog = this.activity.loadingDialog2;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        ToastUtil.show("识别失败");
    }
}
