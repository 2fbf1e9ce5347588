/*
 * Fetches two segmentation result images in parallel and hands them to the making screen as
 * matrices. invoke runs execute as a coroutine under the caller's completion. execute only
 * launches a separate IO-scoped coroutine, so it returns before either download finishes, and the
 * activity's fields change later on the main thread.
 */
package app.credential

import app.imageload.ViewHelpersKt.loadBitmapSync
import app.screen.ToastUtil
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import imageconvert.ImageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 下载人像分割结果图片
 */
internal class SegFaceDownloadJob(
    private val activity: CredentialMakingActivity,
    private val firstUrl: String,
    private val secondUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::execute.startCoroutineUninterceptedOrReturn(completion)

    suspend fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            // Both loads start before either is awaited, so they run concurrently; each URL is
            // trimmed first.
            val deferredFirst = async {
                loadBitmapSync(activity.requireActivity(), firstUrl.trim(), null, null)
            }
            val deferredSecond = async {
                loadBitmapSync(activity.requireActivity(), secondUrl.trim(), null, null)
            }
            // 等待两个异步任务完成
            val (first, second) = awaitAll(deferredFirst, deferredSecond)

            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
                // Both images must load. If either is null, none of the activity's segmentation
                // fields are touched and only a toast appears; the loading dialog is dismissed in
                // both cases.
                if (first != null && second != null) {
                    activity.hasSegResult = true
                    activity.secondMat = ImageConverter.bitmapToMat(1, second)
                    activity.firstMat = ImageConverter.bitmapToMat(1, first)
                } else {
                    ToastUtil.show("人像分割获取失败!请稍后再试")
                }
            }
        }
    }
}
