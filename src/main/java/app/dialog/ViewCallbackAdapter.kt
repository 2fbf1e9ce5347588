/*
 * A single listener object handles both list item clicks and SeekBarView value changes. logType
 * picks the branch in each callback, and caption is cast to the type that branch expects. An
 * instance is therefore only usable with a caption that matches its logType in the callback it is
 * registered for; any other caption throws ClassCastException. Item clicks throttle taps, open a
 * photo folder or start the compilation page. Value changes write the new value into the target's
 * config or item and then notify its listener or view model.
 */
package app.dialog

import app.ui.menu.AdjustLocalFragment
import app.ui.menu.AdjustMirrorMenuFragment
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.easy.core.R
import com.milaren.asp.bean.ImageGroup
import com.milaren.asp.bean.ProductCompilation
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.index.ExhibitionCompilationActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.photo.view.FilterFragment
import com.milaren.asp.view.SeekBarView
import app.ui.effect.TextMarkFragment
import app.ui.effect.WatermarkFragment
import app.blur.HslAdjustFragment
import puzzle2.CornerPanel
import model.HSLConfigList
import navigation.ActivityNavigator
import app.screen.ResourceUtils

/**
 * 适配器，同时实现两个接口：
 * - [com.chad.library.adapter.base.listener.OnItemClickListener]：响应列表项点击事件
 * - [SeekBarView.OnValueChangeListener]：响应数值变化事件（如 SeekBar 滚动）
 */
@Suppress("NAME_SHADOWING")
class ViewCallbackAdapter(
    private val logType: Int,
    private val caption: Any
) : com.chad.library.adapter.base.listener.OnItemClickListener, SeekBarView.OnValueChangeListener {

    // ── com.chad.library.adapter.base.listener.OnItemClickListener 实现 ──────────────────────────────────

    /** 列表项点击回调，根据 logType 分发到不同的业务逻辑 */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (logType) {
            0 -> {
                // 类型 0：包装点击，并按 decorView 上记录的时间做 1 秒内防重复点击
                val target = caption as SavePhotoDialog
                val wrapped = ItemList(target, adapter, position)
                // view.context may be a ContextWrapper around the activity, so the loop unwraps
                // baseContext until it finds an Activity or reaches a context that is not a
                // wrapper.
                var context: Context? = view.context
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // If no Activity is found, the timestamp is stored on the clicked view, so
                // throttling then applies to that view only rather than to the whole window.
                val decorView = activity?.window?.decorView ?: view
                val tagKey = R.id.single_click_tag_last_single_click_millis
                // A missing or non-Long tag counts as 0, so the first click passes. Example: a
                // stored value of 5000 blocks a click at 5600 (600 < 1000) and lets one through at
                // 6000.
                val lastClick = decorView.getTag(tagKey) as? Long ?: 0L
                if (SystemClock.uptimeMillis() - lastClick >= 1000) {
                    // The timestamp is written before onClick runs, so a second tap made while the
                    // first is being handled is already blocked.
                    decorView.setTag(tagKey, SystemClock.uptimeMillis())
                    wrapped.onClick(view)
                }
            }

            1 -> {
                // 类型 1：图片项点击 → 根据索引获取图片组并执行选择
                val activity = caption as SelectPhotoNewActivity
                val groupAdapter = activity.folderAdapter
                // If either the folder adapter or the item is null, nothing happens.
                if (groupAdapter != null) {
                    val item = groupAdapter.getItem(position) as ImageGroup?
                    if (item != null) {
                        activity.showFolder(item)
                    }
                }
            }

            else -> {
                // 默认类型：携带时长参数跳转至合集页
                val target = caption as ExhibitionHallActivity
                val item = adapter.getItem(position) as ProductCompilation
                val bundle = Bundle().apply {
                    // Both duration values come from the tapped ProductCompilation and travel to
                    // the next page in this bundle.
                    putString("compilation_duration", item.duration)
                    putString("compilation_duration_unit", item.durationUnit)
                }
                ActivityNavigator.startActivity(
                    target,
                    ExhibitionCompilationActivity::class.java,
                    bundle,
                    com.milaren.asp.ui.index.fragment.FlashResultHandler(target)
                )
            }
        }
    }

    // ── OnValueChangeListener 实现 ───────────────────────────

    /** 数值变化回调，根据 logType 更新对应的配置值并刷新 UI */
    override fun onValueChanged(i: Int) {
        when (logType) {

            0 -> {
                val target = caption as CutoutActivity
                val config = target.eraserConfig
                // The new size is saved in eraserConfig first; the view's range is then reset from
                // that config's min and max.
                config.currentPaintSize = i
                val color = ResourceUtils.getAppColor(R.color.num_color_view_bg)
                // The lower bound passed is one above config.minPaintSize. For example, min 0 gives the
                // range 1 to max.
                target.binding.zivIv.setRange(color, config.minPaintSize + 1, config.maxPaintSize)
            }

            1 -> {
                val target = caption as WatermarkFragment
                val viewModel = target.parentViewModel
                // The value is stored in the shared watermark params before updateWatermark, which
                // reads it from the view model.
                viewModel.watermarkParams.current = i
                viewModel.updateWatermark()
            }

            2 -> {
                val target = caption as TextMarkFragment
                // Same steps as logType 1, but reached through TextMarkFragment's parent view
                // model.
                target.parentViewModel.watermarkParams.current = i
                target.parentViewModel.updateWatermark()
            }

            // logType = 3：按当前选中的类型设置光线、对比度、饱和度或结构
            3 -> {
                val target = caption as AdjustLocalFragment
                val item = target.adjustItem
                // If adjustItem is null, neither the setter nor the callback runs.
                item?.let {
                    // A currSelectType outside 0 to 3 changes nothing, but onSelected is still
                    // called.
                    when (it.currSelectType) {
                        0 -> it.setLight(i)
                        1 -> it.setContrast(i)
                        2 -> it.setSaturability(i)
                        3 -> it.setStructure(i)
                    }
                    val callback = target.actionCallback
                    callback?.onSelected()
                }
            }

            4 -> {
                val target = caption as AdjustMirrorMenuFragment
                val listener = target.adjustListener
                listener?.let {
                    val currentLayout = target.mode
                    val value = i
                    // The listener gets both the new value i and the current value of the sbSeesaw
                    // bar, along with false.
                    val sbValue = target.binding.sbSeesaw.currentValue
                    it.onLayoutChanged(currentLayout, value, sbValue, false)
                }
            }

            // logType = 5：锐化、亮度调整
            5 -> {
                val target = caption as FilterFragment
                val item = target.currentItem
                item?.let {
                    // Sharpen scales by 10, so i = 3 gives "30". Brightness maps i to 5i + 50, so
                    // -10, 0 and 10 give "0", "50" and "100". Any other lensId is left unchanged.
                    when (it.lensId) {
                        "Sharpen" -> it.setSharpening((i * 10).toString())
                        "Brightness" -> it.setBrightness((i * 5 + 50).toString())
                    }
                }
                // onConfirm runs even when currentItem is null or its lensId matched neither case.
                target.itemCheckListener.onConfirm()
            }

            // logType = 6：HSL 颜色通道调整
            6 -> {
                val target = caption as HslAdjustFragment
                val colorItems = target.colorItems
                // 在颜色列表中查找匹配当前选中索引的项
                var matched: HSLConfigList? = null
                // The first config whose type equals selectedIndex is used; if none match, no hue
                // is set and no listener is called.
                for (cfg in colorItems) {
                    if (cfg.type == target.selectedIndex) {
                        matched = cfg
                        break
                    }
                }
                val foundItem = matched
                foundItem?.let {
                    // Only the hue is changed, and the listener gets the selected index, the full
                    // list and the changed item.
                    it.setHue(i)
                    target.colorSelectListener?.onColorSelected(
                        target.selectedIndex,
                        colorItems,
                        it
                    )
                }
            }

            else -> {
                // All logType values not handled above, including negative ones and values of 7 or
                // more, land here; a null borderListener makes this a no-op.
                val target = caption as CornerPanel
                target.borderListener?.onPaddingChanged(i)
            }
        }
    }
}
