/*
 * Shows the user's points balance and two lists of purchasable items on one screen. onResume reads
 * the stored point counts from MMKV, and init wires click handlers and starts two network
 * requests: one for the user profile and one for the charge-card prices, which feed priceAdapter.
 * A second list, cardAdapter, is filled at once from App.cardList without any request.
 * PriceAdapter draws each price tile in a three-column grid, with struck-through original prices,
 * a coloured sale price and a highlight for the tile at selectedPosition.
 */
package com.milaren.asp.ui.idol

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingActivity
import app.authority.PointsCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.Card
import com.milaren.asp.bean.PayFeaturesCard
import com.milaren.asp.databinding.ActivityIdolIndexBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.tencent.mmkv.MMKV

import dialog.ClickHandler
import app.ui.click.ClickDispatcher
import app.ui.click.ClickDispatcher2
import logging.Logger2
import com.chad.library.adapter.base.BaseQuickAdapter
import app.screen.ResourceUtils
import ui.listeners.ItemClickListener
import java.text.DecimalFormat

class IdolIndexActivity : BaseViewBindingActivity<ActivityIdolIndexBinding>() {

    /**
     * Inside apply, this is the adapter itself, so the item-click listener receives priceAdapter.
     */
    val priceAdapter = PriceAdapter().apply { setOnItemClickListener(ItemClickListener(3, this)) }
    private val cardAdapter = CardAdapter()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so balances changed on another screen show on return. A missing
        // key falls back to defaultCode, which shows as 0.
        binding.tvBalance.text = MMKV.defaultMMKV().decodeInt("points", defaultCode).toString()
        binding.tvTempPoints.text = MMKV.defaultMMKV().decodeInt("tmpPoints", defaultCode).toString()
    }

    override fun init() {
        //设置rc 爱豆套餐价格
        binding.rcList.layoutManager = GridLayoutManager(this, 3)
        binding.rcList.adapter = priceAdapter

        //获取可用积分一类
        Logger2.logWithTag("加载 积分总额  ", "UsePermissions")
        ApiClient.client.getUserProfile(RequestParams().apply { put("", "appLocale") }.buildSignedParams())
            .enqueue(PointsCallback(null, null))

        //点击事件
        binding.ivInfo.setOnClickListener(ClickHandler(25, this))
        binding.tvDetail.setOnClickListener(ClickDispatcher(27, this))
        binding.tvLog.setOnClickListener(ClickDispatcher2(26, this))
        binding.tvPay.setOnClickListener(app.dialog.ClickDispatcher(20, this))

        //获取商品价格等等
        getLoadingDialog().show()
        ApiClient.client.listChargeCards(RequestParams().apply { put("", "appLocale") }.buildSignedParams())
            .enqueue(IdolIndexCallback(this))

        // A null App.cardList becomes an empty list, so the loop adds nothing and the list stays
        // empty. Only cards whose displayMode is exactly "normal" are listed.
        for (card in App.cardList ?: mutableListOf()) {
            if (card.displayMode == "normal") {
                cardAdapter.addData(card)
            }
        }
        binding.rcListPrice.adapter = cardAdapter
        binding.rcListPrice.layoutManager = LinearLayoutManager(this)
    }

    class PriceAdapter : BaseQuickAdapter<Card, BaseViewHolder>(R.layout.item_idol_price, null) {
        /**
         * Starts at -1, which matches no adapter position, so no tile is highlighted until this is
         * set.
         */
        var selectedPosition = -1

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: Card) {
            helper.setText(R.id.tv_price, item.costPoints.toString())
            // Prices below 1 keep their decimals, larger ones are shown as whole numbers
            val original = item.originalPrice
            val originalText = if (original < 1.0) original.toString() else DecimalFormat("#").format(original)
            val originalPrice = SpannableString("原价¥$originalText")
            // The strikethrough starts at index 2, which skips the two-character label and covers
            // the currency sign and the amount. For example, with an original price of 30 the text
            // has length 5 and characters 2 to 5 are struck.
            originalPrice.setSpan(StrikethroughSpan(), 2, originalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_original_price, originalPrice)
            var price = SpannableStringBuilder()
            price.append("售价")
            val sale = item.price
            val price2 = "¥" + (if (sale < 1.0) sale.toString() else DecimalFormat("#").format(sale))
            // The colour is read here for the sale-price span; the later reassignment in the
            // selection branch only changes tv_price.
            var red = ResourceUtils.getAppColor(R.color.theme)
            if (!TextUtils.isEmpty(price2)) {
                price.append(price2)
                // The span covers exactly the appended price2. With a sale price of 30, price is
                // five characters long and price2 is three, so characters 2 to 5 are coloured and
                // the two-character label is not.
                price.setSpan(
                    ForegroundColorSpan(red), price.length - price2.length, price.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(R.id.tv_after, price)

            //设置选中状态
            if (helper.adapterPosition == selectedPosition) {
                helper.getView<LinearLayout>(R.id.ll_idol_background)
                    .setBackgroundResource(R.drawable.shape_corner_stroke_theme8_bg)
                red = ResourceUtils.getAppColor(R.color.theme)
            } else {
                helper.getView<LinearLayout>(R.id.ll_idol_background).setBackgroundResource(R.drawable.shape_corner_white8_bg)
                red = ResourceUtils.getAppColor(R.color.black_237)
            }
            helper.setTextColor(R.id.tv_price, red)

            //第几列左对齐
            when (helper.getLayoutPosition() % 3) {
                0 -> (helper.itemView as LinearLayout).gravity = Gravity.LEFT
                1 -> (helper.itemView as LinearLayout).gravity = Gravity.CENTER
                2 -> (helper.itemView as LinearLayout).gravity = Gravity.RIGHT
            }
        }
    }

    class CardAdapter : BaseQuickAdapter<PayFeaturesCard, BaseViewHolder>(R.layout.item_alternate_up, null) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: PayFeaturesCard) {
            // Batch cards (isBatch == 1) get an extra "*N" before the per-use unit. Any other
            // value uses the plain per-use suffix.
            if (item.isBatch == 1) {
                helper.setText(R.id.tv_after, item.costPoints.toString() + "*N爱豆/次")
            } else {
                helper.setText(R.id.tv_after, item.costPoints.toString() + "爱豆/次")
            }
            helper.setText(R.id.tv_price, item.name)
        }
    }

    companion object {
        /**
         * Used as the MMKV fallback when a points key has never been written.
         */
        const val defaultCode = 0
    }
}
