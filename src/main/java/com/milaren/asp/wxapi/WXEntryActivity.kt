/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the intent to IWXAPI.handleIntent,
 * which calls onReq or onResp on this activity. Auth responses are published through
 * AppState.wxResponse, and responses of type 19 open OrderActivity. Mini-program responses show a
 * toast chosen by error code, and every other response shows a success toast and starts
 * MainActivity. Every response path ends by finishing the activity.
 */
package com.milaren.asp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.milaren.asp.ui.index.MainActivity
import com.milaren.asp.ui.user.vip.OrderActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import logging.Logger2
import media.AppState
import app.screen.ToastUtil
import java.lang.ref.WeakReference

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent assumes it is already non-null.
     */
    var api: IWXAPI? = null

    override fun onReq(req: BaseReq) {
        // 4: a message shown from WeChat
        if (req.type == 4) {
            val appExtendObject = (req as ShowMessageFromWX.Req).message.mediaObject as WXAppExtendObject
            finish()
        }
        // Every request, whatever its type, closes the activity.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Logger2.logD { "----------------------          onResp    " }
        // Checked first, so an auth response never reaches the type checks below.
        if (resp is SendAuth.Resp) {
            AppState.wxResponse.postValue(resp)

        }else {


        if (resp.type == 19) {
            val intent = android.content.Intent(this, OrderActivity::class.java)
            intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            intent.setAction(android.content.Intent.ACTION_MAIN)
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

            startActivity(intent)
            finish()
        }else if (resp is WXLaunchMiniProgram.Resp){
            // 拉起小程序回调
            when(resp.type){
                // Only type 5 shows a toast: error -1 shows the failure with errStr, and -2 shows
                // a cancel message and sets AppState.isSubmitting to true; other codes show
                // nothing.
                5 ->when (resp.errCode) {
                    -1 -> ToastUtil.show("支付失败: ${resp.errStr}")
                    -2 -> {
                        ToastUtil.show("取消支付")
                        val isSubmitting = AppState.isSubmitting
                        isSubmitting.value = true
                    }
                }
            }
            finish()
        } else {

            val intent = android.content.Intent(android.content.Intent.ACTION_MAIN)
            intent.setClass(baseContext, MainActivity::class.java)
            intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            ToastUtil.show("分享成功")
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
            // which is set above.
            application.startActivity(intent)
        }
        }
        // Reached after any branch, so the activity closes after every response.
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        this.api = iwxapi
        WxHandler(this)
        // handleIntent dispatches to onReq or onResp; an exception here is printed and not
        // rethrown.
        try {
            val currentIntent = intent
            api?.handleIntent(currentIntent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    class WxHandler(wxEntryActivity: WXEntryActivity) : Handler() {
        private val activityWeakReference = WeakReference<Activity>(wxEntryActivity)

        override fun handleMessage(msg: Message) {
        }
    }
}
