/*
 * Waits one second, then on the main thread reapplies the progress bar's current value. It then
 * cancels the autofocus trigger on the preview request and refreshes the preview.
 */
package app.camera.filter

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import com.milaren.asp.ui.pat.OneKeyPatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟一秒后在主线程应用当前进度并取消自动对焦触发
 */
suspend fun oneKeyPatPanoramaCoroutine(activity: OneKeyPatActivity) {
    delay(1000)
    kotlinx.coroutines.withContext(Dispatchers.Main){
        activity.progressBar?.let {
            activity.applyProgress(it.progress)
        }
        // Throws if previewRequestBuilder is null, unlike the null-safe progressBar access above.
        activity.previewRequestBuilder!!.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
        )
        // The refresh comes after the trigger is set, so the updated request carries the autofocus
        // cancel.
        activity.updatePreview()
    }
}
