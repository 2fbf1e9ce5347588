package app.task.request

import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.net.launchRequest
import com.milaren.asp.response.GetApiTaskNum
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Asks on IO how many background tasks are still running (status 1): [success] gets the count, a
 * failed request or a "200" answer without a body goes to [error].
 */
fun launchApiTaskNumRequest(
    scope: CoroutineScope,
    success: (GetApiTaskNum) -> Unit,
    error: (Throwable) -> Unit,
): Job = scope.launch(Dispatchers.IO) {
    val params = RequestParams().apply { put(1, "status") }.buildSignedParams()
    launchRequest<GetApiTaskNum>(
        onError = { error(it) },
        onResult = { if (it != null) success(it) else error(Throwable("响应解析失败")) },
        request = { suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { c -> ApiClient.client.getApiTaskNum(params, c) } },
    )
}
