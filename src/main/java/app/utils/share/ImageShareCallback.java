/*
 * Finishes the image share once shareImageFile's second compression (limit 30) reports back. A
 * result above 29 KB is scaled with BitmapScaler.scaleDown and handed to
 * ZoomImageFileCoroutineKt.zoomImageFile on an IO coroutine, together with the picked path, the
 * constructor's file, the scene and the dialog. A smaller result is sent straight to WeChat: the
 * constructor's file becomes the full image and the new small file the thumbnail. Compression
 * errors close the dialog and show a toast.
 */
package app.utils.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.easy.core.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import compress.CompressCallback;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import bitmaputil.BitmapScaler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.loading.LoadingDialog;
import media.BitmapLoader;
import app.screen.ToastUtil;

public final class ImageShareCallback implements CompressCallback {
    /**
     * Holder for the path the picker compressed; only its element is read, when compression
     * succeeds.
     */
    public final ObjectRef<String> pathHolder;
    /**
     * Used as the full-size image when the new result is small, and passed on to zoomImageFile
     * otherwise.
     */
    public final File file;
    public final int scene;
    public final LoadingDialog loadingDialog;

    public ImageShareCallback(ObjectRef<String> pathHolder, File file, int scene, LoadingDialog loadingDialog) {
        this.pathHolder = pathHolder;
        this.file = file;
        this.scene = scene;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // 29 * 1024 = 29696 bytes; a result of exactly that size still takes the direct-send
        // branch.
        if(file.length()>29*1024){
            String picPath=pathHolder.element;
            File fileThumb=this.file;
            int scene=this.scene;
            LoadingDialog loadingDialog=this.loadingDialog;

            String filePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
            Bitmap thumb_unScale = BitmapLoader.loadBitmapUpright(filePath);
            ObjectRef thumbRef = new ObjectRef();
            // Integer division truncates before doubling: a 1000 x 601 bitmap gives min(666, 400)
            // = 400 as the scaleDown argument.
            Bitmap thumb = BitmapScaler.scaleDown(thumb_unScale, Math.min(thumb_unScale.getWidth()/3*2, thumb_unScale.getHeight()/3*2));
            thumbRef.element = thumb;

            // The dialog is passed to the coroutine and not dismissed in this branch.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ZoomImageFileCoroutineKt.zoomImageFile((Bitmap) thumbRef.element, picPath, fileThumb, scene, loadingDialog, continuation));
        }else{
            File fileZoom=file;
            File file2=this.file;
            LoadingDialog loadingDialog=this.loadingDialog;
            int scene=this.scene;

            String bitmapPath = file2.getPath();
            Intrinsics.checkNotNullExpressionValue(bitmapPath, "getPath(...)");
            // The full image comes from the constructor's file, while the thumbnail below is
            // decoded from the just-compressed file.
            Bitmap bitmap = BitmapLoader.loadBitmapUpright(bitmapPath);

            WXImageObject imageObject = new WXImageObject(bitmap);

            // Creates the shared AppConfig on first use with double-checked locking, so concurrent
            // callers end up with one instance.
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig appConfig = AppConfig.instance;
            Intrinsics.checkNotNull(appConfig);
            Context applicationContext = appConfig.getApplication().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            IWXAPI api = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            String filePath = fileZoom.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
            Bitmap thumb = BitmapLoader.loadBitmapUpright(filePath);
            Bitmap bitmap2 = thumb;

            // thumbData is the thumbnail re-encoded by toCompressedBytes, which tries to bring it
            // to 32 KB or less.
            byte[] bitmapBytes = ShareHelper.toCompressedBytes(bitmap2);
            msg.thumbData = bitmapBytes;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = ShareHelper.createTransactionId("img");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
            // The dialog closes as soon as sendReq returns, without waiting for any reply from
            // WeChat.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        loadingDialog.dismiss();
        ToastUtil.show("图片压缩失败");
    }
}
