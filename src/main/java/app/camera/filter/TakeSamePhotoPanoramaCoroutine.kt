/*
 * Waits one second, then on the main thread reapplies the current progress, cancels the autofocus
 * trigger when a request builder exists, and refreshes the preview.
 */
package app.camera.filter

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟一秒后在主线程应用当前进度并取消自动对焦触发
 */
suspend fun takeSamePhotoPanoramaCoroutine(activity: TakeSamePhotoActivity) {
    delay(1000)
    kotlinx.coroutines.withContext(Dispatchers.Main){
        activity.progressBar?.let {
            activity.applyProgress(it.progress)
        }
        // A null previewRequestBuilder skips the AF cancel, but capture still starts.
        activity.previewRequestBuilder?.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
        )
        // The refresh follows the autofocus cancel so the updated request includes it.
        activity.updatePreview()
    }
}
