/*
 * Routes seek-bar value changes and list item clicks from one listener class to several screens:
 * kind picks the branch, and target is cast to the type that branch expects. The same kind means
 * different targets in the two callbacks. Kind 0 needs a CutoutActivity for value changes but a
 * LocalAroundActivity for clicks, and a mismatched target fails at the cast. Each branch either
 * updates the screen directly or forwards the value to a callback held by the target, and a null
 * callback makes that change a no-op.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import app.blur.HslAdjustFragment
import app.screen.ResourceUtils
import app.ui.menu.CloneSizeFragment as SeekMenuFragment
import app.ui.menu.ShadowMenuFragment
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.R
import com.milaren.asp.bean.LocationInfo as PoiAddressBean
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.databinding.FragmentPhotoAdjustRemoveBgBinding
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.index.LocalAroundActivity
import com.milaren.asp.ui.photo.PhotoAdjustFragment
import com.milaren.asp.ui.photo.PhotoFragment
import com.milaren.asp.view.SeekBarView
import imageconvert.ImageConverter
import navigation.ActivityNavigator
import org.opencv.core.Mat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickListener

class  DispatchingListener (
    private val kind: Int,
    private val target: Any
) : SeekBarView.OnValueChangeListener, ClickListener {

    override fun onValueChanged(i: Int) {
        when(kind) {
            0 -> {
                val activity = target as CutoutActivity
                // The source bitmap is converted to a Mat only once and cached on the activity, so
                // later value changes reuse it.
                if (activity.sourceMat == null) {
                    activity.sourceMat = ImageConverter.bitmapToMat(
                        2,
                        (activity.binding as ActivityCutoutBinding).zivIv.sourceBitmap
                    )
                }
                val mat = Mat()
                // The filter strength comes from the edge-size seek bar's current value, not from
                // i, and the result goes into a fresh Mat on each call.
                RJOpenCV.deWhiteEdge(
                    activity.sourceMat,
                    mat,
                    (activity.binding as ActivityCutoutBinding).sbvEdgeSize.currentValue
                )
                val bitmap = ImageConverter.matToBitmap(mat)
                (activity.binding as ActivityCutoutBinding).zivIv.setImageBitmap(bitmap)
                (activity.binding as ActivityCutoutBinding).zivIv.refresh()
                val view: View
                val background: Int
                // Any positive value gives rightView the selected text colour and background,
                // while 0 or below restores the normal look.
                if (i > 0) {
                    activity.rightView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2))
                    view = activity.rightView
                    background = R.drawable.sp_white2fc4848_50
                } else {
                    activity.rightView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_normal))
                    view = activity.rightView
                    background = R.drawable.sp_white2gray_50
                }
                view.setBackgroundResource(background)
            }
            1 -> (target as PhotoFragment).callback?.onEraserChanged(i)
            2 -> {
                val fragment = target as PhotoAdjustFragment
                PhotoAdjustFragment.callback?.onEdgeChanged(
                    (fragment.getViewBinding() as FragmentPhotoAdjustRemoveBgBinding).sbvEdgeSize.currentValue,
                    i
                )
            }
            3 -> (target as SeekMenuFragment).sizeChangedCallback?.invoke(i)
            4 -> {
                val fragment = target as ShadowMenuFragment
                fragment.shadowParams.setOffsetX(i)
                fragment.onChangeListener?.invoke()
            }
            else -> {
                val fragment = target as HslAdjustFragment
                val list = fragment.colorItems
                val config = list.firstOrNull { it.getType() == fragment.selectedIndex }
                if (config != null) {
                    config.setSaturation(i)
                    fragment.colorSelectListener?.onColorSelected(fragment.selectedIndex, list, config)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when(kind) {
            0 -> {
                val activity = target as LocalAroundActivity
                // The tapped item is returned under the key "data" before the activity finishes,
                // and an index outside the adapter data throws.
                val bean = adapter.data[i] as PoiAddressBean
                val bundle = Bundle()
                bundle.putParcelable("data", bean)
                ActivityNavigator.setResult(activity, bundle)
                activity.finish()
            }
            else -> (target as HslAdjustFragment).selectItem(i)
        }
    }

}
