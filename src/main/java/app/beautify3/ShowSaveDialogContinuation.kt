/*
 * Loads the activity's selected image from its path on the caller's dispatcher. Then, on the main
 * thread, it shows a SavePhotoDialog with fresh AdjustParams, flag set to true and the loaded
 * bitmap.
 */
package app.beautify3

import app.dialog.SavePhotoDialog
import app.imageload.ViewHelpersKt.loadBitmapSync
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdjustParams

/**
 * 挂起函数，用于显示保存对话框
 * @param activity 美颜后的图像活动实例
 */
suspend fun showSaveDialogContinuation( activity: ShowOneKeyBeautifyImageActivity) {

    // 将选定的图像路径加载为位图（如果存在）
    val bitmap = activity.selectedImage?.let {
        // If no image is selected or loading returns null, no dialog is shown and nothing is
        // reported.
        loadBitmapSync(activity.requireActivity(), it.path, null, null)

    }

    // 如果加载位图成功，则在主线程调度器上显示保存对话框
    bitmap?.let {
        withContext(Dispatchers.Main) {
            // 显示保存对话框
            SavePhotoDialog().apply {
                // 设置新的美颜参数
                this.adjustParams = AdjustParams()
                // 设置flag为true
                flag = true
                // 设置位图
                this.bitmap = it
                // 显示对话框
                showDialog(activity.supportFragmentManager)
            }
        }
    }
}
