/*
 * Last step of the mini program card share. Given the compressed thumbnail file, it builds a
 * WXMiniProgramObject from the ShareMessage fields and attaches a thumbnail made by
 * ThumbnailBuilder and re-encoded by toCompressedBytes. It then sends the card to a WeChat chat
 * session. MiniProgramShareLoader passes it to compressImageThen, and the loading dialog is
 * dismissed whether or not a ShareMessage was given.
 */
package app.utils.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.easy.core.AppConfig;
import com.milaren.asp.bean.ShareMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import imaging.ThumbnailBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.loading.LoadingDialog;
import media.BitmapLoader;

public final class MiniProgramShareAction extends Lambda implements Function1 {
    public final ShareMessage $miniProgram;
    public final LoadingDialog $loadingDialog;

    public MiniProgramShareAction(LoadingDialog loadingDialog, ShareMessage miniProgram) {
        super(1);
        this.$miniProgram = miniProgram;
        this.$loadingDialog = loadingDialog;
    }

    @Override
    public final Object invoke(Object p1) {
        File file = (File) p1;
        Intrinsics.checkNotNullParameter(file, "file");
        ShareMessage $this$let = this.$miniProgram;
        // With a null message nothing is sent, and control skips straight to the dialog dismissal.
        if ($this$let !=null){
            String url= $this$let.url;
            String type= $this$let.miniprogramType;
            String userName= $this$let.userName;
            String title= $this$let.title;
            String desc= $this$let.description;
            String path= $this$let.path;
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
            WXMiniProgramObject obj = new WXMiniProgramObject();
            obj.webpageUrl = url;
            int intType;
            // Maps the message's string type to the SDK int: the release string gives 0, the
            // preview string gives 2, and any other value, including null, gives 1.
            if (Intrinsics.areEqual(type,"WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE")){
                intType=0;
            }else if (Intrinsics.areEqual(type,"WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW")){
                intType=2;
            }else {
                intType=1;
            }
            obj.miniprogramType=intType;
            obj.userName=userName;
            obj.path=path;
            WXMediaMessage msg = new WXMediaMessage(obj);
            msg.title = title;
            msg.description = desc;
            String filePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
            Bitmap thumb_unScale = BitmapLoader.loadBitmapUpright(filePath);
            // The card thumbnail is built from the upright decoded file, and the source bitmap is
            // recycled once the thumbnail exists.
            Bitmap thumb = ThumbnailBuilder.create(thumb_unScale);
            thumb_unScale.recycle();
            byte[] bitmapBytes = ShareHelper.toCompressedBytes(thumb);
            msg.thumbData = bitmapBytes;
            thumb_unScale.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = ShareHelper.createTransactionId("miniProgram");
            req.message = msg;
            // The scene here is always a chat session, whatever scene the image shares in this
            // package use.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);

        }
        // Runs whether or not a message was sent, so the dialog closes whenever this callback
        // returns normally.
        this.$loadingDialog.dismiss();

        return Unit.INSTANCE;
    }
}
