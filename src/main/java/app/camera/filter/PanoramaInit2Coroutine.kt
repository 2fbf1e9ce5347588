/*
 * After a one-second pause, it works on the main thread: it reapplies the progress bar's current
 * value, cancels any pending autofocus trigger in the preview request, then refreshes the preview.
 */
package app.camera.filter

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import com.milaren.asp.ui.pat.MultiplePatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun panoramaInit2Coroutine(activity: MultiplePatActivity) {
    delay(1000)
    withContext(Dispatchers.Main) {
        // When the progress bar is null, the chain yields null and applyProgress is skipped.
        activity.progressBar?.progress?.let { activity.applyProgress(it) }
        activity.previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER,CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
        activity.updatePreview()
    }
}
