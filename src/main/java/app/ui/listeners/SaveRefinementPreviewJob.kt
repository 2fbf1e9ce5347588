/*
 * Saves a refinement preview: it loads the image at path as a bitmap and saves it through the
 * activity. Then, on the main thread, it dismisses the loading dialog and shows either the
 * save-success dialog or a failure toast.
 */
package app.ui.listeners

import app.imageload.ViewHelpersKt.loadBitmapSync
import com.milaren.asp.ui.index.BackgroundTasksActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the preview bitmap for [path], saves it through the activity
 * and reports the outcome on the main thread.
 */
class SaveRefinementPreviewJob(
    private val activity: BackgroundTasksActivity,
    private val path: String
) {

    suspend operator fun invoke() {

        // Any exception in loading or saving ends in onFailure, including the
        // IllegalStateException that checkNotNull throws for a null bitmap.
        runCatching {
            val loadedBitmap = loadBitmapSync(activity.requireActivity(), path, null, null)

            val srcBitmap = checkNotNull(loadedBitmap) {
                "bitmap is null"
            }

            activity.saveBitmap(
                srcBitmap,
                activity.featureGroup == "sceneFusion" || activity.featureGroup == "wear"
            )

        }.onSuccess {
            withContext(
                Dispatchers.Main
            ) {

                activity.loadingDialog.dismiss()

                app.crop.SaveSuccessDialog.Launcher.show(
                    activity.supportFragmentManager,
                    false
                )
            }

        }.onFailure {
            withContext(
                Dispatchers.Main
            ) {

                activity.loadingDialog.dismiss()

                app.screen.ToastUtil.show("图片保存失败")
            }
        }
    }
}
