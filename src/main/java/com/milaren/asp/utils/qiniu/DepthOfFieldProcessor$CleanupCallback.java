/*
 * Cleanup step that processAndUpload passes to uploadBitmap. It recycles the bitmap held in the
 * shared ObjectRef and dismisses the processor's loading dialog. It reads the ref when it runs, so
 * it gets whatever processAndUpload last stored there. The dismissal also makes BitmapLoadListener
 * discard any later results.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import app.ui.loading.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DepthOfFieldProcessor$CleanupCallback extends Lambda implements Function0 {
    public final Ref.ObjectRef<Bitmap> bitmap;
    public final DepthOfFieldProcessor this$0;

    @Override
    public final Object invoke() {
        // After recycling, the pixels are freed, so nothing may draw this bitmap again.
        bitmap.element.recycle();
        LoadingDialog loadingDialog = this.this$0.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public DepthOfFieldProcessor$CleanupCallback(Ref.ObjectRef<Bitmap> ref$ObjectRef, DepthOfFieldProcessor depthOfFieldProcessor) {
        super(0);
        this.bitmap = ref$ObjectRef;
        this.this$0 = depthOfFieldProcessor;
    }
}
