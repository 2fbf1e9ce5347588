/*
 * On Main, flags the save as skipped, shows the loading dialog and starts PhotoSaveCoroutine on
 * IO. invoke returns without waiting for the save to finish.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import androidx.lifecycle.lifecycleScope
import app.beautify3.PhotoSaveCoroutine
import config.AppConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageCheckJob(
    private val activity: ShowOneKeyBeautifyImage8Activity,
    private val finalMode: Int,
    private val i: Int
) {

    suspend operator fun invoke() {
        //主线程执行
        withContext(Dispatchers.Main) {
            AppConfig.isSaveSkipped = true
            activity.loadingDialog?.show()
            // Because it runs in lifecycleScope, the save is cancelled if the activity is
            // destroyed first.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                PhotoSaveCoroutine(i, activity, false, finalMode).run()
            }
        }
    }
}
