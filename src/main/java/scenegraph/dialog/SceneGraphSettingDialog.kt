/*
 * Shows a crop dialog over sourceBitmap with two grids of crop presets: fixed sizes and aspect
 * ratios. Tapping a preset in either grid copies its width and height into cropWidth and
 * cropHeight, passes them to the crop view as a custom ratio, and marks that cell selected. Each
 * adapter keeps its own selectedPosition. A tap in one grid resets the other grid's selection to
 * -1 and rebinds both, so at most one cell across the two grids is highlighted. Cancel dismisses
 * the dialog, and save goes through ClickDispatcher3.
 */
package scenegraph.dialog

import com.chad.library.adapter4.viewholder.QuickViewHolder
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemAdapter
import app.screen.ResourceUtils
import app.dialog2.KeyBackListener
import app.ui.listeners.ClickDispatcher3
import com.milaren.asp.R
import com.milaren.asp.databinding.DialogSceneGraphSettingBinding
import dialog.BaseBindingDialog

class SceneGraphSettingDialog(val sourceBitmap: Bitmap) : BaseBindingDialog<DialogSceneGraphSettingBinding>() {

    /**
     * These hold the last tapped preset's dimensions. They stay 0 until a preset is tapped, and
     * the first ratio entry sets them back to 0.
     */
    var cropWidth: Int = 0
    var cropHeight: Int = 0

    /**
     * Receives the crop when the save button is tapped (ClickDispatcher3 case 21).
     */
    var bitmapCallback: ((bitmap: Bitmap) -> Unit)? = null

    override fun beforeInflate() {
        loadingConfig.config.builder.toolbarVisible = true
        loadingConfig.config.builder.statusBarVisible = true
        loadingConfig.config.builder.dividerVisible = true
    }

    override fun init() {
        dialog?.setOnKeyListener(KeyBackListener(this, 1))
        binding.tvAdjustCancel.setOnClickListener { this.dismiss() }
        binding.tvAdjustSave.setOnClickListener(ClickDispatcher3(21, this))

        binding.cropImageView.setImageBitmap(sourceBitmap)

        // Five columns put the five size presets on a single row.
        binding.rcSize.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rcSize.adapter = SizeAdapter().apply {
            add(SizeBean("抖音", 1080, 1920, R.drawable.ic_light_dou_in))
            add(SizeBean("小红书", 1242, 1660, R.drawable.ic_light_red_book))
            add(SizeBean("快手", 720, 1280, R.drawable.ic_light_k_shou))
            add(SizeBean("淘宝", 800, 800, R.drawable.ic_light_tao_bao))
            add(SizeBean("京东", 800, 800, R.drawable.ic_light_jd))

            setOnItemClickListener { _, _, position ->
                run {
                    val item = getItem(position)
                    if (item != null) {
                        // For example, tapping the 1242, 1660 preset sets cropWidth to 1242 and
                        // cropHeight to 1660, and passes both to setCustomRatio.
                        cropWidth = item.width
                        cropHeight = item.height
                        binding.cropImageView.setCustomRatio(cropWidth, cropHeight)
                        // The ratio grid's selection is cleared and both grids are rebound, so
                        // only this cell is drawn in the main color.
                        selectedPosition = position
                        (binding.rcList.adapter as ProportionAdapter).selectedPosition = -1
                        (binding.rcList.adapter as ProportionAdapter).notifyDataSetChanged()
                        notifyDataSetChanged()
                    }
                }
            }
        }
        // Four columns lay out the eight ratio presets in two rows.
        binding.rcList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rcList.adapter = ProportionAdapter().apply {
            // This entry has width, height and icon all 0. It keeps its text label and hides the
            // icon, and tapping it passes 0 and 0 to setCustomRatio.
            add(ProportionBean("原始", 0, 0, 0))
            add(ProportionBean("", 1, 1, R.drawable.ic_ring_1_1))
            add(ProportionBean("", 16, 9, R.drawable.ic_ring_16_9))
            add(ProportionBean("", 9, 16, R.drawable.ic_ring_9_16))
            add(ProportionBean("", 4, 3, R.drawable.ic_ring_4_3))
            add(ProportionBean("", 3, 4, R.drawable.ic_ring_3_4))
            add(ProportionBean("", 3, 2, R.drawable.ic_ring_3_2))
            add(ProportionBean("", 2, 3, R.drawable.ic_ring_2_3))

            setOnItemClickListener { _, _, position ->
                run {
                    val item = getItem(position)
                    if (item != null) {
                        // Here width and height are ratio terms, such as 16 and 9. They still land
                        // in the same cropWidth and cropHeight fields that the size presets fill.
                        cropWidth = item.width
                        cropHeight = item.height
                        binding.cropImageView.setCustomRatio(cropWidth, cropHeight)
                        selectedPosition = position
                        (binding.rcSize.adapter as SizeAdapter).selectedPosition = -1
                        (binding.rcSize.adapter as SizeAdapter).notifyDataSetChanged()
                        notifyDataSetChanged()
                    }
                }

            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    class SizeAdapter : BaseItemAdapter<SizeBean>(R.layout.item_size_layout) {

        /**
         * -1 means no cell is selected. Only the dialog's click listeners change this value. Each
         * change needs a notifyDataSetChanged call before the colors update.
         */
        var selectedPosition: Int = -1

        override fun onBindViewHolder(viewHolder: QuickViewHolder, i: Int, anyObj: SizeBean?) {
            val holder = viewHolder
            val bean = anyObj
            // The label joins width and height with an asterisk, for example 800*800.
            holder.setText(R.id.spaceTextView, bean?.width.toString() + '*' + bean?.height)
            holder.setText(R.id.nameTextView, bean?.name)
            // A srcPic of 0 means no icon, so the icon view is hidden instead of being given a
            // resource.
            if (bean?.srcPic == 0) {
                holder.setGone(R.id.upIv, true)
            } else {
                holder.setGone(R.id.upIv, false)
                bean?.srcPic?.let { holder.setImageResource(R.id.upIv, it) }
            }
            // The selected cell gets the main color on both text views, and every other cell gets
            // the normal text color.
            val color = if (selectedPosition == i)
                ResourceUtils.getAppColor(R.color.color_main)
            else
                ResourceUtils.getAppColor(R.color.color_new_text)
            holder.setTextColor(R.id.nameTextView, color)
            holder.setTextColor(R.id.spaceTextView, color)
        }
    }

    class ProportionAdapter : BaseItemAdapter<ProportionBean>(R.layout.item_propotion_layout) {
        var selectedPosition: Int = -1

        override fun onBindViewHolder(viewHolder: QuickViewHolder, i: Int, anyObj: ProportionBean?) {
            val holder = viewHolder
            val bean = anyObj
            // Items without a name show their ratio instead
            val name = if (bean?.name.isNullOrEmpty())
                // For example, width 3 and height 2 give the label 3:2.
                bean?.width.toString() + ':' + bean?.height
            else
                bean?.name
            holder.setText(R.id.nameTextView, name)
            if (bean?.srcPic == 0) {
                holder.setGone(R.id.upIv, true)
            } else {
                holder.setGone(R.id.upIv, false)
                bean?.srcPic?.let { holder.setImageResource(R.id.upIv, it) }
            }
            val color = if (selectedPosition == i)
                ResourceUtils.getAppColor(R.color.color_main)
            else
                ResourceUtils.getAppColor(R.color.color_new_text)
            // Unlike SizeAdapter, this adapter recolors only nameTextView.
            holder.setTextColor(R.id.nameTextView, color)
        }
    }

    /**
     * A size preset holds a display name, a target width and height shown as width*height, and a
     * drawable resource id, where 0 means no icon.
     */
    data class SizeBean(
        val name: String,
        val width: Int,
        val height: Int,
        val srcPic: Int
    )

    /**
     * This has the same shape as SizeBean, but width and height are ratio terms, and an empty name
     * makes ProportionAdapter show width:height instead.
     */
    data class ProportionBean(
        val name: String,
        val width: Int,
        val height: Int,
        val srcPic: Int
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
