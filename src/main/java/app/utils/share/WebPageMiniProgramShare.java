/*
 * Final step of sharing a web page as a mini program card. Given the compressed thumbnail file, it
 * wraps the stored url in a fixed preview mini program page and attaches a ThumbnailBuilder
 * thumbnail re-encoded by toCompressedBytes. It then sends the card to a WeChat chat session.
 * WebPageShareLoader passes it to compressImageThen, and the loading dialog is dismissed after
 * sendReq.
 */
package app.utils.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.easy.core.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.net.URLEncoder;

import imaging.ThumbnailBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.loading.LoadingDialog;
import media.BitmapLoader;

public final class WebPageMiniProgramShare extends Lambda implements Function1 {
    public final String $url;
    public final LoadingDialog $loadingDialog;

    public WebPageMiniProgramShare(LoadingDialog loadingDialog, String str) {
        super(1);
        this.$url = str;
        this.$loadingDialog = loadingDialog;
    }

    @Override
    public final Object invoke(Object p1) {
        File file = (File) p1;
        Intrinsics.checkNotNullParameter(file, "file");
        String url = this.$url;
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
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        // 0 is the value MiniProgramShareAction uses for its release type string.
        miniProgram.miniprogramType=0;
        miniProgram.userName="YOUR_PREVIEW_MINI_PROGRAM_ID";
        // The url is URL-encoded so it stays a single query value; for example "a?b=1&c=2" becomes
        // "a%3Fb%3D1%26c%3D2".
        miniProgram.path = "pages/web/preview?url="+ URLEncoder.encode(url);
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = "";
        msg.description = " ";
        String filePath = file.getPath();
        Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
        Bitmap thumb_unScale = BitmapLoader.loadBitmapUpright(filePath);
        // The thumbnail is built from the upright decoded file, and the source bitmap is recycled
        // afterwards.
        Bitmap thumb = ThumbnailBuilder.create(thumb_unScale);
        thumb_unScale.recycle();
        Bitmap bitmap = thumb;
        byte[] bitmapBytes = ShareHelper.toCompressedBytes(bitmap);
        msg.thumbData = bitmapBytes;
        thumb_unScale.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareHelper.createTransactionId("miniProgram");
        req.message = msg;
        // Always a chat session, never a scene supplied by the caller.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // The dialog is dismissed only after sendReq returns, so an exception earlier in this
        // method leaves it open.
        this.$loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
