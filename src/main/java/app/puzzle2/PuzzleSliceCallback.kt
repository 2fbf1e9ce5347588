/*
 * Collects the results of loading a puzzle design's slice images, and shows the design once every
 * slice has loaded.
 */
package app.puzzle2

import android.graphics.Bitmap
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import app.image.ImageLoader
import app.screen.ResourceUtils
import app.screen.ToastUtil
import kotlin.jvm.internal.Ref

// ==================== 外部类 ====================

class PuzzleSliceCallback(
    private val sliceCounter: Ref.IntRef,
    private val sliceUrls: Ref.ObjectRef<ArrayList<String>>,
    private val puzzleItem: PuzzleTemplateItem,
    private val fragment: ManagerFragment,
) : ImageLoader.LoadCallback {


    /**
     * The counter and url list are shared by the callbacks of one design. With three urls, only
     * the third success reaches 3 == size and shows the design.
     */
    override fun onBitmapLoaded(resource: Bitmap) {
        sliceCounter.element = sliceCounter.element + 1
        if (sliceCounter.element == sliceUrls.element.size) {
            puzzleItem.setLoading(false)
            fragment.selectAdapter.notifyItemChanged(fragment.selectAdapter.selectedPosition)
            (fragment.activity as PuzzleMainActivity).showFree(puzzleItem)
        }
    }

    /**
     * A failure clears loading and shows a toast without advancing the counter, so the failed
     * slice never counts toward the total.
     */
    override fun onLoadFailed() {
        puzzleItem.setLoading(false)
        fragment.selectAdapter.notifyItemChanged(fragment.selectAdapter.selectedPosition)
        ToastUtil.show(ResourceUtils.getAppString(com.milaren.asp.R.string.upload_failed_please_try_again))
    }

}
