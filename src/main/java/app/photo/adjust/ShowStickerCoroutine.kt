/*
 * Downloads each sticker element image and stores it on its item, then, on the main dispatcher,
 * either applies the template to the sticker view or shows a failure toast; the loading dialog is
 * dismissed in both cases.
 */
package app.photo.adjust

import app.imageload.loadBitmapSync
import app.screen.ToastUtil
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 显示贴纸的协程
 * @param activity PhotoAdjustActivity
 * @param it Ref.ObjectRef<ResourceValue> 贴纸资源
 * @return Unit
 */
suspend fun showStickerCoroutine(activity: PhotoAdjustActivity, it: Ref.ObjectRef<ResourceValue?>) {
    // The element must be non-null. all stops at the first failed load, so later items keep no
    // bitmap, and an empty item list counts as success.
    val success = it.element!!.items.all { item ->
        val bitmap = activity.requireActivity().loadBitmapSync(item.resUrl)
        if (bitmap != null) {
            item.bitmap = bitmap
            true
        } else {
            false
        }
    }
    if (success) {
        withContext(Dispatchers.Main) {
            activity.binding.stickerView.setTemplate(it.element)
            activity.loadingDialog?.dismiss()
        }
    } else {
        withContext(Dispatchers.Main) {
            ToastUtil.show("元素图片下载失败")
            activity.loadingDialog?.dismiss()
        }
    }
}
