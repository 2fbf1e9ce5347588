/*
 * Handles the image load for sharing a product from the search screen. Once the bitmap arrives it
 * dismisses the host's loading dialog, opens a ShareDialog filled from the product, copies the
 * product profile to the clipboard and shows a toast. On failure it only dismisses the dialog.
 */
package com.milaren.asp.ui.index

import android.graphics.Bitmap
import com.milaren.asp.bean.ProductInfo
import app.dialog.ShareDialog
import app.image.ImageLoader
import kotlin.jvm.internal.Ref
import app.screen.ClipboardUtil
import app.screen.ToastUtil

/**
 * The product is read through the Ref when the callback fires, so the element current at that
 * moment is the one shared.
 */
class ShareCallback(
    private val host: TrendsSearchActivity,
    private val product: Ref.ObjectRef<ProductInfo>
) : ImageLoader.LoadCallback {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        host.loadingDialog.dismiss()
        ShareDialog().apply {
            subtitle = String.format("https://shop.example/photo/products?uid=%s&productId=%s", product.element.userInfo.uid, product.element.id)
            // The product must have at least one picture, since the first one is indexed directly.
            imagePath = product.element.pictureList[0].url
            // The bitmap may be null and is passed on as it is.
            shareBitmap = bitmap
            description = product.element.productProfile
            title = "${product.element.userInfo.nickName}的商品展厅"
        }.showDialog(host.supportFragmentManager)
        ClipboardUtil.copy(host.requireActivity(), product.element.productProfile)
        ToastUtil.show("文字已复制,分享到朋友圈时请粘贴")
    }

    override fun onLoadFailed() {
        host.loadingDialog.dismiss()
    }
}
