/*
 * Positions a tip view at the top of a ConstraintLayout and centres it horizontally over an anchor
 * span. The center is clamped so the wider of the anchor and tip stays a margin inside the content
 * width. The tip is pushed toward the container bottom, and both views are then shown.
 */
package app.camera.filter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.screen.ResourceUtils
import com.milaren.asp.R

class PopupLayoutRunnable(
    private val contentView: View,
    private val anchorView: View,
    private val tipView: View,
    private val anchorLeft: Int,
    private val anchorWidth: Int,
    private val containerHeight: Int
) : Runnable {
    override fun run() {
        val sw = contentView.width
        // Sizes fall back to dimension resources while a view has not been measured yet (width or
        // height 0).
        val bw =
            if (anchorView.width > 0) anchorView.width else ResourceUtils.getAppDimension(R.dimen.x210).toInt()
        val bh =
            if (anchorView.height > 0) anchorView.height else ResourceUtils.getAppDimension(R.dimen.x76).toInt()
        val tw =
            if (tipView.width > 0) tipView.width else ResourceUtils.getAppDimension(R.dimen.x65).toInt()
        val th =
            if (tipView.height > 0) tipView.height else ResourceUtils.getAppDimension(R.dimen.x44).toInt()
        val mg = ResourceUtils.getAppDimension(R.dimen.x12).toInt()
        var mt =
            ResourceUtils.getAppDimension(R.dimen.x20).toInt()
        val maxw = maxOf(
            bw,
            tw
        )
        val centerX = anchorLeft + anchorWidth / 2
        val minCenter = mg + maxw / 2
        var maxCenter = sw - maxw / 2 - mg
        // When the content is narrower than maxw plus both margins, the range collapses and the
        // center pins to minCenter.
        if (maxCenter < minCenter) {
            maxCenter = minCenter
        }
        // With assumed sizes sw=1000, mg=12, maxw=210 and tw=65, and anchorLeft=100,
        // anchorWidth=80: centerX=140 in range 117..883, so left=140-32=108.
        val clampedCenterX = centerX.coerceIn(minCenter, maxCenter)
        val left = clampedCenterX - tw / 2
        // Places the tip th+mt above the container bottom, but never with a top margin below the
        // base value.
        mt = maxOf(containerHeight - th - mt, mt)
        val lp = tipView.layoutParams as ConstraintLayout.LayoutParams
        // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET, so the view is anchored only to the
        // parent's start and top.
        lp.startToStart = 0
        lp.topToTop = 0
        lp.endToEnd = -1
        lp.bottomToBottom = -1
        lp.setMarginStart(left)
        lp.topMargin = mt
        tipView.layoutParams = lp
        anchorView.visibility = View.VISIBLE
        tipView.visibility = View.VISIBLE

    }


}
