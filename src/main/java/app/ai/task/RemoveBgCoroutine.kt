/*
 * Loads the picture at a file path into a bitmap through the current top activity, then passes it
 * with a JewelryFilterType callback to RemoveBgUtilsNewV2.removeBackground. RemoveBgCoroutine
 * holds those three values so the same work can run as a coroutine body.
 */
package app.ai.task

import app.imageload.loadBitmapSync
import app.photo.adjust.JewelryFilterType
import com.easy.core.AppConfig
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2
import kotlinx.coroutines.CoroutineScope

suspend fun runRemoveBg(filePath: String, owner: RemoveBgUtilsNewV2, callback: JewelryFilterType) {
    var activity = AppConfig.Instance.getInstance().topActivity!!
    val bitmap = loadBitmapSync(activity, filePath, null, null)
    owner.removeBackground(bitmap, callback)
}

/** [runRemoveBg] of [filePath] as the coroutine body that a batch cut-out launches per picture. */
class RemoveBgCoroutine(
    private val filePath: String,
    private val owner: RemoveBgUtilsNewV2,
    private val type: JewelryFilterType,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runRemoveBg(filePath, owner, type)
}
