/*
 * Classifies a bitmap as a LightBox or OutDoor scene and then, on the main thread, builds the
 * filter menu for that scene. The bitmap is converted to a Mat once. A light-box check runs first,
 * and the neural classifier is created and run only when that check fails. The chosen scene is
 * stored in the activity's dialogHelper field, and the main-thread block reads it back to pick the
 * saved checkbox state and to build MenuFilterFragment2.
 */
package app.beautify3

import android.graphics.Bitmap
import app.featureusage.BitmapUtil
import app.screen.FragmentStackManager
import app.ui.menu.MenuFilterFragment2
import com.dorvetor.nativelib.RJOpenAI
import com.milaren.asp.databinding.ActivityFilterSelectionBinding
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity
import com.tencent.mmkv.MMKV
import imageconvert.ImageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scene.FilterScene

class SceneDetectCoroutine(
    private val bitmap: Bitmap,
    private val activity: FilterSelectionActivity
) {
    suspend fun run() {
        val mat = ImageConverter.bitmapToMat(2, bitmap)

        if (BitmapUtil.isLightBox(mat)) {
            val scene = FilterScene.LightBox
            activity.dialogHelper = scene
        } else {
            // Classify the scene with the bundled MobileNetV3 model
            val detector = RJOpenAI().apply {
                mobilenetv3_init(activity.assets,
                    true,
                    "scene-mobilenetv3-opt-fp16.param",
                    "scene-mobilenetv3-opt-fp16.bin",
                    2)
            }
            val detectResult = detector.mobilenetv3_detect(mat.nativeObj)
            val outDoor = FilterScene.OutDoor
            val lightBox = FilterScene.LightBox
            // A detector result of 0 maps to LightBox, and any other value maps to OutDoor.
            activity.dialogHelper = if (detectResult == 0) lightBox else outDoor
        }

        withContext(Dispatchers.Main) {
            activity.loadingDialog?.show()

            // The checkbox state is kept in MMKV under a separate key for each scene. If nothing
            // is stored yet, it defaults to checked for LightBox and unchecked for OutDoor.
            val isChecked = if (activity.dialogHelper == FilterScene.LightBox)
                MMKV.defaultMMKV().decodeBool("FilterSelectionActivity_LightBox_isChecked", true)
            else
                MMKV.defaultMMKV().decodeBool("FilterSelectionActivity_OutDoor_isChecked", false)
            val binding: ActivityFilterSelectionBinding = activity.binding

            binding.cbCutout.setChecked(isChecked)
            // userConfig is cleared before the fragment is given it, so the menu opens with no
            // selected filter.
            activity.userConfig = null
            val scene = activity.dialogHelper!!

            val layoutEditFragment = FilterBitmapUpdater(activity) as (Bitmap?, PhotoLensDto?, Float) -> Unit
            val menuFragment = MenuFilterFragment2(bitmap, scene, layoutEditFragment)
            menuFragment.selectedFilter = activity.userConfig
            menuFragment.onSceneChanged = FilterCutoutToggle(activity) as (FilterScene) -> Unit
            menuFragment.intensityVisible = false
            (activity.adapterLazy.value as FragmentStackManager).coverFragment(menuFragment)

            val loadingDialog = activity.loadingDialog
            loadingDialog?.dismiss()
        }
    }}
