/*
 * Draw listener that grows the effect-image pager to the largest measured height of any page's
 * RecyclerView, so a shorter page never shrinks it. The running maximum lives on the activity, and
 * any listener built with the same activity reads and writes it.
 */
package app.beautify3

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.milaren.asp.databinding.ActivityShowOneKeyBeautifyImageBinding
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity
import kotlin.math.max

class ImageHeightUpdater(
    private val activity: ShowOneKeyBeautifyImageActivity,
    private val holder: ShowOneKeyBeautifyImageActivity.PageAdapter.PageViewHolder
) : ViewTreeObserver.OnDrawListener {
    // Keeps the pager as tall as the tallest page measured so far
    override fun onDraw() {
        val currentHeight = activity.maxPageHeight
        // Because of max, the stored height never decreases. For example, a stored 800 and a
        // 600-pixel page leave the height at 800.
        activity.maxPageHeight = max(currentHeight, (holder.recyclerView as View).measuredHeight)
        val binding = activity.binding as ActivityShowOneKeyBeautifyImageBinding
        binding.rcEffectImageViewPage.setLayoutParams(LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            activity.maxPageHeight
        ))
    }
}
