/*
 * Compression callback that shares the compressed image to WeChat using a caller-supplied IWXAPI
 * and scene. The full decoded bitmap becomes the image. A thumbnail shrunk by BitmapScaler and
 * scaleBitmapDown, then re-encoded by toCompressedBytes, becomes thumbData. No loading dialog is
 * involved, and onError only checks its argument for null.
 */
package app.utils.share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

import compress.CompressCallback;
import bitmaputil.BitmapScaler;
import kotlin.jvm.internal.Intrinsics;
import media.BitmapLoader;

/**
 * 图片分享回调
 */
public final class WxImageShareCallback implements CompressCallback {
    public final int scene;
    public final IWXAPI api;

    public WxImageShareCallback(int scene, IWXAPI iWXAPI) {
        this.scene = scene;
        this.api = iWXAPI;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String filePath = file.getPath();
        Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
        Bitmap originalBitmap = BitmapLoader.loadBitmapUpright(filePath);

        WXImageObject imageObject = new WXImageObject(originalBitmap);
        int maxThumbSize = 120;
        // Math.min of two equal values is just 120, the first scale-down target.
        Bitmap scaleThumb = BitmapScaler.scaleDown(originalBitmap, Math.min(maxThumbSize, maxThumbSize));
        Intrinsics.checkNotNull(scaleThumb);
        // Keeps shrinking in steps of 10 from 120 until the bitmap's byte count is at most 30720
        // or the step reaches 20.
        Bitmap safeThumb = ShareHelper.scaleBitmapDown(maxThumbSize, scaleThumb);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = ShareHelper.toCompressedBytes(safeThumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareHelper.createTransactionId("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
