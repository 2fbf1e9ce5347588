/*
 * Shows a bitmap in a crop view and lets the user pick a target size from two horizontal preset
 * lists or from a custom-size sub-dialog, then hands back the cropped bitmap, rescaled if needed.
 * _paintBitmap must be assigned before init runs, because init and the lazily built preset list
 * read its size. A pick in either list goes through selectPreset, which leaves at most one entry
 * highlighted across both lists. It switches the crop view to a custom ratio and calls
 * applyCropSize, which stores cropWidth and cropHeight. getOutputBitmap reads those values later
 * when outputMode is 1. Tab and ratio-button clicks go to listener objects that receive this
 * dialog and an int.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.ui.user.NoopCropCallback
import com.easy.core.AppConfig
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.databinding.DialogCropImgeBinding
import com.milaren.asp.view.crop.MyCropImageView
import com.isseiaoki.simplecropview.CropImageView
import dialog.BaseBindingDialog
import com.chad.library.adapter4.viewholder.QuickViewHolder
import bitmaputil.BitmapScaler
import prefs.PreferenceStore
import app.screen.ResourceUtils

class CropDialog : BaseBindingDialog<DialogCropImgeBinding>() {

    @JvmField var onCropResult: ((Bitmap) -> Unit)? = null
    @JvmField var onCancel: (() -> Unit)? = null

    /** 标记从 Toolbar 打开（隐藏 Toolbar 返回按钮） */
    var isToolbarMode = false

    var onSaveResult: ((Bitmap) -> Unit)? = null

    /**
     * With 0, getOutputBitmap returns the crop unscaled and stores the crop view's mode id in
     * preferences; with 1, it scales to cropWidth x cropHeight, but only when both are positive.
     */
    @JvmField var outputMode: Int = 1 // 0=原图, 1=裁剪尺寸
    /**
     * Written only by applyCropSize. While either value is 0, getOutputBitmap returns the raw crop
     * even in mode 1.
     */
    @JvmField var cropWidth: Int = 0
    @JvmField var cropHeight: Int = 0
    /**
     * Must be assigned before init or any first touch of presetAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _paintBitmap: Bitmap

    val paintBitmap: Bitmap
        get() = _paintBitmap

    /** 初始选择的 CroppingItem code，非空时自动选中该项 */
    var initialCode: String? = ""

    /**
     * Runs before the layout is inflated, so the toolbar exists by the time init casts the overlay
     * to DefaultToolbar.
     */
    override fun beforeInflate() {
        loadingConfig.config.builder.toolbarVisible = true
        loadingConfig.config.builder.statusBarVisible = true
        loadingConfig.config.builder.dividerVisible = true
    }

    override fun init() {
        var fx = dialog
        // When dialog is null, the safe call skips this and no back-key listener is attached.
        fx?.setOnKeyListener(DialogBackKeyListener(this))
        // Both branches cast the toolbar to DefaultToolbar, so a different toolbar type would throw
        // here.
        if (isToolbarMode) {
            // Toolbar 模式：隐藏返回按钮
            val toolbar = loadingConfig.config.overlay as DefaultToolbar
            toolbar.getBackButton().visibility = View.GONE
        } else {
            // 右侧显示"保存"，隐藏关闭与保存图标
            val toolbar = loadingConfig.config.overlay as DefaultToolbar
            // In this mode the save action is the toolbar text, passed to CropToolClickListener
            // with 0. The close and save icons are hidden, although their click listeners are
            // still set below.
            toolbar.addRightText("保存", R.color.color_text_second, CropToolClickListener(this, 0))
            binding.ivClose.visibility = View.GONE
            binding.ivSava.visibility = View.GONE
        }
        // Set in both modes, even when the icon has just been hidden.
        binding.ivSava.setOnClickListener(CropPanelClickListener(this,0))

        // The image is set here, but the preset list reads paintBitmap itself when it is first
        // accessed below.
        binding.cropImageView.setImageBitmap(paintBitmap)
        binding.cropImageView.cropCallback = NoopCropCallback()

        binding.ivClose.setOnClickListener(CropSquareClickListener(this, 0))

        // Toolbar 标题
        val toolbar = loadingConfig.config.overlay
        // The overlay may be null here; unlike the casts above, this call then does nothing.
        toolbar?.setTitle("调整尺寸")
        binding.tvProportion.setOnClickListener(CropPanelClickListener(this,2))
        binding.tvSize.setOnClickListener(CropSizeClickListener(this, 1))
        binding.tvRotate.setOnClickListener(CropSquareClickListener(this, 2))


        // 平台效果图片列表（用于裁剪比例）
        binding.rcList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // This first access builds presetAdapter, fixing its "原图" entry at the bitmap's current
        // width and height.
        binding.rcList.adapter = presetAdapter

        // 尺寸调整列表（用于自定义尺寸）
        binding.rcListSize.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcListSize.adapter = sizeAdapter

        // Listener classes are reused with different int arguments, so a button is identified by
        // its class and int together, not by the class name.
        binding.tvAdjustCropOriginal.setOnClickListener(CropToolClickListener(this,1))
        binding.tvAdjustCropFree.setOnClickListener(CropPanelClickListener(this, 1))
        binding.tvAdjustCropCustomize.setOnClickListener(CropSizeClickListener(this, 0))
        binding.tvAdjustCrop11.setOnClickListener(CropSquareClickListener(this, 1))
        binding.tvAdjustCrop23.setOnClickListener(CropRotateLeftClickListener(this, 1))
        binding.tvAdjustCrop32.setOnClickListener(CropRotateRightClickListener(this, 1))
        binding.tvAdjustCrop43.setOnClickListener(CropRatio43ClickListener(this, 1))
        binding.tvAdjustCrop916.setOnClickListener(CropRatio916ClickListener(this, 1))
        binding.tvAdjustCrop169.setOnClickListener(CropToolClickListener(this,2))

        // 旋转/翻转
        binding.tvRotateLeft.setOnClickListener(CropRotateLeftClickListener(this,0))
        binding.tvRotateRight.setOnClickListener(CropRotateRightClickListener(this,0))
        binding.tvRotateLevel.setOnClickListener(CropRatio43ClickListener(this,0))
        binding.tvRotateVertical.setOnClickListener(CropRatio916ClickListener(this,0))

        // 根据 initialCode 自动选中对应 CroppingItem
        if (!initialCode.isNullOrEmpty()) {
            // The "原图" entry has an empty code and initialCode is non-empty here, so code matching
            // can never reach it; "-1" is the only way to preselect it, and no scroll is needed at
            // index 0.
            if (initialCode == "-1") {
                selectPreset(presetAdapter, 0)
            } else {
                // Only presetAdapter codes are matched, so an unknown code selects nothing. For
                // example, "xhs" gives index 2: 1242x1660 is applied and the list scrolls to it.
                val index = presetAdapter.items.indexOfFirst { it.code == initialCode }
                if (index >= 0) {
                    selectPreset(presetAdapter, index)
                    binding.rcList.scrollToPosition(index)
                }
            }
        }
    }

    // ================= 自定义尺寸 Adapter（用于 rcListSize） =================
    private val sizeAdapter: CropPresetAdapter = CropPresetAdapter().apply {
        // Built eagerly with the dialog, unlike presetAdapter. The (-1, -1) entry at index 0 opens
        // the custom-size dialog; because its size is not positive, its label shows only the name.
        add(CroppingItemBean(R.mipmap.ic_crop_custom_def, R.mipmap.ic_crop_custom_sel, "自定义", -1, -1))
        add(CroppingItemBean(R.mipmap.ic_size_1000_def, R.mipmap.ic_size_1000_sel, "", 1000, 1000))
        add(CroppingItemBean(R.mipmap.ic_crop_preset_800_def, R.mipmap.ic_crop_preset_800_sel, "", 800, 800))
        add(CroppingItemBean(R.mipmap.ic_crop_preset_800_def, R.mipmap.ic_crop_preset_800_sel, "", 500, 500))
        add(CroppingItemBean(R.mipmap.ic_size_640_def, R.mipmap.ic_size_640_sel, "", 640, 480))
        add(CroppingItemBean(R.mipmap.ic_size_1080_def, R.mipmap.ic_size_1080_sel, "", 1080, 1920))
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<CroppingItemBean> {
            override fun onClick(adapter: BaseQuickAdapter<CroppingItemBean, *>, view: View, position: Int) {
                // this@apply is this adapter, so selectPreset clears presetAdapter's highlight
                // instead.
                selectPreset(this@apply, position)
            }
        })
    }

    // ================= 裁剪尺寸 Adapter（用于 rcList，lazy 初始化） =================
    val presetAdapter: CropPresetAdapter by lazy {
        // Lazy, so the first access must come after _paintBitmap is set. Entry 0 keeps the default
        // empty code, and every entry has selectResId 0, so a selected entry keeps its normal
        // icon.
        val adapter = CropPresetAdapter()
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_original, selectResId = 0, name = "原图", width = paintBitmap.width, height = paintBitmap.height))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_douyin,    selectResId = 0, name = "抖音", width = 1080, height = 1920, code = "douyin"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_xhs,       selectResId = 0, name = "小红书", width = 1242, height = 1660, code = "xhs"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_kuaishou,  selectResId = 0, name = "快手", width = 720, height = 1280, code = "kuaishou"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_taobao,    selectResId = 0, name = "淘宝", width = 800, height = 800, code = "taobao"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_jd,           selectResId = 0, name = "京东", width = 800, height = 800, code = "jd"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_wx_main,  selectResId = 0, name = "公众号主图", width = 900, height = 383, code = "wx_gzh_main"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_wx_main,   selectResId = 0, name = "公众号次图", width = 500, height = 500, code = "wx_gzh_sub"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_zhihu,     selectResId = 0, name = "知乎", width = 1280, height = 1280, code = "zhihu"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_bilibili,   selectResId = 0, name = "bilibili", width = 1146, height = 717, code = "bilibili"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_pdd,     selectResId = 0, name = "拼多多", width = 480, height = 480, code = "pdd"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_ins,        selectResId = 0, name = "ins1:1", width = 360, height = 360, code = "ins_11"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_ins,        selectResId = 0, name = "ins肖像", width = 1080, height = 1350, code = "ins_xiaoxiang"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_ins,        selectResId = 0, name = "ins快拍", width = 1080, height = 1920, code = "ins_kuaipai"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_a4,          selectResId = 0, name = "A4", width = 2480, height = 3508, code = "a4"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_a4,          selectResId = 0, name = "A3", width = 3508, height = 4961, code = "a3"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_dianshang,      selectResId = 0, name = "电商", width = 2000, height = 2000, code = "dianshang"))
        adapter.add(CroppingItemBean(resId = R.mipmap.ic_crop_preset_dianshang,      selectResId = 0, name = "电商全屏海报", width = 1920, height = 700, code = "dianshang_haibao"))
        // Item clicks go to CropMenuItemClickListener along with this adapter.
        adapter.setOnItemClickListener(CropMenuItemClickListener(this,adapter))
        adapter
    }

    // ================= 输出比例 =================
    fun getOutputBitmap(): Bitmap {
        // The .also applies only to the else branch. The preference is therefore written only when
        // the raw crop is returned and outputMode is 0.
        val raw = binding.cropImageView.getCroppedBitmap()
        // For example, mode 1 with 1080x1920 returns a 1080x1920 scaled bitmap. Mode 1 with
        // cropWidth 0 returns the raw crop and stores nothing.
        return (if (outputMode == 1 && cropWidth > 0 && cropHeight > 0) {
            BitmapScaler.scale(raw, cropWidth, cropHeight)
        } else raw
             .also {
                 if (outputMode == 0) {
                     val mode = binding.cropImageView.cropMode
                     // The crop mode id is saved under "CropDialogModel" in the application's
                     // preference store.
                     PreferenceStore.put(AppConfig.instance.application, "CropDialogModel", mode.id)
                 }
             })!!
    }

    // ================= 工具方法 =================
    fun applyCropSize(width: Int, height: Int) {
        // Only an angle whose remainder mod 180 is exactly 90 counts as swapped. Displayed width
        // and height then trade places.
        val isSwapped = (binding.cropImageView.getAngle() % 180).toInt() == 90
        val displayW = if (isSwapped) paintBitmap.height else paintBitmap.width
        val displayH = if (isSwapped) paintBitmap.width else paintBitmap.height

        // A request equal to the unrotated bitmap size counts as "original", even when it comes
        // from a preset that happens to match. For example, a 3000x2000 bitmap rotated 90 gives
        // ratio 2000x3000; any other size is used as given, whatever the rotation.
        val isOriginal = width == paintBitmap.width && height == paintBitmap.height
        val ratioW = if (isOriginal) displayW else width
        val ratioH = if (isOriginal) displayH else height
        binding.cropImageView.setCustomRatio(ratioW, ratioH)

        // The ratio values become the output size, so an "original" pick on a rotated image scales
        // to the swapped size.
        cropWidth = ratioW
        cropHeight = ratioH
        // Each pick here resets all ratio buttons to their normal look, so none stays highlighted
        // beside a preset.
        updateAdjustIcons()
    }

    fun selectPreset(adapter: CropPresetAdapter, index: Int) {
        val oldIndex = adapter.selectedIndex
        adapter.selectedIndex = index
        // Both the new and the previous rows are redrawn, so only one row in this list shows as
        // selected.
        adapter.notifyItemChanged(index)
        adapter.notifyItemChanged(oldIndex)

        // 清除另一个 adapter 的选中状态
        val otherAdapter = if (adapter == presetAdapter) sizeAdapter else presetAdapter
        val otherOld = otherAdapter.selectedIndex
        otherAdapter.selectedIndex = -1
        otherAdapter.notifyItemChanged(otherOld)

        // 切换为固定裁剪模式
        binding.cropImageView.setCropMode(CropImageView.CropMode.CUSTOM)

        // The custom row is highlighted at once, but no size is applied until the sub-dialog
        // reports one. Its fields default to the unrotated bitmap size.
        if (index == 0 && adapter == sizeAdapter) {
            // "自定义" → 弹出自定义尺寸对话框，以原图尺寸为默认值
            val dialog = CropCustomizeSizeDialog()
            dialog.baseWidth = paintBitmap.width
            dialog.baseHeight = paintBitmap.height
            dialog.selectListener = object : CropCustomizeSizeDialog.SizeSelectListener {
                override fun onSizeSelected(width: String, height: String) {
                    val w = width.toInt()
                    val h = height.toInt()
                    applyCropSize(w, h)
                }
            }
            // Shown with childFragmentManager, so the sub-dialog belongs to this dialog.
            dialog.showDialog(childFragmentManager)
        } else if (index == 0 && adapter == presetAdapter) {
            // "原图" 预设 → 设置为原图尺寸
            applyCropSize(paintBitmap.width, paintBitmap.height)
        } else {
            // 平台预设 / 尺寸调整预设 → 使用预设宽高
            adapter.getItem(index)?.let {
                // When getItem returns null, no size is applied, though the highlight has already
                // moved.
                applyCropSize(it.width, it.height)
            }
        }
    }

    override fun getWindowAnimation(): Int = R.style.BottomSheetDialog_Upload

    /**
     * selectResId 0 means the row keeps resId when selected. A width or height of 0 or less makes
     * the row show only its name. code is what initialCode is matched against.
     */
    data class CroppingItemBean(
        val resId: Int,
        val selectResId: Int,
        val name: String,
        val width: Int,
        val height: Int,
        val code: String = ""
    )

    class CropPresetAdapter : BaseQuickAdapter<CroppingItemBean, QuickViewHolder>() {
        /**
         * -1 means no row is selected.
         */
        var selectedIndex: Int = -1

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_crop_preset, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            data: CroppingItemBean?
        ) {
                // Rows with null data stay as bound before.
                val item = data ?: return
                val textView = holder.getView<TextView>(R.id.iv_item)
                val iconResId: Int
                if (selectedIndex == position) {
                    holder.setTextColor(R.id.iv_item, ResourceUtils.getAppColor(R.color.color_text_second))
                    // Only the selected row whose selectResId is non-zero switches icon; otherwise
                    // just its text color changes.
                    iconResId = if (item.selectResId != 0) item.selectResId else item.resId
                } else {
                    holder.setTextColor(R.id.iv_item, ResourceUtils.getAppColor(R.color.color_text))
                    iconResId = item.resId
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0)
                // 统一设置文字内容
                textView.text = item.run { if (width > 0 && height > 0) { if (name.isEmpty()) "${width}x${height}" else "${name}\n${width}x$height" } else name }
        }
    }

    // ================= 比例按钮样式 =================
    fun updateAdjustIcons() {
        // Puts every ratio button back to its default icon and normal color. Code that highlights
        // one button must do so after calling this.
        binding.tvAdjustCrop169.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCrop169.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_rate_169_def, 0, 0)
        binding.tvAdjustCrop916.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCrop916.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_rate_916_def, 0, 0)
        binding.tvAdjustCrop43.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCrop43.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_rate_43_def, 0, 0)
        binding.tvAdjustCrop32.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCrop32.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_rate_32_def, 0, 0)
        binding.tvAdjustCrop23.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCrop23.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_rate_23_def, 0, 0)
        binding.tvAdjustCrop11.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCrop11.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_square_def, 0, 0)
        binding.tvAdjustCropCustomize.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCropCustomize.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_custom_def, 0, 0)
        binding.tvAdjustCropFree.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCropFree.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_preset_cut, 0, 0)
        binding.tvAdjustCropOriginal.setTextColor(ResourceUtils.getAppColor(R.color.color_adjust_normal))
        binding.tvAdjustCropOriginal.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ic_crop_preset_original, 0, 0)
    }

    // ================= 重置 =================
    fun resetSelection() {
        // Clears the highlight in both lists and redraws them fully. It leaves the crop view,
        // cropWidth and cropHeight unchanged.
        sizeAdapter!!.selectedIndex = -1
        sizeAdapter!!.notifyDataSetChanged()
        presetAdapter!!.selectedIndex = -1
        presetAdapter!!.notifyDataSetChanged()
    }

    fun hideOptionPanels() {
        // Hides all three option panels and greys all three tabs. A caller then shows one panel
        // and colors its tab.
        binding.llSize.visibility = View.GONE
        binding.llCrop.visibility = View.GONE
        binding.llRote.visibility = View.GONE
        binding.tvProportion.setTextColor(ResourceUtils.getAppColor(R.color.color_tab_normal))
        binding.tvSize.setTextColor(ResourceUtils.getAppColor(R.color.color_tab_normal))
        binding.tvRotate.setTextColor(ResourceUtils.getAppColor(R.color.color_tab_normal))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
