/*
 * Fetches the result image synchronously on the caller's dispatcher and caps it at 2000 px with
 * BitmapScaler. It then starts the upload on the main thread. On success the returned gid is
 * stored and scene fusion begins; on failure the progress dialog closes and a retry toast appears.
 */
package scenegraph

import bitmaputil.BitmapScaler
import app.imageload.ViewHelpersKt.loadBitmapSync
import app.screen.ToastUtil
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity
import com.milaren.asp.utils.qiniu.QiniuUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化结果图：下载图片并限制到 2000px，在主线程交给七牛处理；
 * 成功时保存 gid 并开始场景融合，失败时关闭进度弹窗并提示。
 */
internal suspend fun SceneFusionResultActivity.initResult(url: String) {
    val bitmap = loadBitmapSync(requireActivity(), url, null, null)
    BitmapScaler.scaleDown(bitmap, 2000).also { limitBitmap ->
        withContext(Dispatchers.Main) {
            QiniuUploader().uploadBitmap(
                limitBitmap,
                QiniuUploader.ProcessType.SceneFusion,
                { gidStr ->
                    gid = gidStr
                    // Runs only after gid is assigned, so it sees the new value.
                    startSceneFusion()
                },
                {
                    dismissProgressDialog()
                    ToastUtil.show("请求失败, 请重试")
                },
                0)
        }
    }
}
