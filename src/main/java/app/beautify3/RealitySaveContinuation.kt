package app.beautify3

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.graphics.Bitmap
import config.AppConfig
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * @param bitmapProvider 提供要处理的Bitmap对象的函数
 * @param activity 调用该函数的Activity实例，用于显示加载对话框
 * @param mode 图片保存模式
 */
suspend fun realitySaveContinuation( bitmapProvider: () -> Bitmap?, activity: MoreBeautifyImageWhiteActivity, mode: Int ) {
    // The provider runs on the caller's dispatcher before switching to Main, so any slow bitmap
    // work stays off the UI thread.
    val bitmap: Bitmap? = bitmapProvider()
    // 在主线程调度器上执行后续操作
    withContext(Dispatchers.Main) {
        // The dialog is dismissed before the null check, so a missing bitmap still clears the
        // loading state and nothing is saved.
        activity.loadingDialog.dismiss()


        // 检查bitmap是否为空
        if (bitmap == null) return@withContext

        // 标记已发起保存
        AppConfig.photoSaved = true
        // 显示加载对话框
        activity.loadingDialog?.show()
        // The save is launched in the activity's lifecycle, not in this coroutine, so it is tied
        // to the screen rather than to the caller.
        // 在生命周期内启动保存照片的操作
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // 调用保存照片函数
            savePhotoContinuation( bitmap, activity,false, mode)
        }
    }
}
