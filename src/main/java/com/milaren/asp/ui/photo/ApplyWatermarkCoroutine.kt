/*
 * Hands a watermark bitmap from a shared reference to the view model, together with the mask view,
 * and redraws it. If the top fragment is the watermark menu, it then refreshes that menu's color
 * page.
 */
package com.milaren.asp.ui.photo

import android.graphics.Bitmap
import app.ui.menu.WatermarkMenuFragment
import kotlin.jvm.internal.Ref

internal class ApplyWatermarkCoroutine(
    private val activity: PhotoAdjustActivity,
    private val bitmapRef: Ref.ObjectRef<Bitmap>,
    private val autoSelect: Boolean
) {
    fun run(): Boolean? {
        val imMask = activity.binding.imMask
        val watermarkBitmap = bitmapRef.element
        val watermarkViewModel = activity.viewModel
        watermarkViewModel.watermarkView = imMask
        watermarkViewModel.watermarkBitmap = watermarkBitmap
        // The view and the bitmap must both be set before this call, because updateWatermark draws
        // from them.
        watermarkViewModel.updateWatermark()
        val fragment = activity.fragmentStackManager.currentFragment as? WatermarkMenuFragment
        // Returns null when another fragment is on top or the menu has no view; otherwise returns
        // View.post's result.
        return fragment?.view?.post(ColorSetRefreshRunnable(fragment, autoSelect))
    }
}
