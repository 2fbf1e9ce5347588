/*
 * Draws stickers onto copies of one filtered result bitmap, then refreshes the sticker list and
 * its page indicator. The result index comes from the activity's "position" argument. For each
 * SubjectsItem, the sticker views are built through a suspending call, drawn onto a mutable
 * ARGB_8888 copy of the result, and that copy is stored back on the item. The main-thread block
 * then gives the adapter the result's bitmap field (not destBitmap) and a new list holding the
 * items.
 */
package app.beautify3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.screen.BundleHolder
import com.milaren.asp.App
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.databinding.ActivityMoreBeautifyImageWhiteBinding
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity
import com.milaren.asp.ui.photo.view.StickerView
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StencilCanvasCoroutine(
    private val activity: MoreBeautifyImageWhiteActivity,
    private val stickers: ArrayList<SubjectsItem>
) {
    suspend fun run() {
        val position = BundleHolder.BundleExtras.getIntArg(activity, "position", 0)

        // The !! throws NullPointerException when the filter manager, its results or the entry's
        // destBitmap is null.
        val bitmap: Bitmap = App.oneKeyBeautifyFilterManage2?.results?.get(position)?.destBitmap!!
        val intrinsicWidth = bitmap.width.toFloat()
        val intrinsicHeight = bitmap.height.toFloat()
        val matrix = Matrix()
        matrix.setScale(
            bitmap.width.toFloat() / bitmap.width.toFloat(),
            bitmap.height.toFloat() / bitmap.height.toFloat()
        )
        // Draw each item's stickers onto its own copy of the filtered bitmap
        for (array in stickers) {
            // buildStickerViews receives the continuation. It either returns the list directly or
            // suspends until it resumes the continuation with the list.
            val stickerView: ArrayList<StickerView.StickerItem> = suspendCoroutineUninterceptedOrReturn {
                MoreBeautifyImageWhiteActivity.buildStickerViews(activity, matrix, array, intrinsicWidth, intrinsicHeight, it)
            }

            // Each item gets its own fresh copy, so stickers from one item never appear on another
            // item's bitmap.
            val canvas = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            for (sticker in stickerView) {
                val canvas = Canvas(canvas)
                canvas.drawBitmap(sticker.bitmap!!, sticker.matrix, null)
            }
            array.setBitmap(canvas)
        }

        withContext(Dispatchers.Main) {
            val stickerAdapter = activity.getStickerAdapter()
            if (stickerAdapter != null) {
                stickerAdapter.bitmap = App.oneKeyBeautifyFilterManage2?.results?.get(position)?.bitmap
            }
            activity.getStickerAdapter().submitList(ArrayList<Any>(stickers))
            val binding = activity.binding as ActivityMoreBeautifyImageWhiteBinding
            val llBg = binding.llBg
            // The page count is computed from the adapter's new item count with 9 as the last
            // argument, and the indicator is rebuilt starting at page 0.
            val pageCount = MoreBeautifyImageWhiteActivity.pageCount(activity, activity.getStickerAdapter().itemCount, 9)
            MoreBeautifyImageWhiteActivity.refreshIndicator(
                activity, llBg,
                pageCount,
                0
            )
        }
    }
}
