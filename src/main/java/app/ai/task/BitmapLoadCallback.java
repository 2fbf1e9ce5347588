/*
 * Receives the result of a bitmap load in the background-removal flow of RemoveBgUtilsNewV2. A
 * failed load hands off to owner.onRemoveBgFailed. A loaded bitmap is dropped if the owner's
 * status call was cancelled. Otherwise it is converted to an OpenCV Mat and passed with the path
 * to the owner's resultCallback. The Mat and path are then cached under businessType, and the
 * loading dialog is closed.
 */
package app.ai.task;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2;
import app.dialog.LoadingTipDialog;
import imageconvert.ImageConverter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger2;
import org.opencv.core.Mat;
import retrofit2.Call;

public final class BitmapLoadCallback implements ImageLoader.LoadCallback {
    public final RemoveBgUtilsNewV2 owner;
    public final ObjectRef<String> pathRef;

    public BitmapLoadCallback(RemoveBgUtilsNewV2 owner, ObjectRef<String> pathRef) {
        this.owner = owner;
        this.pathRef = pathRef;
    }

    @Override
    public final void onLoadFailed() {
        owner.onRemoveBgFailed();
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Call<EncodeResponseBody> statusCall = owner.statusCall;
        if (statusCall != null && statusCall.isCanceled()) {
            Logger2.log(CancelledLogSupplier.INSTANCE);
            return;
        }
        Mat mat = ImageConverter.bitmapToMat(2, bitmap);
        Function2 callback = owner.resultCallback;
        if (callback != null) {
            // pathRef is shared with the code that started the load, so its element is read at
            // callback time. A null path becomes an empty string both here and in urlCache.
            String path = pathRef.element;
            if (path == null) {
                path = "";
            }
            callback.invoke(mat, path);
        }

        // Both caches are written whether or not a resultCallback is set, under the same
        // businessType key, so the Mat and its path stay paired.
        owner.matCache.put(owner.businessType, mat);
        owner.urlCache.put(owner.businessType, pathRef.element != null ? pathRef.element : "");
        if (owner.showLoading) {
            LoadingTipDialog dialog = owner.getMLoadingView();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A fixed log line passed to Logger2.log when a bitmap arrives after the status call was
     * cancelled.
     */
    public static final class CancelledLogSupplier extends Lambda<Object> implements Function0<Object> {
        public static final CancelledLogSupplier INSTANCE = new CancelledLogSupplier();

        @Override
        public final Object invoke() {
            return "getBitmapCallback - cancel";
        }

        public CancelledLogSupplier() {
            super(0);
        }
    }
}
