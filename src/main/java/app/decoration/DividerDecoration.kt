/*
 * Draws configurable borders around RecyclerView items. A subclass returns a DividerConfig with
 * left, top, right and bottom DividerStyle values for each layout position. getItemOffsets
 * reserves each enabled side's width as item inset, and onDraw paints a filled rectangle into that
 * reserved band for each enabled side. A null config means no inset and nothing drawn. The one
 * Paint is shared, and its color is reset before each rectangle.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DividerDecoration : RecyclerView.ItemDecoration() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Called for each item on every offset pass and every draw, keyed by viewLayoutPosition rather
     * than adapter position; return null for items without borders.
     */
    abstract fun getItemStyle(position: Int): DividerConfig?

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        
        // The fallback has all four sides disabled, so a null config yields a zero inset.
        val style = getItemStyle(position) ?: run {
            // 默认样式
            val defaultStyle = DividerStyle(
                enabled = false,
                color = 0xFF666666.toInt(),
                width = 0f // 不占用空间
            )
            DividerConfig(defaultStyle, defaultStyle, defaultStyle, defaultStyle)
        }

        // Widths are truncated to whole pixels, so 2.7f reserves 2; a disabled side reserves
        // nothing even if its width is set.
        val left = if (style.left.enabled) style.left.width.toInt() else 0
        val top = if (style.top.enabled) style.top.width.toInt() else 0
        val right = if (style.right.enabled) style.right.width.toInt() else 0
        val bottom = if (style.bottom.enabled) style.bottom.width.toInt() else 0

        outRect.set(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        // Only children currently attached to the RecyclerView are visited.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition

            val style = getItemStyle(position) ?: continue

            // 左边框（偏移量不大于 0 时两端各延伸一个边框宽度）
            if (style.left.enabled) {
                val range = style.left.width.toInt()
                // With width 2, child top 100, bottom 200 and no margins, offsets of 0 give a bar
                // from 98 to 202, so it meets the top and bottom borders at the corners. Offsets
                // of 10 give 110 to 190, shortening it at both ends.
                val startOffset = style.left.offsetStart.toInt().let { if (it <= 0) -range else it }
                val endOffset = style.left.offsetEnd.toInt().let { if (it <= 0) range else -it }
                val top = child.top - layoutParams.topMargin + startOffset
                val bottom = child.bottom + layoutParams.bottomMargin + endOffset
                // The bar sits just outside the left margin, filling the band getItemOffsets
                // reserved.
                val right = child.left - layoutParams.leftMargin
                val left = right - range
                
                paint.color = style.left.color
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }

            // 上边框
            if (style.top.enabled) {
                val range = style.top.width.toInt()
                val startOffset = style.top.offsetStart.toInt().let { if (it <= 0) -range else it }
                val endOffset = style.top.offsetEnd.toInt().let { if (it <= 0) range else -it }
                // Same offset rule along the horizontal edge: offsetStart moves the left end,
                // offsetEnd the right end.
                val left = child.left - layoutParams.leftMargin + startOffset
                val right = child.right + layoutParams.rightMargin + endOffset
                // Ends at the outer edge of the top margin and extends upward by the width.
                val bottom = child.top - layoutParams.topMargin
                val top = bottom - range
                
                paint.color = style.top.color
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }

            // 右边框
            if (style.right.enabled) {
                val range = style.right.width.toInt()
                val startOffset = style.right.offsetStart.toInt().let { if (it <= 0) -range else it }
                val endOffset = style.right.offsetEnd.toInt().let { if (it <= 0) range else -it }
                val top = child.top - layoutParams.topMargin + startOffset
                val bottom = child.bottom + layoutParams.bottomMargin + endOffset
                // Starts at the outer edge of the right margin and extends rightward by the width.
                val left = child.right + layoutParams.rightMargin
                val right = left + range
                
                paint.color = style.right.color
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }

            // 下边框
            if (style.bottom.enabled) {
                val range = style.bottom.width.toInt()
                val startOffset = style.bottom.offsetStart.toInt().let { if (it <= 0) -range else it }
                val endOffset = style.bottom.offsetEnd.toInt().let { if (it <= 0) range else -it }
                val left = child.left - layoutParams.leftMargin + startOffset
                val right = child.right + layoutParams.rightMargin + endOffset
                // Starts below the bottom margin and extends downward by the width, within the
                // reserved bottom inset.
                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + range
                
                paint.color = style.bottom.color
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }
}
