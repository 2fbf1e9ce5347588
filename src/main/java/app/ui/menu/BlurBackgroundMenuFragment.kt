/*
 * Blur-background menu with several text tabs and a 0–100 seek bar whose value sets the alpha of
 * the blur overlay. Values are kept per index in savedValues, and selectTab restores the value for
 * the current index. Plus, minus and end-of-drag events send true to blurBackgroundListener and
 * start-of-drag sends false, and each event stores the bar's current value. blurBackgroundListener
 * must be set before init runs, because init ends by clicking tvLine, which calls selectTab.
 */
package app.ui.menu

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import app.screen.ResourceUtils
import app.ui.effect.VipFragment
import app.ui.events.SelectionListener
import com.milaren.asp.R
import com.milaren.asp.databinding.FragmentAdjustBlurBackgroundMenuBinding
import com.milaren.asp.view.SeekBarView

class BlurBackgroundMenuFragment : VipFragment<FragmentAdjustBlurBackgroundMenuBinding>() {
    /**
     * Holds -1 until the first selectTab call, and every selectTab call sets it to 0.
     */
    @JvmField var selectedIndex = -1
    private val defaultBlurValue = 80

    @JvmField var selectedTab = INITIAL_MODE
    /**
     * Keys 0–2 start at 80. The appends below reuse existing keys, so SparseArray.append falls
     * back to replacing them; for example, append(0, 35) overwrites the 80.
     */
    val savedValues = SparseArray<Int>().apply {
        put(0, defaultBlurValue)
        put(1, defaultBlurValue)
        put(2, defaultBlurValue)
    }
    /**
     * Reading this before it is assigned throws, and init reaches it through performClick.
     */
    lateinit var blurBackgroundListener: SelectionListener

    override fun init() {
        super.init()
        setTitle("背景虚化")
        binding.tvSmart.setOnClickListener { selectTab(it) }
        binding.tvRound.setOnClickListener { selectTab(it) }
        binding.tvLine.setOnClickListener { selectTab(it) }
        binding.sbOver.setMinValue(0)
        binding.sbOver.setMaxValue(100)
        binding.sbOver.setCurrentValue(defaultBlurValue)
        // The bar stays off until selectTab enables it.
        binding.sbOver.setBarEnabled(false)
        binding.sbOver.setSeekBarValueChangeListener {
            // Maps 0–100 onto alpha 0.0–1.0, so the default 80 gives 0.8.
            binding.vBlur.alpha = (it* 0.01).toFloat()
        }

        binding.sbOver.setSeekBarValuePlusOrMinusListener(object :SeekBarView.OnValuePlusMinusListener{
            override fun onPlus() {
                blurBackgroundListener.onSelectionChanged(selectedIndex, true)
                savedValues.append(selectedIndex, binding.sbOver.getCurrentValue())
            }

            override fun onMinus() {
                blurBackgroundListener.onSelectionChanged(selectedIndex, true)
                savedValues.append(selectedIndex, binding.sbOver.getCurrentValue())
            }

        })
        binding.sbOver.setSeekBarTrackingTouchListener(object :
            SeekBarView.OnTrackingTouchListener {
            override fun onStartTracking() {
                // While a drag is in progress the listener gets false, and the final value is sent
                // with true from onStopTracking.
                blurBackgroundListener.onSelectionChanged(selectedIndex, false)
                savedValues.append(selectedIndex, binding.sbOver.getCurrentValue())
            }

            override fun onStopTracking() {
                blurBackgroundListener.onSelectionChanged(selectedIndex, true)
                savedValues.append(selectedIndex, binding.sbOver.getCurrentValue())
            }
        })

        binding.tvClassic.setOnClickListener {
            selectTab(it)
        }

        binding.tvOverall.setOnClickListener {
            selectTab(it)
        }
        featureCode="0409"
        checkFeature()
        // The simulated click runs selectTab, so the menu opens with the bar enabled and the value
        // for index 0 restored.
        binding.tvLine.performClick()
    }

    // Highlights the tapped tab, restores its saved value and shows the type options
    private fun selectTab(view: View) {
        binding.sbOver.setBarEnabled(true)
        val textView = view as TextView
        textView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2))
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bokeh_jings_p, 0, 0)
        binding.tvRound.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2))
        binding.tvRound.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bokeh_round_n, 0, 0)
        binding.tvLine.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2))
        binding.tvLine.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_bokeh_beeline_n, 0, 0)
        // Whichever tab is tapped, the index is 0, so every tab reads and writes savedValues key
        // 0.
        selectedIndex = 0
        val sbOver = binding.sbOver
        // Key 0 is seeded in savedValues, so get never yields null here.
        sbOver.setCurrentValue(savedValues.get(selectedIndex))
        blurBackgroundListener.onItemRemoved(0)
        binding.llType.visibility = View.VISIBLE
    }

    /**
     * Wraps selectTab for one view as a no-argument function; a nested class may call the private
     * method.
     */
    class TabSelectAction(private val fragment: BlurBackgroundMenuFragment, private val view: View) : () -> Unit {
        override fun invoke() {
            fragment.selectTab(view)
        }
    }

    companion object {
        const val INITIAL_MODE: Int = 0
    }
}
