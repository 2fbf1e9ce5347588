package app.decoration

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Builds the [DividerConfig] one item gives [DividerDecoration.getItemStyle]: each side set from a
 * resource is enabled; a dimen resource makes it a transparent gap of that size, a color resource a
 * line of that colour [LINE_WIDTH_DP] wide. Sides left unset take no space.
 */
class ItemDecorationBuilder {

    private var left: DividerStyle = NONE
    private var top: DividerStyle = NONE
    private var right: DividerStyle = NONE
    private var bottom: DividerStyle = NONE

    fun setLeft(context: Context, resId: Int): ItemDecorationBuilder = apply { left = sideOf(context, resId) }

    fun setTop(context: Context, resId: Int): ItemDecorationBuilder = apply { top = sideOf(context, resId) }

    fun setRight(context: Context, resId: Int): ItemDecorationBuilder = apply { right = sideOf(context, resId) }

    fun setBottom(context: Context, resId: Int): ItemDecorationBuilder = apply { bottom = sideOf(context, resId) }

    fun build(): DividerConfig = DividerConfig(left, top, right, bottom)

    private fun sideOf(context: Context, resId: Int): DividerStyle {
        val resources = context.resources
        return if (resources.getResourceTypeName(resId) == "dimen") {
            DividerStyle(true, 0x00000000, resources.getDimension(resId))
        } else {
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_WIDTH_DP, resources.displayMetrics)
            DividerStyle(true, ContextCompat.getColor(context, resId), width)
        }
    }

    companion object {
        /** Width of a coloured side line. */
        const val LINE_WIDTH_DP = 1f

        private val NONE = DividerStyle(false, 0x00000000, 0f)
    }
}
