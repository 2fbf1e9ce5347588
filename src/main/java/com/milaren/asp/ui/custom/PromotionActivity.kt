/*
 * Shows one member goods promotion and lets the user share it as an image. init reads the "id"
 * extra and, only when it is present, shows the loading dialog and sends a signed request for the
 * promotion. On success it fills the price, the struck-through member price, the code and the
 * name. Then, if a promotionCode came back, it sends a second signed request for a WeChat
 * mini-program code, whose result goes to PromotionQrCallback. The share button captures llContent
 * as a bitmap after a short pause and opens ShareDialog with it.
 */
package com.milaren.asp.ui.custom

import android.graphics.Paint
import android.view.View
import androidx.lifecycle.lifecycleScope
import ui.base.BaseViewBindingActivity
import com.milaren.asp.R
import com.milaren.asp.bean.GoodsPromotion
import com.milaren.asp.databinding.ActivityPromotionBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.promotion.PromotionQrCallback
import app.dialog.ShareDialog
import app.ui.span.SpanTextBuilder
import app.utils.share.ShareHelper

class PromotionActivity : BaseViewBindingActivity<ActivityPromotionBinding>() {

    override fun init() {
        // Without the id extra nothing is requested and the labels keep their layout defaults, but
        // the share button is still wired.
        val goodsId = intent.getStringExtra("id")
        if (goodsId != null) {
            getLoadingDialog().show()
            val body = ApiClient.client
                .getAgentMemberGoodsPromotion(
                    RequestParams().also { it.put(goodsId, "agentMemberGoodsId") }
                        .buildSignedParams()
                )

            body.enqueue(object : NetCallback<GoodsPromotion>(this@PromotionActivity) {
                override fun onSuccess(result: GoodsPromotion?) {
                    getLoadingDialog().dismiss()
                    val response = result
                    val currentPrice = response?.currentPrice?.replace(".00,", "")
                    // A null currentPrice skips let, so tvPrice gets null text.
                    binding.tvPrice.text = currentPrice?.let {
                        // The price is built from three spans: a plain label, the currency sign in
                        // theme_60, and the amount with the size factor 24f / 12.5f, which is
                        // 1.92.
                        SpanTextBuilder()
                            .apply {
                                builder.append("优惠价")
                                appendColor(getColor(R.color.theme_60), "¥")
                                appendSize(
                                    this@PromotionActivity,
                                    R.color.theme_60,
                                    24f / 12.5f,
                                    it
                                )
                            }
                            .builder
                    }
                    binding.tvMemberPrice.text = "原价：${response?.memberPrice}"
                    binding.tvMemberPrice.paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvPromotionCode.text = "编码：${response?.agentCode}"
                    binding.tvGoodsName.text = "悦享家${response?.memberName}${response?.memberTimeTypeName}"

                    // 用推广码请求小程序二维码
                    val promotionCode = response?.promotionCode
                    // The QR request runs only after the promotion response and only when it
                    // carries a code. The scene value is that code behind the prefix c=, and the
                    // other entries are fixed options sent as strings.
                    if (promotionCode != null) {
                        val callback = PromotionQrCallback(this@PromotionActivity)
                        ApiClient.client
                            .getWxacodeUnlimited(
                                RequestParams()
                                    .also {
                                        it.put("c=$promotionCode", "scene")
                                        it.put("pages/member/detail", "page")
                                        it.put("800", "width")
                                        it.put("false", "autoColor")
                                        it.put(" {\"r\":0,\"g\":0,\"b\":0}", "lineColor")
                                        it.put("false", "isHyaline")
                                    }
                                    .buildSignedParams()
                            )
                            .enqueue(callback)
                    }
                }

                override fun onError(code: String?, msg: String?, error: NetResponseBody<*>?) {
                    showMessage(msg)
                    // The loading dialog is dismissed here, as it is on success.
                    getLoadingDialog().dismiss()
                }
            })
        }
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // during the 200 ms delay. delay suspends without blocking the main thread, and the
        // capture then runs on the main thread.
        binding.tvShare.setOnClickListener {
            lifecycleScope.launch {
                delay(200);
                var view= binding.llContent;
                val bitmap = ShareHelper.captureView(view);
                ShareDialog().also{ it.shareType = 2; it.shareBitmap = bitmap}.showDialog(supportFragmentManager);
                binding.tvShare.visibility =View.VISIBLE
            };

        }
    }



    /** Captures the promotion content after a short delay and opens the share dialog with it. */
    class ShareBitmapCoroutine(private val activity: PromotionActivity) : suspend (CoroutineScope) -> Unit {
        /**
         * Performs the same steps as the share click handler in init, using the binding and
         * fragment manager of the activity passed in.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            val bitmap = ShareHelper.captureView(activity.binding.llContent)
            ShareDialog().also { it.shareType = 2; it.shareBitmap = bitmap }.showDialog(activity.supportFragmentManager)
            activity.binding.tvShare.visibility = View.VISIBLE
        }
    }
}
