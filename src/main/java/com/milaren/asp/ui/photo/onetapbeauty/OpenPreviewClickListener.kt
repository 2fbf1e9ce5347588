/*
 * Opens the preview screen when a big image is tapped. It hands the data over through static
 * fields on PreviewOneKeyBeautifyImageV2Activity rather than the intent, so those fields must be
 * set before startActivity.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import com.chad.library.adapter4.BaseQuickAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.beautify2.OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import navigation.ActivityNavigator

class OpenPreviewClickListener(
    private val bigImageAdapter: ShowOneKeyBeautifyImage8Activity.BigImageAdapter2,
    private val activity: ShowOneKeyBeautifyImage8Activity
) : BaseQuickAdapter.OnItemClickListener<OneKeyBeautifyFilterResult> {
    override fun onClick(adapter: BaseQuickAdapter<OneKeyBeautifyFilterResult, *>, view: View, pos: Int) {
        val bitmaps = arrayListOf<Bitmap>()
        bigImageAdapter.items.forEach {
            // The preview gets the destBitmap of every item, but the result bitmap only for the tapped
            // item. getItem may return null here.
            bitmaps.add(it.destBitmap)
        }
        PreviewOneKeyBeautifyImageV2Activity.defaultTag = ""
        // imagePaths is reset to an empty list on every tap, so paths from an earlier preview do
        // not carry over.
        PreviewOneKeyBeautifyImageV2Activity.sourceBitmaps = bitmaps
        PreviewOneKeyBeautifyImageV2Activity.sourceBitmap = bigImageAdapter.getItem(pos)?.bitmap
        PreviewOneKeyBeautifyImageV2Activity.imagePaths = arrayListOf()
        // The tapped position travels in the bundle under "position", and the returned result goes
        // to HandleSaveResultFunction, which reads the same key back.
        ActivityNavigator.startActivity(activity, PreviewOneKeyBeautifyImageV2Activity::class.java, Bundle().apply { putInt("position", pos) }, HandleSaveResultFunction(activity))
    }

}
