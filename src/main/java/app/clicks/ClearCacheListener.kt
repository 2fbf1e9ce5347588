/*
 * Clears the internal cache directory, and the external one only when external storage is mounted,
 * then shows a toast and recomputes the cache size for the fragment. A size of "0K" blanks the
 * label, and the dialog is dismissed last, even when the fragment has no activity.
 */
package app.clicks

import android.content.DialogInterface
import android.os.Environment
import app.screen.ToastUtil
import app.text.util.StringUtils

/**
 * 清理缓存监听
 */
class ClearCacheListener(private val fragment: UserCenterFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.let {
            StringUtils.clearDir(it.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                StringUtils.clearDir(it.externalCacheDir)
            }
            ToastUtil.show("清理缓存成功")
            val cacheSize = StringUtils.getCacheSize(it)
            fragment.binding.tvCacheSize.text = if (cacheSize == "0K") "" else cacheSize
        }
        dialog?.dismiss()
    }
}
