/*
 * Fetches each selected task's image as a bitmap through Glide, saves it via the activity and
 * counts results, where a blank URL, a null bitmap or any thrown error each add one failure.
 * Afterwards, on the main thread, it closes the loading dialog, shows both counts and resets the
 * status.
 */
package com.milaren.asp.ui.index

import com.bumptech.glide.Glide
import app.screen.ToastUtil
import com.milaren.asp.bean.ApiTaskListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the images of the selected tasks and reports how many were saved and how many failed. */
internal suspend fun batchDownloadCoroutine(
    selectedTasks: ArrayList<ApiTaskListItem>,
    activity: BackgroundTasksActivity,
) {
    var success = 0
    var fail = 0
    for (task in selectedTasks) {
        val name = activity.getImageUrl(task)
        if (name.isBlank()) {
            fail++
            continue
        }
        try {
            val bitmap =
                Glide.with(activity.requireActivity()).asBitmap().load(name).submit().get()
            if (bitmap != null) {
                activity.saveBitmap(
                    bitmap,
                    activity.featureGroup == "sceneFusion" || activity.featureGroup == "wear",
                )
                success++
            } else {
                fail++
            }
        } catch (e: Throwable) {
            fail++
        }
    }
    withContext(Dispatchers.Main) {
        activity.loadingDialog.dismiss()
        ToastUtil.show("已保存${success}张，失败${fail}张")
        activity.updateStatus(BackgroundTasksActivity.BackgroundTaskStatus.NORMAL)
    }
}
