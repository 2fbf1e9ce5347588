/*
 * Renders the step at currentPosition and gets sticker items that are positioned for the source
 * image and rescaled to the rendered size. It draws them onto a mutable copy of the render, then
 * hands that merged bitmap, on Main, to the activity's permission-gated action.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.milaren.asp.App
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.ui.photo.view.StickerView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoreBeautifyStickerMergeJob(
    private val activity: MoreBeautifyImageWhiteActivity,
    private val bitmapRef: SubjectsItem?
) {
    suspend operator fun invoke() {
        val oneKeyBeautifyFilterManage = App.oneKeyBeautifyFilterManage2
        val bitmapOne = oneKeyBeautifyFilterManage?.renderStepAt(activity.currentPosition)
        // Both !! throw if the manager is missing or the step renders nothing.
        val input = bitmapOne?.destBitmap!!
        val sourceBitmap = App.oneKeyBeautifyFilterManage2?.sourceBitmap!!

        //按渲染图与原图的比例缩放贴纸
        val matrix = Matrix()
        // Example: a 4000x3000 source rendered at 1000x750 gives a scale of 0.25 on each axis.
        matrix.setScale(input.width.toFloat() / sourceBitmap.width, input.height.toFloat() / sourceBitmap.height)

        // If the builder returns COROUTINE_SUSPENDED, this suspends until it resumes the
        // continuation, and resumption runs on the resumer's thread without dispatch. Any other
        // return value is used at once.
        val stickerList: ArrayList<StickerView.StickerItem> = suspendCoroutineUninterceptedOrReturn {
            MoreBeautifyImageWhiteActivity.buildStickerViews(activity, matrix, bitmapRef!!, sourceBitmap.width.toFloat(), sourceBitmap.height.toFloat(), it)
        }

        // Canvas requires a mutable bitmap, and the copy leaves the rendered step untouched.
        val bgBitmap = input.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bgBitmap)
        for (item in stickerList) {
            canvas.drawBitmap(item.bitmap!!, item.matrix, null)
        }

        //主线程执行
        withContext(Dispatchers.Main) {
            activity.requestPermissionThen {
                bgBitmap
            }
        }
    }
}
