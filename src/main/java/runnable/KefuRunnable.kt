package runnable

import app.screen.ToastUtil
import com.milaren.asp.ui.web.DefScriptInterface
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Opens the WeChat customer service chat for the page of [target] (kind [kind]). */
class KefuRunnable(private val kind: Int, private val target: DefScriptInterface) : Runnable {
    override fun run() {
        val api = WXAPIFactory.createWXAPI(target.activity, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            ToastUtil.show("未安装微信")
            return
        }
        // Older WeChat versions cannot open the chat; the tap then does nothing.
        if (api.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            api.sendReq(req)
        }
    }
}
