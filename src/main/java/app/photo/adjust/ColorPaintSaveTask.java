/*
 * Runs when brush painting is confirmed. If the brush view holds any drawn lines, it shows an
 * ErasePenUpload loading dialog. It then starts a coroutine on the IO dispatcher that builds a
 * compared bitmap from the brush view and the FilterContext in the shared ObjectRef. With no lines
 * it only shows a toast. OpenBrushTask creates this task behind a login check and shares the same
 * ref with it, so the filter context used is whatever the ref holds when invoke runs.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.view.BrushView;
import com.milaren.asp.utils.qiniu.ErasePenUpload;

import app.beautify2.ErasePenComparedBitmapCoroutineKt;
import app.beautify2.FilterContext;
import app.screen.ToastUtil;

public final class ColorPaintSaveTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PhotoAdjustActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef<FilterContext> brushTarget;

    public ColorPaintSaveTask(PhotoAdjustActivity photoAdjustActivity, kotlin.jvm.internal.Ref.ObjectRef<FilterContext> objectRef) {
        super(0);
        this.activity = photoAdjustActivity;
        this.brushTarget = objectRef;
    }

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // An empty drawList means nothing has been painted yet, which leads to the toast branch.
        boolean hasLines = !((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewBrush.drawList.isEmpty();
        kotlin.jvm.internal.Ref.ObjectRef<FilterContext> objectRef = this.brushTarget;
        if (hasLines) {
            ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).imBg.getRealityBitmap().copy(Bitmap.Config.ARGB_8888, true);
            // The context is read once into a local, and the coroutine lambda captures this value
            // rather than the ref.
            FilterContext filterContext = objectRef.element;
            BrushView brushView = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).viewBrush;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brushView, "viewBrush");
            androidx.fragment.app.FragmentManager fragmentManager = photoAdjustActivity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            // getClass() throws NullPointerException here if the ref is still empty, before any
            // dialog is shown.
            filterContext.getClass();
            ErasePenUpload uploadHelper = new ErasePenUpload();
            // The dialog is shown on the calling thread before launch. The same helper instance is
            // then passed into the coroutine.
            uploadHelper.getLoadingDialog().showDialog(fragmentManager);
            // Build the compared bitmap off the main thread
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ErasePenComparedBitmapCoroutineKt.getComparedBitmap(brushView, filterContext, uploadHelper, continuation));
        } else {
            // Fixed toast text, shown when there are no brush lines to compare.
            ToastUtil.show("请先进行涂抹操作");
        }
        return kotlin.Unit.INSTANCE;
    }
}
