/*
 * Receives the outcome of AigcTaskPoller for the preview screen's image search. On timeout it
 * closes the loading GIF dialog and shows a failure toast. On a result it packs the image URL, the
 * result payload, the bitmap's width and height and the image path into a Bundle, opens
 * ProductSearchActivity with it and then closes the loading dialog.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity;
import com.milaren.asp.ui.index.PreviewActivity;
import app.screen.ToastUtil;
import app.dialog.LoadingGifDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import app.ai.task.AigcTaskPoller;

public final class ProductSearchCallback3 implements AigcTaskPoller.TaskStatusListener {
    public final PreviewActivity activity;
    public final String imageUrl;
    public final Bitmap bitmap;
    public final String imagePath;

    public ProductSearchCallback3(PreviewActivity previewActivity, String imageUrl, Bitmap bitmap, String imagePath) {
        this.activity = previewActivity;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.imagePath = imagePath;
    }

    @Override
    public final void onTimeout() {
        // The loading dialog field may be null, so each path checks it before dismissing.
        LoadingGifDialog loadingGifDialog = this.activity.loadingGifDialog;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        ToastUtil.show("识别失败");
    }

    @Override
    public final void onResult(SearchImgData searchImgData) {
        Intrinsics.checkNotNullParameter(searchImgData, "imgData");
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", this.imageUrl);
        bundle.putString("imageData", searchImgData.getPayload());
        Bitmap bitmap = this.bitmap;
        // The bitmap's width is stored under the key "img_weight"; the receiving screen has to
        // read that exact key.
        bundle.putInt("img_weight", bitmap.getWidth());
        bundle.putInt("img_height", bitmap.getHeight());
        bundle.putString("img_path", this.imagePath);
        Unit unit = Unit.INSTANCE;
        PreviewActivity previewActivity = this.activity;
        ActivityNavigator.startActivity(previewActivity, ProductSearchActivity.class, bundle);
        LoadingGifDialog loadingGifDialog = previewActivity.loadingGifDialog;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
    }
}
