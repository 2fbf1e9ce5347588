package com.milaren.asp.ui.index

import com.milaren.asp.bean.ApiTaskListItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Download job of the background-tasks screen: saves the result images of [selected] to the album
 * (batchDownloadCoroutine), launched by the screen's download button in its lifecycleScope.
 * The third argument is the continuation slot of the compiled lambda this class stands for; callers
 * pass null.
 */
class ExportTasksJob(
    private val selected: ArrayList<ApiTaskListItem>,
    private val activity: BackgroundTasksActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        batchDownloadCoroutine(selected, activity)
    }
}
