/*
 * Loads bitmaps for every result card on the IO dispatcher, passes them to the preview activity
 * through its static fields, and opens the preview at the given position. When the preview returns
 * RESULT_OK, the position it reports selects the card handed to activity.saveCard. A position
 * outside the list shows a toast instead.
 */
package com.milaren.asp.ui.solvoRia

import android.app.Activity
import android.os.Bundle
import com.milaren.asp.App
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator
import app.screen.ToastUtil

internal class OpenPreviewJob(
    private val items: List<SolvoRiaResultActivity.ResultCard>,
    private val activity: SolvoRiaResultActivity,
    private val position: Int
) {
    suspend operator fun invoke() {
        val bitmaps = withContext(Dispatchers.IO) {
            // mapNotNull drops cards whose load returned null, so the result list gets shorter.
            // For example, with 3 cards and one null load, the size is 2 and the job takes the
            // toast path.
            items.mapNotNull { card ->
                activity.loadCardBitmap(card)
            }
        }
        // Preview only when every card produced a bitmap
        if (bitmaps.size != items.size) {
            ToastUtil.show("当前图片暂不支持预览")
            return
        }

        PreviewOneKeyBeautifyImageV2Activity.defaultTag = ""
        PreviewOneKeyBeautifyImageV2Activity.imagePaths = ArrayList()
        PreviewOneKeyBeautifyImageV2Activity.sourceBitmaps = ArrayList(bitmaps)
        // With an empty list, sourceBitmap falls back to App.cacheBitmap.
        PreviewOneKeyBeautifyImageV2Activity.sourceBitmap = bitmaps.firstOrNull() ?: App.cacheBitmap

        val intent = Bundle().apply {
            putInt("position", position)
            putBoolean("extra_fine_shooting_more_effect", true)
        }
        ActivityNavigator.startActivity(
            activity,
            PreviewOneKeyBeautifyImageV2Activity::class.java,
            intent
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@startActivity
            // A missing data Intent or a missing extra both fall back to the position this job
            // opened with.
            val resultPosition = result.data?.getIntExtra("position", position) ?: position
            val selectedItem = items.getOrNull(resultPosition)
            if (selectedItem == null) {
                ToastUtil.show("当前图片暂不支持保存")
                return@startActivity
            }
            activity.saveCard(selectedItem)
        }
    }
}
