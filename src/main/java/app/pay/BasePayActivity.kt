/*
 * Base activity for screens that pay through WeChat. payByWeChat checks that WeChat is installed,
 * shows the loading dialog and enqueues a signed payOrder request handled by PrepayCallback. When
 * the activity resumes with waitingPayResult set and a non-empty orderId, it shows a
 * non-cancelable dialog and calls queryPayResult. That method waits five seconds off the main
 * thread, then enqueues getOrderSuccess with PaySuccessCallback. The order fields are mutable
 * state shared by these requests, and orderId is cleared whenever AppState.isSubmitting emits
 * true.
 */
package app.pay

import android.os.SystemClock
import androidx.viewbinding.ViewBinding
import app.screen.ToastUtil
import app.ui.loading.LoadingDialog
import com.easy.core.AppConfig
import com.easy.core.R
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import media.AppState
import ui.base.BaseViewBindingActivity

abstract class BasePayActivity<T : ViewBinding> : BaseViewBindingActivity<T>() {
    /**
     * Checked and cleared in onResume; resuming starts the result query only when this is true and
     * orderId is non-empty.
     */
    @JvmField var waitingPayResult = false
    /**
     * Compared with 15 in queryPayResult: for 0 through 15 another query is scheduled, and at 16
     * or more the dialog closes and a failure toast shows.
     */
    @JvmField var inquireCount = 0
    @JvmField var orderId = ""
    @JvmField var memberType = ""
    @JvmField var cardId = ""
    @JvmField var extraText = ""
    @JvmField var promotionCode = ""
    @JvmField var memberTime = ""
    @JvmField var memberTimeType = ""
    @JvmField var goodsType = ""
    @JvmField var gid = ""
    @JvmField var showContract = true
    @JvmField var typeFlag = true
    @JvmField var enabled = true

    override fun init() {
        // The "type" extra defaults to true when the intent lacks it.
        typeFlag = intent.getBooleanExtra("type", true)

        AppState.isSubmitting.observe(this) {
            if (it) {
                orderId = ""
            }
        }
    }

    fun payByWeChat() {
        if (!WXAPIFactory.createWXAPI(application, "WECHAT_APP_ID").isWXAppInstalled) {
            ToastUtil.show("未安装微信")
            return
        }
        getLoadingDialog().show()

        val params = RequestParams()
        params.put(promotionCode, "promotionCode")
        params.put(memberType, "memberType")
        params.put(cardId, "cardId")
        params.put("wechat", "payChannel")
        // The unchecked cast lets one callback type serve every subclass's binding type.
        ApiClient.client.payOrder(params.buildSignedParams()).enqueue(PrepayCallback(this as BasePayActivity<ViewBinding>))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before querying, so a later resume does not start a second query
        // chain.
        if (waitingPayResult && orderId.isNotEmpty()) {
            waitingPayResult = false
            if (!isFinishing && !isDestroyed) {
                // The base activity's dialog is reused, so the pay callbacks' getLoadingDialog()
                // closes this same dialog.
                val loadingDialog = getLoadingDialog()
                loadingDialog.setMessage("正在查询支付结果，请勿退出")
                loadingDialog.setCancelable(false)
                loadingDialog.setCanceledOnTouchOutside(false)
                if (!isFinishing && !isDestroyed) {
                    loadingDialog.show()
                }
                queryPayResult()
            }
        }
    }

    fun queryPayResult() {
        if (inquireCount <= 15) {
            // Each call makes a fresh IO scope; the sleep blocks an IO worker thread, and the
            // request is then built on Main.
            val coroutine = CoroutineScope(Dispatchers.IO)
            coroutine.launch {
                // 这里线程会被挂起5秒
                SystemClock.sleep(5000)
                withContext(Dispatchers.Main) {
                    Logger2.e { " 执行查询第 : $inquireCount " }
                    val params = RequestParams()
                    // orderId is read when the coroutine resumes, five seconds after the call, not
                    // when queryPayResult was invoked.
                    params.put(orderId, "id")
                    ApiClient.client.getOrderSuccess(params.buildSignedParams())
                        .enqueue(PaySuccessCallback(this@BasePayActivity as BasePayActivity<ViewBinding>))
                }
            }
        } else {
            getLoadingDialog().dismiss()
            ToastUtil.show("订单支付失败,请重新支付")
        }

    }

    abstract fun showLoading(msg: String, force: Boolean)

}
