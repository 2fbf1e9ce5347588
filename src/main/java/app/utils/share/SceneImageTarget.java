/*
 * Glide target for the image share. When the picture arrives it is saved to cache on an IO
 * coroutine, and the path goes to a CompressAndShareLoader for the scene. A failed load shows a
 * toast and closes the dialog.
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

/**
 * 根据glide读取图片
 * @param scene 0：微信好友、1：微信朋友圈
 */
public final class SceneImageTarget extends CustomTarget<Bitmap> {
    public final LoadingDialog $loadingDialog;
    /**
     * Passed unchanged down the chain until it becomes SendMessageToWX.Req.scene.
     */
    public final int $scene;

    public SceneImageTarget(LoadingDialog loadingDialog, int i) {
        super();
        this.$loadingDialog = loadingDialog;
        this.$scene = i;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        ToastUtil.show("获取图片失败");
        this.$loadingDialog.dismiss();
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) obj;
        CompressAndShareLoader callback=new CompressAndShareLoader(this.$loadingDialog,this.$scene);


        // A fresh IO scope is created per load and never cancelled by this class; the dialog is
        // passed along rather than dismissed here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SavePicToCacheCoroutineKt.savePic2Cache(resource, callback, continuation));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
