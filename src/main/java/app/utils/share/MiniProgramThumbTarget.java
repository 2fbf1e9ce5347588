/*
 * Glide target that starts the mini program share once the thumbnail image has loaded.
 * savePic2Cache saves the bitmap to cache on an IO coroutine and hands the saved path to a
 * MiniProgramShareLoader. A failed load shows a toast and closes the loading dialog, and clearing
 * does nothing.
 */
package app.utils.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.milaren.asp.bean.ShareMessage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ui.loading.LoadingDialog;
import app.screen.ToastUtil;

public final class MiniProgramThumbTarget extends CustomTarget<Bitmap> {
    public final LoadingDialog $loadingDialog;
    public final ShareMessage $miniProgram;

    public MiniProgramThumbTarget(LoadingDialog loadingDialog, ShareMessage miniProgram) {
        super();
        this.$loadingDialog = loadingDialog;
        this.$miniProgram = miniProgram;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ToastUtil.show("获取图片失败");
        this.$loadingDialog.dismiss();
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) obj;
        // The loader is built before the coroutine starts, so the lambda only captures it and the
        // loaded bitmap.
        MiniProgramShareLoader callback=new MiniProgramShareLoader(this.$loadingDialog,this.$miniProgram);
        // Each load runs in a new standalone IO scope, and nothing in this class cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SavePicToCacheCoroutineKt.savePic2Cache(resource, callback, continuation));

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
