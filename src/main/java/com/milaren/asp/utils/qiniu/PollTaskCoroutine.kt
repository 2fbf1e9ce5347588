/*
 * Waits three seconds, then asks DepthOfFieldProcessor to query the tasks again with the same
 * retry count, type and gid.
 */
package com.milaren.asp.utils.qiniu

import kotlinx.coroutines.delay

class PollTaskCoroutine(
    private val uploader: DepthOfFieldProcessor,
    private val gid: String,
    private val retryCount: Int,
    private val processType: QiniuUploader.ProcessType,
) {
    suspend fun run() {
        delay(3000)
        DepthOfFieldProcessor.requestTasks(retryCount, uploader, processType, gid)
    }
}
