/*
 * Receives the outcome of the image-search task poll. On a result it packs the stored URL, the
 * result payload, the bitmap's size and the stored path into a Bundle, opens ProductSearchActivity
 * with it and dismisses the loading dialog. On timeout it only dismisses the dialog and shows a
 * failure toast.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.ai.task.AigcTaskPoller;
import app.dialog.LoadingGifDialog;
import navigation.ActivityNavigator;
import app.screen.ToastUtil;
import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity;
import com.milaren.asp.ui.index.Preview3Activity;

public final class ProductSearchCallback implements AigcTaskPoller.TaskStatusListener {
    public final Preview3Activity activity;
    public final String imageUrl;
    public final Bitmap bitmap;
    public final String imagePath;

    public ProductSearchCallback(Preview3Activity activity, String imageUrl, Bitmap bitmap, String imagePath) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.imagePath = imagePath;
    }

    @Override
    public final void onResult(SearchImgData imgData) {
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imageUrl);
        arguments.putString("imageData", imgData.getPayload());
        Bitmap b = bitmap;
        // The key img_weight carries the bitmap width in pixels. A 1080 by 1920 bitmap yields
        // img_weight 1080 and img_height 1920.
        arguments.putInt("img_weight", b.getWidth());
        arguments.putInt("img_height", b.getHeight());
        arguments.putString("img_path", imagePath);
        Preview3Activity activity = this.activity;
        ActivityNavigator.startActivity(activity, ProductSearchActivity.class, arguments);
        // The dialog field may be null, in which case dismissal is skipped. The new screen is
        // started first either way.
        LoadingGifDialog loadingGifDialog = activity.loadingDialog;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
    }

    @Override
    public final void onTimeout() {
        LoadingGifDialog loadingGifDialog = activity.loadingDialog;
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        ToastUtil.show("识别失败");
    }
}
