/*
 * Task status listener for an image search started from Preview5Activity. On a result it puts the
 * image URL text, the result payload, the bitmap's width and height and the image path into a
 * Bundle, opens ProductSearchActivity with it, and closes the GIF loading dialog. On timeout it
 * only closes the dialog and shows a failure toast.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.ai.task.AigcTaskPoller;
import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity;
import com.milaren.asp.ui.index.Preview5Activity;
import app.dialog.LoadingGifDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import app.screen.ToastUtil;

public final class ProductSearchCallback2 implements AigcTaskPoller.TaskStatusListener {
    public final Preview5Activity activity;
    public final String text;
    public final Bitmap bitmap;
    public final String imagePath;

    public ProductSearchCallback2(Preview5Activity activity, String text, Bitmap bitmap, String imagePath) {
        this.activity = activity;
        this.text = text;
        this.bitmap = bitmap;
        this.imagePath = imagePath;
    }

    @Override
    public final void onResult(SearchImgData imgData) {
        Intrinsics.checkNotNullParameter(imgData, "imgData");

        Bundle bundle = new Bundle();
        String imageUrl = this.text;

        bundle.putString("imageUrl", imageUrl);
        bundle.putString("imageData", imgData.getPayload());
        {
            Bitmap bitmap = this.bitmap;
            // The width is stored under the key img_weight. ProductSearchActivity must read these
            // exact key names.
            bundle.putInt("img_weight", bitmap.getWidth());
            bundle.putInt("img_height", bitmap.getHeight());
            bundle.putString("img_path", this.imagePath);
        }
        Unit unit = Unit.INSTANCE;
        Preview5Activity this$0 = this.activity;
        // The new screen is started before the dialog is dismissed.
        ActivityNavigator.startActivity(this$0, ProductSearchActivity.class, bundle);
        LoadingGifDialog loadingGifDialog = this$0.getGifDialog();
        // getGifDialog may return null, so both callbacks check before dismissing.
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        return;
    }

    @Override
    public final void onTimeout() {
        LoadingGifDialog loadingGifDialog = this.activity.getGifDialog();
        if (loadingGifDialog != null) {
            loadingGifDialog.dismiss();
        }
        ToastUtil.show("识别失败");
    }
}
