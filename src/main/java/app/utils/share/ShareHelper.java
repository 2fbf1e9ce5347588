/*
 * Shared WeChat share utilities; the WeChat entry points get their context or top activity from
 * AppConfig and create a fresh IWXAPI. Image shares start at loadThumbnailIntoDialog, which loads
 * the picture with Glide into a SceneImageTarget. After caching, compressImageThen and then
 * shareImageFile compress the image twice before ImageShareCallback sends it. shareWebpage sends a
 * link card directly, and the remaining static methods encode, shrink, capture or save bitmaps and
 * build transaction ids for these requests.
 */
package app.utils.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.easy.core.AppConfig;
import com.milaren.asp.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import compress.CompressCallback;
import compress.ImagePicker;
import bitmaputil.BitmapScaler;
import imaging.ThumbnailBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.ui.loading.LoadingDialog;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import storage.BitmapFileWriter;

public final class ShareHelper {

    /**
     * Returns false and shows a toast when WeChat is not installed, and true otherwise; the IWXAPI
     * is created just for this check.
     */
    public static boolean isWeChatInstalled() {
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
        IWXAPI wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("请安装微信");
            return false;
        } else {
            return true;
        }
    }
    /**
     * 压缩图片
     *
     * @param size          图片大小
     * @param path          图片路径
     * @param loadingDialog 加载等待框
     * @param response      回调
     */
    public static void compressImageThen(final int size, final String path, final LoadingDialog loadingDialog, final Function1 response) {
        Intrinsics.checkNotNullParameter(path, "filePath");
        Intrinsics.checkNotNullParameter(loadingDialog, "loadingView");

        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        // The picker is built on whatever top activity AppConfig reports at call time.
        Activity activity = appConfig.getTopActivity();
        ImagePicker.ImagePickerBuilder picker =
            new ImagePicker.ImagePickerBuilder(activity);
        picker.setPath(path);
        // maxSize receives size as given, while the success check below multiplies it by 1024 to
        // compare it with the file length in bytes.
        picker.maxSize = size;
        picker.enabled = true;
        picker.callBack =
            new CompressCallback() {
                @Override
                public void onStart() {}

                @Override
                public void onSuccess(File file) {
                    Intrinsics.checkNotNullParameter(file, "file");
                    // Both branches invoke response with the file, so the callback runs for every
                    // successful compression, whether or not the file is under size * 1024 bytes
                    // (1048576 bytes for size 1024).
                    if (file.length() < (size * 1024L)) {
                        response.invoke(file);
                    } else {
                        response.invoke(file);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    // response is not called on failure, so the dialog is closed here.
                    loadingDialog.dismiss();
                    ToastUtil.show("图片压缩失败");
                }
            };

        picker.start();
    }

    public static void loadThumbnailIntoDialog(final int scene, final String thumbnail) {
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Activity activity_top = appConfig.getTopActivity();
        Activity context = activity_top;
        // Without a top activity the method returns without showing a dialog or loading anything.
        if (context != null) {
            LoadingDialog loadingDialog = new LoadingDialog(context,"");
            // The dialog is shown before the load starts; SceneImageTarget and the steps after it
            // are left to dismiss it.
            loadingDialog.show();
            RequestBuilder<Bitmap> load = Glide.with(context).asBitmap().load(thumbnail);
            load.into(new SceneImageTarget(loadingDialog, scene));
        }
    }

    public static void shareWebpage(int scene, String url, String title, String desc) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "description");

        IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.Instance.getContext(), "YOUR_WECHAT_APP_ID", false);
        // When WeChat is missing, only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("未安装微信");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            Context context = AppConfig.Instance.getContext();
            // The thumbnail is always the app logo resource, combined with the num_color_white
            // colour by ThumbnailBuilder.createWithColor.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), com.milaren.asp.R.mipmap.ic_login_logo);
            Intrinsics.checkNotNullExpressionValue(thumb, "decodeResource(...)");
            int color = ResourceUtils.getAppColor(R.color.num_color_white);
            Bitmap bitmap = ThumbnailBuilder.createWithColor(color, thumb);
            msg.thumbData = toCompressedBytes(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }
    /**
     * 根据文件路径进行大小压缩分享
     *
     * @param picPath 图片路径
     * @param scene 分享场景
     * @param dialog 加载等待框
     */
    public static void shareImageFile(String picPath, String picUri, File compressFile, int scene, LoadingDialog dialog) {
        ObjectRef<String> localPicPath = new ObjectRef<>();
        // A null or empty picPath falls back to picUri; ImageCompressShare passes "", so picUri is
        // used on that path.
        localPicPath.element = picPath==null || picPath.length() == 0 ? picUri : picPath;
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Activity activity = appConfig.getTopActivity();
        ImagePicker.ImagePickerBuilder picker = new ImagePicker.ImagePickerBuilder(activity);
        picker.setPath(localPicPath.element);
        // Limit 30 for this second pass; ImageShareCallback then treats results above 29 KB as
        // still too large.
        picker.maxSize = 30;
        picker.enabled = true;
        // The holder is shared with the callback, which reads the chosen path when compression
        // succeeds.
        picker.callBack = new ImageShareCallback(localPicPath, compressFile, scene, dialog);
        picker.start();
    }
    /**
     * 生成分享的唯一事务ID（采用规则：前缀 + 当前时间戳）
     *
     * @param prefix 前缀标识
     * @return 事务ID
     */
    public static String createTransactionId(String prefix) {
        // The prefix "img", for example, yields "img" followed by the millisecond clock digits;
        // two calls with the same prefix within one millisecond return equal ids.
        return new StringBuilder(prefix).append(System.currentTimeMillis()).toString();
    }

    /**
     * Encodes as PNG at quality 100 first. While the output exceeds 32 KB, it re-encodes as
     * JPEG at 100, 90, ... down to 20, so there are at most nine JPEG attempts. The last encode
     * always wins.
     */
    public static byte[] toCompressedBytes(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Bitmap image = bitmap;
        int quality = 100;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ByteArrayOutputStream $this$toByteArray$iv = output;
        Bitmap.CompressFormat compressFormat =  Bitmap.CompressFormat.PNG ;
        // Android ignores the quality value for PNG, so the first attempt is lossless, and a
        // result of 32 KB or less is returned as PNG.
        image.compress(compressFormat, quality, $this$toByteArray$iv);
        // A result that is still over 32 KB after the quality 20 attempt is returned anyway.
        while ($this$toByteArray$iv.toByteArray().length > 32 * 1024 && quality != 10) {
            // reset() reuses the same buffer, so each pass replaces the previous encoding instead
            // of appending to it.
            $this$toByteArray$iv.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, $this$toByteArray$iv);
            quality -= 10;
        }
        return $this$toByteArray$iv.toByteArray();
    }

    public static Bitmap scaleBitmapDown(int scale, Bitmap bitmap) {
        // Recursion stops once the bitmap's in-memory byte count, not its encoded size, is at most
        // 30720, or once scale has reached 20.
        if (bitmap.getByteCount() <= 30720 || scale <= 20) {
            return bitmap;
        }

        // Each step lowers scale by 10; starting from 120 that gives 110, 100, ... 20, so there
        // are at most ten scale-downs.
        int newScale = scale - 10;
        Bitmap thumbBitmap = BitmapScaler.scaleDown(bitmap, newScale);
        Intrinsics.checkNotNull(thumbBitmap);
        return scaleBitmapDown(newScale, thumbBitmap);
    }

    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        // 如果是 ImageView 且持有 Bitmap，直接返回
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
            if (drawable instanceof BitmapDrawable) {
                // Returns the bitmap the ImageView itself draws, not a copy, so recycling it
                // affects the view.
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // 否则绘制视图到新 Bitmap
        view.clearFocus();
        // Uses the view's current size; a view with zero width or height makes createBitmap throw.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        // -1 is opaque white (0xFFFFFFFF), so transparent parts of the view come out white.
        canvas.drawColor(-1);
        view.draw(canvas);
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);
        return bitmap;
    }

    public static String saveBitmapToUri(Bitmap bitmap) {
        Bitmap image = bitmap;
        Uri imageUri = BitmapFileWriter.saveToAlbum(image, Bitmap.CompressFormat.JPEG);
        // The input bitmap is recycled whether or not the save returned a Uri, so callers must not
        // use it afterwards.
        image.recycle();
        // Returns the Uri as a string, or null when saveToAlbum returned none.
        return imageUri != null ? imageUri.toString() : null;
    }
}
