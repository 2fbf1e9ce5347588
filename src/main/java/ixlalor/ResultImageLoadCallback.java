/*
 * Receives the outcome of loading one result image for IxlaLorResultActivity. Both callbacks act
 * only while the activity is active and its lastLoadedUrl still equals the URL this callback was
 * made for. A loaded bitmap goes through prepareBitmap before being shown in ivResult, and a
 * failure shows a toast.
 */
package ixlalor;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.screen.ToastUtil;

public final class ResultImageLoadCallback implements ImageLoader.LoadCallback {
    public final IxlaLorResultActivity activity;
    /**
     * URL this load was started for. It is compared with lastLoadedUrl when the result arrives,
     * not when the callback is created.
     */
    public final String imageUrl;

    public ResultImageLoadCallback(IxlaLorResultActivity ixlaLorResultActivity, String imageUrl) {
        this.activity = ixlaLorResultActivity;
        this.imageUrl = imageUrl;
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onBitmapLoaded(Bitmap bitmap) {
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        // Ignore results for an image that is no longer the current one
        if (IxlaLorResultActivity.isActive(ixlaLorResultActivity) && Intrinsics.areEqual(ixlaLorResultActivity.lastLoadedUrl, this.imageUrl)) {
            // The bitmap is not shown as delivered: prepareBitmap runs on it first, and its result
            // becomes the image source.
            ixlaLorResultActivity.getBinding().ivResult
                    .setImage(ImageSource.bitmap(IxlaLorResultActivity.prepareBitmap(ixlaLorResultActivity, bitmap)));
        }
    }

    @Override // app.image.ImageLoader.LoadCallback
    public final void onLoadFailed() {
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        // The same guard as on success, so a failure for an earlier URL raises no toast.
        if (IxlaLorResultActivity.isActive(ixlaLorResultActivity) && Intrinsics.areEqual(ixlaLorResultActivity.lastLoadedUrl, this.imageUrl)) {
            ToastUtil.show("图片加载失败");
        }
    }
}
