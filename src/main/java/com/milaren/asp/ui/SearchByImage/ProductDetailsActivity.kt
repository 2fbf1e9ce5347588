/*
 * Shows one product from an image search and lets the user save its picture. The product arrives
 * as a JSON string in the "item" extra and is parsed into PayLoadImg. init fills the image, name
 * and store, plus the optional contact, weight and address rows, and hides the contact and address
 * blocks when their data is missing. Saving runs only through the tvSave click listener; the
 * toolbar download icon just performs that click. The save loads the full bitmap from webUrl and
 * writes it as PNG through DataColumnHelper, then reports an event and shows a success dialog, or
 * shows a failure toast when loading or writing fails.
 */
package com.milaren.asp.ui.SearchByImage

import android.graphics.Bitmap
import android.view.View
import ui.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityProductDetailsBinding
import com.milaren.asp.response.PayLoadImg
import app.crop.SaveSuccessDialog
import app.dialog.ActionClickListener
import app.image.ImageLoader
import json.JsonUtil
import app.authority.ClickReportAgent
import storage.DataColumnHelper
import app.screen.ToastUtil

class ProductDetailsActivity : BaseViewBindingActivity<ActivityProductDetailsBinding>() {
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun init() {
        val item = intent.getStringExtra("item")
        val payLoadImg: PayLoadImg? = JsonUtil.fromJson(PayLoadImg::class.java,item)
        (overlay as DefaultToolbar).apply {
            setBackIcon(R.mipmap.back)
            setTitle("商品详情")
            // Acts only when the item parsed and has a webUrl, and reuses the tvSave listener so
            // the save logic lives in one place.
            addDefaultRightIcon(R.mipmap.download) {
                payLoadImg?.let { payLoadImg->
                    payLoadImg.webUrl?.let {
                        binding.tvSave.performClick()
                    }
                }
            }
        }
        // 默认显示商品图片
        payLoadImg?.let {
            it.webUrl?.let {
                // Glide.with(this) ties the request to this activity's lifecycle; without a webUrl
                // the view keeps its layout default.
                Glide.with(this).load(it).into(binding.ivProductImg)
            }
        }
        binding.tvProductName.text = payLoadImg?.goodsName
        binding.tvProductFrom.text = "产品来源于 ${payLoadImg?.storeName}"
        payLoadImg?.let {
            it.contact?.let {
                binding.tvProductContactPerson.text = "联系人: $it"
            }
        }
        payLoadImg?.let {
            it.phone?.let {
                binding.tvProductConnectNum.text = "联系电话: $it"
            }
        }
        payLoadImg?.let {
            it.goodsWeight?.let {
                binding.tvProductWeight.text = "重量: ${it}"
            }
        }
        payLoadImg?.let {
            it.addr?.let {
                binding.tvAddress.text = it
            }
        }
        // The contact block hides only when both phone and contact are null; a null item also
        // hides it, since both safe calls then yield null.
        if (payLoadImg?.phone == null && payLoadImg?.contact == null) {
            binding.llConnectInfo.visibility = View.GONE
        }
        // Likewise, a null item or a missing addr hides the address row, which also takes the
        // click listener below out of view.
        if (payLoadImg?.addr == null) {
            binding.llAddress.visibility = View.GONE
        }

        binding.tvSave.setOnClickListener {
            payLoadImg?.let {
                it.webUrl?.let {
                    ImageLoader.loadOriginalBitmap(this,it,object : ImageLoader.LoadCallback{
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            // The name gets a .png suffix to match the PNG format passed to
                            // saveBitmap.
                            val displayName = DataColumnHelper.createFileName(".png")
                            val bmp = DataColumnHelper.saveBitmap(
                                Bitmap.CompressFormat.PNG,
                                bitmap,
                                "",
                                displayName
                            )
                            // A null return from saveBitmap counts as failure, so the
                            // use_match_save event is reported only when saveBitmap returns a
                            // value.
                            if (bmp != null) {
                                ClickReportAgent.reportEvent("use_match_save")
                                SaveSuccessDialog.Launcher.show(supportFragmentManager, false)
                            } else {
                                ToastUtil.show("图片保存失败")
                            }
                        }

                        // A failed load shows the same toast as a failed write.
                        override fun onLoadFailed() {
                            ToastUtil.show("图片保存失败")
                        }
                    })

                }
            }
        }

        // The address opens the product's place on the map (ActionClickListener 3).
        binding.llAddress.setOnClickListener(ActionClickListener(kotlin.jvm.internal.Ref.ObjectRef<PayLoadImg?>().apply { element = payLoadImg }, 3, this))
    }

    /** Storage permission granted: the save is run again. */
    class AccessCallback(private val activity: ProductDetailsActivity) : () -> Unit {
        override fun invoke() {
            activity.binding.tvSave.performClick()
        }
    }

    /** Loaded product image: saved to the album as PNG; the click is reported only on success. */
    class ImageLoadCallback(private val activity: ProductDetailsActivity) : ImageLoader.LoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            val displayName = DataColumnHelper.createFileName(".png")
            val bmp = DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, bitmap, "", displayName)
            if (bmp != null) {
                ClickReportAgent.reportEvent("use_match_save")
                SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
            } else {
                ToastUtil.show("图片保存失败")
            }
        }

        override fun onLoadFailed() {
            ToastUtil.show("图片保存失败")
        }
    }
}
