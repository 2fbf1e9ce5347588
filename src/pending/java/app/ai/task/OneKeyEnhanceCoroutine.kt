package app.ai.task

import com.milaren.asp.bean.OneKeyRequest
import com.milaren.asp.response.BeautifyResponse
import com.milaren.asp.response.TasksStatusQueryData
import com.milaren.asp.utils.qiniu.OneKeyBeautifyTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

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
     * Both queries run concurrently as children of the receiver scope, so this returns only after
     * both finish; callbacks then run on the main dispatcher.
     */
    suspend operator fun CoroutineScope.invoke() {
        val highLevelDeferred = async {
            // Only the first id of each request is queried; an empty ids list throws here.
            task.queryTask(request.primary.ids[0], 100)
        }
        val mattingDeferred = async {
            task.queryTask(request.secondary.ids[0], 100)
        }

        val highLevelData: BeautifyResponse? = highLevelDeferred.await()
        val mattingData: BeautifyResponse? = mattingDeferred.await()
        withContext(Dispatchers.Main) {
            Logger2.j {
                "收到请求结果 "
            }
            // Either query returning null ends the flow through onFinished without onResult; only
            // the null side is logged.
            if (highLevelData == null || mattingData == null) {
                mattingData ?: Logger2.g("抠图请求失败  ${JsonUtil.d(mattingData)} ")

                highLevelData ?: Logger2.g("高清请求失败  ${JsonUtil.d(highLevelData)} ")
                onFinished()
                return@withContext
            }

            // onResult fires only when the first page of both responses is "finished"; any other
            // state, even on one side, reports through onFinished instead.
            if (highLevelData.pages[0].state == "finished" && mattingData.pages[0].state == "finished") {
                onResult(highLevelData.pages[0], mattingData.pages[0])
            } else {
                if (highLevelData.pages[0].state != "finished") {
                    Logger2.g(
                        "查询高清失败  ${
                            JsonUtil.d(highLevelData)
                        } "
                    )
                }
                if (mattingData.pages[0].state != "finished") {
                    Logger2.g(
                        "查询 抠图失败 ${
                            JsonUtil.d(mattingData)
                        } "
                    )
                }
                onFinished()
            }
        }
    }
}
