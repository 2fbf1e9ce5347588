/*
 * Saves the cutout view's source bitmap to the cache and returns its path under "path" as the
 * activity result. It then dismisses the loading dialog and finishes on the main thread.
 */
package app.listeners

import android.os.Bundle
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.ui.cutout.CutoutActivity
import storage.BitmapFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator

suspend fun SaveCutoutCoroutine(activity: CutoutActivity) {

    val outPut = BitmapFileWriter.saveToCache((activity.binding as ActivityCutoutBinding).zivIv.sourceBitmap, null)
    val tinyDB = Bundle();
    tinyDB.putString("path", outPut);
    ActivityNavigator.setResult(activity, tinyDB);
    withContext(Dispatchers.Main) {
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
