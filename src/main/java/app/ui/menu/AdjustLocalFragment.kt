/*
 * Menu for editing one of four local adjustments (light, contrast, saturability, structure) of a
 * LocalAdjustBean on a seek bar ranging from -100 to 100. setAdjustItem stores the bean, resets
 * every label and replays a click on the label for the bean's currSelectType. Each click handler
 * records the type, loads that property into the bar, restyles the labels and enables the bar. Bar
 * changes reach the host only through actionCallback.onSelected, which carries no value. init must
 * run before setAdjustItem, because the views are lateinit.
 */
package app.ui.menu

import android.widget.TextView
import app.beautify.LocalAdjustBean
import logging.Logger2
import app.screen.ResourceUtils
import app.ui.effect.VipFragment
import com.milaren.asp.R
import com.milaren.asp.databinding.FragmentAdjustLocalMenuBinding
import com.milaren.asp.view.SeekBarView

class AdjustLocalFragment : VipFragment<FragmentAdjustLocalMenuBinding>() {

    /**
     * Optional host hook, called with no arguments on every bar value change, so the host must
     * read the value itself.
     */
    var actionCallback: ActionCallback? = null
    lateinit var _seekBarView: SeekBarView
    lateinit var __lightTextView: TextView
    lateinit var _contrastTextView: TextView
    lateinit var _saturabilityTextView: TextView
    lateinit var _structureTextView: TextView
    /**
     * Bean being edited; while it is null, the four label click handlers do nothing.
     */
    var adjustItem: LocalAdjustBean? = null
        private set

    override fun init() {
        super.init()
        setTitle("局部")
        _seekBarView = findView(R.id.seekBarView) as SeekBarView
        __lightTextView = findView(R.id.light) as TextView
        _contrastTextView = findView(R.id.contrast) as TextView
        _saturabilityTextView = findView(R.id.saturability) as TextView
        _structureTextView = findView(R.id.structure) as TextView
        _seekBarView.setCurrentValue(DEFAULT_PROGRESS)
        _seekBarView.setMaxValue(100)
        _seekBarView.setMinValue(-100)
        _seekBarView.setSeekBarValuePlusOrMinusListener(SeekBarValueListener())
        // The safe call lets the bar work even when no host callback is set.
        _seekBarView.setSeekBarValueChangeListener {
            actionCallback?.onSelected()
        }
        _seekBarView.setSeekBarTrackingTouchListener(TrackingTouchListener())
        // The styles are reset before this label's selected icon is set, so the icon is not
        // overwritten.
        __lightTextView.setOnClickListener {
            adjustItem?.let {
                it.currSelectType = 0
                syncSeekBarFromItem()
                applyTextStyles()
                __lightTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.light_selected, 0, 0)
                _seekBarView.setBarEnabled(true)
            }
        }
        _contrastTextView.setOnClickListener {
            adjustItem?.let {
                it.currSelectType = 1
                syncSeekBarFromItem()
                applyTextStyles()
                _contrastTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.contrast_selected, 0, 0)
                _seekBarView.setBarEnabled(true)
            }
        }
        _saturabilityTextView.setOnClickListener {
            adjustItem?.let {
                it.currSelectType = 2
                syncSeekBarFromItem()
                applyTextStyles()
                _saturabilityTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.saturability_selected, 0, 0)
                _seekBarView.setBarEnabled(true)
            }
        }
        _structureTextView.setOnClickListener {
            adjustItem?.let {
                it.currSelectType = 3
                syncSeekBarFromItem()
                applyTextStyles()
                _structureTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.structure_selected, 0, 0)
                _seekBarView.setBarEnabled(true)
            }
        }
        // The bar stays disabled until a bean is present and a label is selected.
        _seekBarView.setBarEnabled(false)
        featureCode = "0411"
        checkFeature()
    }

    /**
     * Puts all four labels back to the normal colour and unselected icon, so callers must mark the
     * chosen label afterwards.
     */
    fun applyTextStyles() {
        __lightTextView.setTextColor(ResourceUtils.getAppColor(R.color.normal_text_color))
        __lightTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.light, 0, 0)

        _contrastTextView.setTextColor(ResourceUtils.getAppColor(R.color.normal_text_color))
        _contrastTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.contrast, 0, 0)

        _saturabilityTextView.setTextColor(ResourceUtils.getAppColor(R.color.normal_text_color))
        _saturabilityTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.saturability, 0, 0)

        _structureTextView.setTextColor(ResourceUtils.getAppColor(R.color.normal_text_color))
        _structureTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.structure, 0, 0)
    }

    // currSelectType: 0 light, 1 contrast, 2 saturability, 3 structure; other types leave the bar unchanged
    fun syncSeekBarFromItem() {
        // With no bean the bar shows DEFAULT_PROGRESS. With currSelectType 2 and saturability 35,
        // the bar shows 35.
        val bean = adjustItem
        val value = if (bean == null) {
            DEFAULT_PROGRESS
        } else {
            when (bean.currSelectType) {
                0 -> bean.light
                1 -> bean.contrast
                2 -> bean.saturability
                3 -> bean.structure
                else -> return
            }
        }
        _seekBarView.setCurrentValue(value)
    }

    /**
     * Selection is replayed through performClick so the click handlers stay the only selection
     * logic. A type outside 0..3 leaves every label unselected and the bar's enabled state as it
     * was. A null item disables the bar.
     */
    fun setAdjustItem(item: LocalAdjustBean?) {
        adjustItem = item
        applyTextStyles()
        if (adjustItem != null) {
            when (item?.currSelectType) {
                0 -> __lightTextView.performClick()
                1 -> _contrastTextView.performClick()
                2 -> _saturabilityTextView.performClick()
                3 -> _structureTextView.performClick()
            }
        } else {
            _seekBarView.setBarEnabled(false)
        }
    }

    companion object {
        /**
         * Zero is the centre of the -100..100 range.
         */
        const val DEFAULT_PROGRESS = 0

        /**
         * Singleton function objects passed to Logger2.log in place of plain message strings.
         */
        private object MinusLogAction : () -> Any {
            override operator fun invoke(): Any {
                return "--------minus-----------"
            }
        }

        private object PlusLogAction : () -> Any {
            override operator fun invoke(): Any {
                return "--------plus-----------"
            }
        }

        private object StopTrackingLogAction : () -> Any {
            override operator fun invoke(): Any {
                return "--------stopTrackingTouch-----------"
            }
        }
    }

    /**
     * Plus and minus presses only log here.
     */
    class SeekBarValueListener : SeekBarView.OnValuePlusMinusListener {
        override fun onPlus() {
            Logger2.log(PlusLogAction)
        }

        override fun onMinus() {
            Logger2.log(MinusLogAction)
        }
    }

    /**
     * Start of tracking is ignored, and stop only logs.
     */
    class TrackingTouchListener : SeekBarView.OnTrackingTouchListener {
        override fun onStartTracking() {
        }

        override fun onStopTracking() {
            Logger2.log(StopTrackingLogAction)
        }
    }

    interface ActionCallback {
        fun onSelected()
    }
}
