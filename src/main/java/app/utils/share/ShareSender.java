package app.utils.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easy.core.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.screen.ToastUtil;
import bitmaputil.BitmapScaler;

/**
 * Shares a link card (url, title, description, thumbnail) to WeChat; scene is the WeChat scene
 * (SendMessageToWX.Req.WXSceneSession = 0, WXSceneTimeline = 1).
 */
public final class ShareSender {

    /** WeChat rejects thumbData over 32 KB. */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /** Longest edge of the thumbnail, in px. */
    private static final int THUMB_SIZE = 150;

    private ShareSender() {
    }

    /** Shares the link with the given bitmap as its thumbnail (none when null). */
    public static void share(int scene, String url, String title, String description, Bitmap thumb) {
        Context context = AppConfig.Instance.getContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null && !thumb.isRecycled()) {
            msg.thumbData = toThumbData(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Shares the link with the image at thumbPath (file path or URL) as its thumbnail. The image is
     * loaded with Glide from the top activity first; when it can't be loaded, the link goes out
     * without a thumbnail.
     */
    public static void share(final int scene, final String url, final String title, final String description, String thumbPath) {
        Activity activity = AppConfig.Instance.getInstance().getTopActivity();
        if (activity == null || thumbPath == null || thumbPath.length() == 0) {
            share(scene, url, title, description, (Bitmap) null);
            return;
        }
        Glide.with(activity).asBitmap().load(thumbPath).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                share(scene, url, title, description, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                share(scene, url, title, description, (Bitmap) null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** Scales the bitmap to at most THUMB_SIZE px and JPEG-encodes it, lowering the quality until it fits MAX_THUMB_BYTES. */
    private static byte[] toThumbData(Bitmap bitmap) {
        Bitmap scaled = BitmapScaler.scaleDown(bitmap, THUMB_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_THUMB_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return out.toByteArray();
    }
}
