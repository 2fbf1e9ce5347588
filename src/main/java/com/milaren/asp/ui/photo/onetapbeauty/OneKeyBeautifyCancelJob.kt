/*
 * On Main, flags the save as skipped and reports the current group task with its cut mode, lens
 * name and value, and cutout flag. It then sets the connection state to true, cancels the upload
 * and closes the activity.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.AppState
import scene.FilterScene

class OneKeyBeautifyCancelJob(
    private val activity: OneKeyBeautifyActivity,
) {

    suspend operator fun invoke() {
        //主线程执行
        withContext(Dispatchers.Main) {
            AppConfig.isSaveSkipped = true
            // LightBox maps to 1, and every other scene maps to 0.
            val cutModel = if (activity.mSceneType == FilterScene.LightBox) 1 else 0
            val task = activity.beautifyTask
            val d = task.taskId
            val task_d = task.gid

            val photoLensDto = activity.photoLensDto
            // A missing lens sends empty strings rather than null.
            val lensEname = photoLensDto?.lensEname ?: ""
            val value = activity.photoLensDto?.lensValue ?: ""
            val isCutout = activity.isCutout

            activity.updateGroupTask(task_d, d, cutModel, lensEname, value, isCutout)
            AppState.isConnected.setValue(true)
            activity.qiniuUploader.cancelUpload()
            // Finishing last keeps the activity alive for the calls above.
            activity.finish()
        }
    }
}
