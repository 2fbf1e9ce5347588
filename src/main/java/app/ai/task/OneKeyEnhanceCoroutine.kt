/*
 * Queries the enhance and removal tasks of a one-key request in parallel, then switches to the
 * main thread. If both first task records report finished, it hands them to the result callback.
 * Otherwise it logs the failing side and calls the finish callback.
 */
package app.ai.task

import com.milaren.asp.bean.OneKeyRequest
import com.milaren.asp.response.BeautifyResponse
import com.milaren.asp.response.TasksStatusQueryData
import com.milaren.asp.utils.qiniu.OneKeyBeautifyTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import json.JsonUtil
import logging.Logger2

class OneKeyEnhanceCoroutine(
    private val task: OneKeyBeautifyTask,
    private val request: OneKeyRequest,
    private val onFinished: () -> Unit,
    private val onResult: (
        highLevel: TasksStatusQueryData,
        matting: TasksStatusQueryData
    ) -> Unit,
) {

    /**
     * Declared on CoroutineScope so both async queries run concurrently as children of the
     * caller's scope. Only the first entry of each request's task list is queried.
     */
    suspend operator fun CoroutineScope.invoke() {
        val highLevelDeferred = async {
            task.queryTask(request.enhanceTask.tasks[0], 100)
        }
        val mattingDeferred = async {
            task.queryTask(request.removalTask.tasks[0], 100)
        }

        val highLevelData: BeautifyResponse? = highLevelDeferred.await()
        val mattingData: BeautifyResponse? = mattingDeferred.await()
        withContext(Dispatchers.Main) {
            Logger2.j {
                "收到请求结果 "
            }
            // A null response from either query ends the run through onFinished, and onResult is
            // not called. Each elvis expression logs only the side that came back null.
            if (highLevelData == null || mattingData == null) {
                mattingData ?: Logger2.g("抠图请求失败  ${JsonUtil.toJson(mattingData)} ")

                highLevelData ?: Logger2.g("高清请求失败  ${JsonUtil.toJson(highLevelData)} ")
                onFinished()
                return@withContext
            }

            // Only the exact state string "finished" counts as success. Any other state, on either
            // task, logs that task's full response and falls through to onFinished, so each run
            // fires exactly one of the two callbacks.
            if (highLevelData.tasks[0].state == "finished" && mattingData.tasks[0].state == "finished") {
                onResult(highLevelData.tasks[0], mattingData.tasks[0])
            } else {
                if (highLevelData.tasks[0].state != "finished") {
                    Logger2.g(
                        "查询高清失败  ${
                            JsonUtil.toJson(highLevelData)
                        } "
                    )
                }
                if (mattingData.tasks[0].state != "finished") {
                    Logger2.g(
                        "查询 抠图失败 ${
                            JsonUtil.toJson(mattingData)
                        } "
                    )
                }
                onFinished()
            }
        }
    }
}
