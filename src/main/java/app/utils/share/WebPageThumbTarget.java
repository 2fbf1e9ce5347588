/*
 * Glide target that starts the web page mini program share. On load, the bitmap is saved to cache
 * on an IO coroutine and the saved path goes to a WebPageShareLoader. A failed load shows a toast
 * and closes the dialog, and clearing does nothing.
 */
package app.utils.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ui.loading.LoadingDialog;
import app.screen.ToastUtil;

public final class WebPageThumbTarget extends CustomTarget<Bitmap> {
    public final LoadingDialog $loadingDialog;
    public final String $url;

    public WebPageThumbTarget(LoadingDialog loadingDialog, String str) {
        super();
        this.$loadingDialog = loadingDialog;
        this.$url = str;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ToastUtil.show("获取图片失败");
        this.$loadingDialog.dismiss();
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) obj;
        // Built outside the coroutine lambda, which captures only this loader and the loaded
        // bitmap.
        WebPageShareLoader callback=new WebPageShareLoader(this.$loadingDialog,this.$url);


        // Each load opens its own IO scope, and nothing in this class cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SavePicToCacheCoroutineKt.savePic2Cache(resource, callback, continuation));

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
