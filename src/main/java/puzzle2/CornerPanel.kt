package puzzle2

import android.view.View
import com.milaren.asp.databinding.FragmentPuzzleLayoutBorderBinding
import ui.base.BaseViewBindingFragment

/**
 * Border tab of the puzzle layout editor: three tabs (inside = gap between pieces, corner = piece
 * corner radius, outside = padding to the view edge), each with its own seek bar. Moving a bar
 * reports the value to borderListener at once; insideValue / cornerValue / outsideValue hold the
 * values last confirmed by the screen (restored into the bars on cancel).
 */
class CornerPanel : BaseViewBindingFragment<FragmentPuzzleLayoutBorderBinding>() {

    /** The three border settings, one tab each. */
    enum class CornerType { inside, corner, outside }

    interface BorderListener {
        fun onRadianChanged(radian: Int)
        fun onMarginChanged(margin: Int)
        fun onPaddingChanged(padding: Int)
    }

    var borderListener: BorderListener? = null

    @JvmField
    var insideValue: Int = defaultValue

    @JvmField
    var cornerValue: Int = defaultValue

    @JvmField
    var outsideValue: Int = defaultValue

    override fun init() {
        binding.sbvPuzzleBorderInside.setCurrentValue(insideValue)
        binding.sbvPuzzleBorderCorner.setCurrentValue(cornerValue)
        binding.sbvPuzzleBorderOutside.setCurrentValue(outsideValue)
        // The given handlers: each bar reports its value to borderListener, each tab selects itself.
        binding.sbvPuzzleBorderInside.setSeekBarValueChangeListener(app.ui.effect.TextMarkSeekListener(this, 2))
        binding.sbvPuzzleBorderCorner.setSeekBarValueChangeListener(app.ui.menu.GenericSeekBarListener(this, 1))
        binding.sbvPuzzleBorderOutside.setSeekBarValueChangeListener(app.dialog.ViewCallbackAdapter(7, this))
        binding.llPuzzleLayoutBorderInside.setOnClickListener(ClickDispatcher(0, this))
        binding.llPuzzleLayoutBorderCorner.setOnClickListener(app.ui.listeners.ClickDispatcher2(27, this))
        binding.llPuzzleLayoutBorderOutside.setOnClickListener { selectTab(CornerType.outside) }
        selectTab(CornerType.inside)
    }

    /** Shows the seek bar of the tab and marks the tab selected. */
    fun selectTab(type: CornerType) {
        binding.llPuzzleLayoutBorderInside.isSelected = type == CornerType.inside
        binding.llPuzzleLayoutBorderCorner.isSelected = type == CornerType.corner
        binding.llPuzzleLayoutBorderOutside.isSelected = type == CornerType.outside
        binding.sbvPuzzleBorderInside.visibility = if (type == CornerType.inside) View.VISIBLE else View.GONE
        binding.sbvPuzzleBorderCorner.visibility = if (type == CornerType.corner) View.VISIBLE else View.GONE
        binding.sbvPuzzleBorderOutside.visibility = if (type == CornerType.outside) View.VISIBLE else View.GONE
    }

    companion object {
        /** Start value of the three settings (no gap, square corners, no padding). */
        const val defaultValue = 0
    }
}
