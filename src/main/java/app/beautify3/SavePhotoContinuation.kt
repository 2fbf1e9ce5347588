/*
 * Writes the bitmap to the album as JPEG on the caller's dispatcher and posts the tab reset, since
 * that thread may not be main. Then, on the main thread, it shows either a failure toast or a
 * PhotoSaveDialog whose callback caches the bitmap in App.cacheBitmap and opens
 * PhotoAdjustActivity.
 */
package app.beautify3

import android.graphics.Bitmap
import app.dialog.PhotoSaveDialog
import app.screen.ToastUtil
import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity
import storage.BitmapFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import media.AppState
import model.AdjustParams

/**
 * 将图片写入相册并弹出保存对话框
 * @param bitmap 需要保存的图片
 * @param activity 美颜页面
 * @param flag 传给保存对话框的标志
 * @param mode 保存模式
 */
suspend fun savePhotoContinuation(  bitmap: Bitmap,activity: MoreBeautifyImageWhiteActivity, flag: Boolean, mode: Int ) {
    Logger2.log { "图片写入 相册 开始" }
    // 将图片写入相册
    val uri = BitmapFileWriter.saveToAlbum(bitmap, Bitmap.CompressFormat.JPEG)
    Logger2.log { "图片写入 相册 结束" }
    // 重置选中的标签页
    AppState. selectedTab.postValue(0)
    // 切换到主线程调度器进行后续操作
    withContext(Dispatchers.Main) {
        // Dismissed before branching, so the loading dialog closes whether or not the write
        // produced a URI.
        activity.loadingDialog.dismiss()


        // 如果URI为空，则显示保存失败的提示
        if (uri == null) {
            ToastUtil.show("图片保存失败")
        } else {
            // 否则，弹出保存对话框
            val saveMode =
                if (mode == 4) 4 else 1
            // Only mode 4 passes through unchanged; any other value, such as 2, becomes 1.
            val saveDialog = PhotoSaveDialog(flag, saveMode) {
                val adjustParams = AdjustParams().apply {
                    path = "cacheBitmap"
                }

                // Stores the same bitmap object that was written, and only when the dialog runs
                // this callback.
                App.cacheBitmap = bitmap // 将生成的图片存到缓存里
                // 跳转到调整界面
                PhotoAdjustActivity.Launcher.launch( activity.requireActivity(), adjustParams, 1)

            }

            saveDialog.buttonText = "更多操作"
            saveDialog.show(activity.supportFragmentManager, "PhotoSaveDialog")
        }
    }
}
