/*
 * Fetches a result card's bitmap on the IO dispatcher, then back on the calling context shows it
 * in the ImageView and stores it on the card as mergedBitmap.
 */
package com.milaren.asp.ui.solvoRia

import android.widget.ImageView
import com.milaren.asp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.ColorUtil

internal class CardImageLoadJob(
    private val item: SolvoRiaResultActivity.ResultCard,
    private val imageView: ImageView,
    private val activity: SolvoRiaResultActivity
) {
    suspend operator fun invoke() {
        val bitmap = withContext(Dispatchers.IO) {
            activity.loadCardBitmap(item)
        }
        if (bitmap != null) {
            item.mergedBitmap = bitmap
            imageView.setImageBitmap(bitmap)
            return
        }
        // Only a null bitmap reaches here, and CENTER scaling shows the failure icon without
        // resizing it.
        imageView.setImageResource(R.drawable.ic_load_img_failed)
        imageView.scaleType = android.widget.ImageView.ScaleType.CENTER
        imageView.setBackgroundColor(ColorUtil.getResourceColor(R.color.color_101010))
    }
}
