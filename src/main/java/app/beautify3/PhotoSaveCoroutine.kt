/*
 * Saves the bitmap rendered for one filter step to the album as a JPEG. Then, on the main thread,
 * it closes the loading dialog and shows either a failure toast or a save dialog whose action
 * opens the adjust screen with that bitmap. Rendering and saving run in the caller's context, and
 * only the UI work switches to Main.
 */
package app.beautify3

import android.graphics.Bitmap
import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity
import app.dialog.PhotoSaveDialog
import app.screen.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.AppState
import model.AdjustParams
import storage.BitmapFileWriter

class PhotoSaveCoroutine(
    private val filterIndex: Int,
    private val activity: ShowOneKeyBeautifyImage8Activity,
    private val checked: Boolean,
    private val mode: Int
) {
    suspend fun run() {
        val resultBitmap = App.oneKeyBeautifyFilterManage2?.renderStepAt(filterIndex)?.destBitmap

        val uri = BitmapFileWriter.saveToAlbum(resultBitmap, Bitmap.CompressFormat.JPEG)

        // postValue can be called from any thread, and the value reaches observers on the main
        // thread.
        AppState.selectedTab.postValue(0)

        withContext(Dispatchers.Main) {
            activity.loadingDialog.dismiss()

            if (uri == null) {
                ToastUtil.show("图片保存失败")
            } else {
                // A mode of 4 is passed through, and every other mode becomes 1.
                val dialogHelper = PhotoSaveDialog(checked, if (mode != 4) 1 else 4) {
                    val adjustParams = AdjustParams(null, 4095)
                    adjustParams.path = "cacheBitmap"
                    // The bitmap goes to the adjust screen through the App-wide cache field, not
                    // inside the params object.
                    App.cacheBitmap = resultBitmap
                    PhotoAdjustActivity.launch(activity.requireActivity(), adjustParams, 1)
                }
                dialogHelper.buttonText = "更多操作"
                dialogHelper.show(activity.supportFragmentManager, "PhotoSaveDialog")
            }
        }
    }
}
