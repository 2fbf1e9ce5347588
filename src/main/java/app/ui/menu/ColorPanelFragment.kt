/*
 * Builds the crayon paint panel: a size seek bar, a horizontal list of preset colours, and a
 * button that opens a colour picker. The seek bar's range and start value come from paintInfo, and
 * each change goes to valueChangeCallback. Picking a swatch or confirming a picker colour turns
 * the ARGB int into an OpenCV Scalar in blue, green, red order with alpha 255. That Scalar is set
 * on photoEditor.paintParams, then the paint state and style are refreshed. colorAdapter lives as
 * long as the fragment, so a later init reuses its data instead of fetching again.
 */
package app.ui.menu

import app.ui.adapter.ColorCheckAdapter
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milaren.asp.R
import com.milaren.asp.bean.CutoutState
import com.milaren.asp.databinding.FragmentAdjustPanelCrayonBinding
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.PhotoAdjustViewModel
import app.core.PictureColorRepository
import model.FindBasicConfigList
import app.dialog.ColorPickerDialog
import app.ui.effect.VipFragment

class ColorPanelFragment(val paintInfo: CutoutState) : VipFragment<FragmentAdjustPanelCrayonBinding>(){
    companion object{
        /**
         * Position checked when init runs again with colours already loaded.
         */
        const val INITIAL_INDEX = 0
    }

    class ValueChangeLogLambda(private val value: Int) : () -> String {
        override fun invoke(): String = "seek value: $value"
    }

    private var activity:PhotoAdjustActivity? = null
    private lateinit var rcColorList: RecyclerView
    /**
     * Its data size tells init whether the colour list still has to be fetched.
     */
    private var colorAdapter = ColorCheckAdapter()
    /**
     * While null, choosing a colour only changes the list checks and the icon, never the paint.
     */
    var photoEditor : PhotoAdjustViewModel ?= null
    private lateinit var flSelectColor : FrameLayout
    @JvmField var valueChangeCallback :((value : Int) -> Unit)?= null
    private lateinit var ivSelectColor : ImageView
    /**
     * Applied when the picker is cancelled; all four channels are 255, so the channel order makes
     * no difference for it.
     */
    var defaultColor = org.opencv.core.Scalar(255.0,255.0,255.0,255.0)
    override fun init() {
        super.init()
        binding.includeLayout.tvTitle.visibility = if (usesToolbar()) View.VISIBLE else View.GONE
        setTitle("蜡笔")
        rcColorList = findView(R.id.crayon_color_list) as RecyclerView
        flSelectColor = findView(R.id.cp_selectBtn) as FrameLayout
        ivSelectColor = findView(R.id.cp_iv_select) as ImageView
        flSelectColor.setOnClickListener {
            // The picker opens on white; the project's ColorPickerDialog takes the start colour as
            // a hex string.
            ColorPickerDialog.ColorPickerFactory.newInstance(String.format("#%08X", Color.WHITE), ColorPickCallback(this))
                .showDialog(requireActivity().supportFragmentManager)
        }
        binding.seek1.setSeekBarValueChangeListener{
            valueChangeCallback?.invoke(it)
        }
        binding.seek1.setMinValue(paintInfo.minPaintSize)
        binding.seek1.setMaxValue(paintInfo.maxPaintSize)
        binding.seek1.setCurrentValue(paintInfo.currentPaintSize)
        // An empty adapter means no colours have arrived yet, including when an earlier fetch
        // returned nothing.
        if(colorAdapter.data.size < 1){
            colorAdapter = ColorCheckAdapter()
            loadingDialog?.show()
            // Both callbacks dismiss the loading dialog, and the list is filled only from a
            // non-empty result; a null or empty result leaves the adapter empty, so the next init
            // fetches again.
            PictureColorRepository.findBasicConfigList({loadingDialog?.dismiss()},{ result ->
                loadingDialog?.dismiss()
                    val data = result
                    if (!data.isNullOrEmpty()) {
                        colorAdapter.data.clear()
                        colorAdapter.data.addAll(data)
                        colorAdapter.notifyDataSetChanged()
                    }
            })
            // Set only on this branch; a kept adapter still has the listener from the init that
            // created it.
            colorAdapter.setOnItemClickListener { _, _, position ->
                onColorItemSelected(position)
            }
        }else{
            // Index 0 exists here because the list holds at least one item, so the first swatch is
            // checked after a reopen.
            colorAdapter.data.indices.forEach {
                (colorAdapter.data[it] as FindBasicConfigList).isChecked = false
            }
            (colorAdapter.data[INITIAL_INDEX] as FindBasicConfigList).isChecked = true
            colorAdapter.notifyDataSetChanged()
        }
        // Both branches show the list, a new adapter or the one kept from the earlier view.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rcColorList.layoutManager = manager
        rcColorList.adapter = colorAdapter
    }
    /**
     * Keeps at most one swatch checked: every check is cleared, then only the clicked position is
     * set.
     */
    private fun onColorItemSelected(index:Int){
        colorAdapter.data.indices.forEach {
            (colorAdapter.data[it] as FindBasicConfigList).isChecked=false
        }
        (colorAdapter.data[index] as FindBasicConfigList).isChecked=true
        colorAdapter.notifyDataSetChanged()
        if(photoEditor!=null){
            // name must be a colour string; for example "#FF8000" parses to 0xFFFF8000, which
            // gives blue 0x00=0, green 0x80=128 and red 0xFF=255, so Scalar(0,128,255,255).
            val selectColor = Color.parseColor((colorAdapter.data[index] as FindBasicConfigList).name)
            // channels are passed as blue, green, red, alpha
            photoEditor?.paintParams?.setCurrentColor(org.opencv.core.Scalar((selectColor and 0xff).toDouble(),(selectColor shr 8 and 0xff).toDouble(),(selectColor shr 16 and 0xff).toDouble(),255.0))
            photoEditor?.let {
                // Runs after the colour is set, so the refresh picks up the new colour.
                it.updateAdjustState(it.currentType, 1, false)
                it.updatePaintStyle()
            }
        }
        // Shows the picker button as not chosen, the opposite of the icon that a confirmed picker
        // colour sets.
        ivSelectColor.setImageResource(R.drawable.icon_select_color)
    }
    /**
     * Being nested, it can reach the fragment's private fields, such as the adapter and the picker
     * icon.
     */
    class ColorPickCallback (private val fragment: ColorPanelFragment): ColorPickerDialog.ColorPickerListener {

        override fun onColorConfirmed(myColor: String) {
            if(fragment.photoEditor!=null){
                val selectColor = Color.parseColor(myColor)
                // Same conversion as a swatch click; any alpha in the picked string is dropped and
                // forced to 255.
                fragment.photoEditor?.paintParams?.setCurrentColor(org.opencv.core.Scalar((selectColor and 0xff).toDouble(),
                    (selectColor shr 8 and 0xff).toDouble(),(selectColor shr 16 and 0xff).toDouble(),255.0))
                fragment.photoEditor?.let {
                    it.updateAdjustState(it.currentType, 1, false)
                    it.updatePaintStyle()
                }
                fragment.ivSelectColor.setImageResource(R.drawable.icon_selected_color)
                // Clears every swatch check, so the picker colour and a list swatch never look
                // chosen at once.
                fragment.colorAdapter.data.indices.forEach {
                    (fragment.colorAdapter.data[it] as FindBasicConfigList).isChecked=false
                }
                fragment.colorAdapter.notifyDataSetChanged()
            }
        }

        override fun onColorChanged(myColor: String) {
            return
        }

        /**
         * Only the paint colour is reset; the state refresh, the icon and the list checks stay as
         * they were.
         */
        override fun onColorCancelled() {
            fragment.photoEditor?.paintParams?.setCurrentColor(fragment.defaultColor)
        }

    }
}
