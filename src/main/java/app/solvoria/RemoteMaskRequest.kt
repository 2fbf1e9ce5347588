/*
 * Wraps the activity's remote mask call as a suspend function object, turning any failure other
 * than cancellation into a logged null result.
 */
package app.solvoria

import android.graphics.Bitmap
import com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity
import logging.Logger2
import java.util.concurrent.CancellationException

class RemoteMaskRequest(
    private val activity: SolvoRiaMoreEffectActivity,
    private val bitmap: Bitmap
) {
    // Returns null when the remote mask request fails; cancellation is still propagated.
    suspend operator fun invoke(): Bitmap? = try {
        activity.requestRemoteMask(bitmap)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The log entry carries only the source dimensions and the error message, under the
        // FineMoreEffect tag.
        Logger2.i("FineMoreEffect") {
            "remoteMask failed source=${bitmap.width}x${bitmap.height} error=${e.message}"
        }
    null
    }

}
