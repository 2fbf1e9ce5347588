/*
 * Opens a fixed page of a fixed WeChat mini program directly from the app, using the application
 * context from the lazily created AppConfig singleton. No installation check is made before
 * sendReq.
 */
package app.utils.share;

import android.content.Context;

import com.easy.core.AppConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MiniProgramLauncher {

    public static void launchMiniProgram() {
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
        // Uses the two-argument createWXAPI, while the other call sites in this package pass false
        // as a third argument.
        IWXAPI api = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";                // 小程序原始id
        launchMiniProgramReq.path = "pages/good/detail?goodsSerial=1017889";                     // 拉起小程序页面的可带参路径
        // 0 is the same value MiniProgramShareAction assigns for its release type string.
        launchMiniProgramReq.miniprogramType = 0;
        api.sendReq(launchMiniProgramReq);
    }
}
