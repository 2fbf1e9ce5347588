/*
 * Draws a coloured divider strip beside each visible RecyclerView child and reserves room for it.
 * The theme's list divider drawable is read once at construction. onDraw paints that drawable and
 * then a filled rectangle of the given colour over the same bounds.
 */
package ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    context: Context,
    private var dividerSize: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private val divider: Drawable?
    private val paint: Paint
    /**
     * Fixed at 0, which differs from RecyclerView.VERTICAL, so onDraw always takes the branch that
     * draws strips under the children.
     */
    private val orientation: Int = 0

    init {
        // The styled attribute array is recycled once the drawable is read. A theme without a list
        // divider leaves divider null, and then only the colour is painted.
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation != RecyclerView.VERTICAL) {
            // 在每个子项下方绘制分隔线
            val left = parent.paddingLeft
            val right = parent.measuredWidth - parent.paddingRight
            val childCount = parent.childCount
            for (i in 0..childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The strip starts past the child's bottom margin: a child ending at 200 with
                // margin 8 and dividerSize 4 gets a strip from 208 to 212.
                val topPosition = child.bottom + params.bottomMargin
                val bottomPosition = topPosition + dividerSize
                if (divider != null) {
                    divider.setBounds(left, topPosition, right, bottomPosition)
                    divider.draw(c)
                }
                // Drawn after the drawable, so the coloured rectangle covers it wherever the
                // colour is opaque.
                c.drawRect(
                    left.toFloat(),
                    topPosition.toFloat(),
                    right.toFloat(),
                    bottomPosition.toFloat(),
                    paint
                )
            }
        } else {
            // 在每个子项右侧绘制分隔线
            val top = parent.paddingTop
            val bottom = parent.measuredHeight - parent.paddingBottom
            val childCount = parent.childCount
            for (i in 0..childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val leftPosition = child.right + params.rightMargin
                val rightPosition = leftPosition + dividerSize
                if (divider != null) {
                    divider.setBounds(leftPosition, top, rightPosition, bottom)
                    divider.draw(c)
                }
                c.drawRect(
                    leftPosition.toFloat(),
                    top.toFloat(),
                    rightPosition.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Replaces whatever super set and reserves dividerSize below every item, the last one
        // included; onDraw fills that space.
        outRect.set(0, 0, 0, dividerSize)
    }
}
