/*
 * Loads the source image on the IO dispatcher, closes the activity's loading dialog and then picks
 * one of two regenerate paths. If every non-excluded item is ready, it prepares regeneration and
 * passes the bitmap through the free-times check. Otherwise it starts regeneration directly with
 * the loaded bitmap.
 */
package app.solvoria

import android.graphics.Bitmap
import com.milaren.asp.App
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity
import app.imageload.loadBitmapSync
import app.screen.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegenerateTask(
    private val activity: SolvoRiaResultActivity,
    private val source: String
) {
    suspend operator fun invoke() {
        val bitmap = withContext(Dispatchers.IO) {
            loadBitmapSync(activity.hostActivity(), source, null, null)
        }
        // Dismissing before the null check closes the dialog on both success and failure.
        activity.loadingDialog().dismiss()
        if (bitmap == null) {
            ToastUtil.show("\u539f\u56fe\u52a0\u8f7d\u5931\u8d25")
            return
        }
        // Only when at least one non-excluded item exists and all of them are ready.
        val completed = activity.items.filter { !it.excluded }.all { it.ready }
        // The second test is needed because all() on an empty list is true, so with every item
        // excluded, completed alone would wrongly pick this branch.
        if (completed && !activity.items.none { !it.excluded }) {
            SolvoRiaResultActivity.prepareRegenerate()
            App.mUsePermissions.checkFreeTimes(ResultPointsCheck(activity, bitmap, true))
        } else {
            SolvoRiaResultActivity.startRegenerate(activity, bitmap)
        }
    }
}
