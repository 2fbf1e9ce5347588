/*
 * Completes a cancellable continuation from the network callback of one cutout-task query. A
 * non-null response resumes it with success, while a null response or an error resumes it with an
 * IllegalStateException. Each resume is guarded by isActive, so a continuation that is already
 * cancelled or completed is left untouched.
 */
package com.milaren.asp.ui.solvoRia

import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.BeautifyResponse
import kotlinx.coroutines.CancellableContinuation

class PollCutoutCallback : NetCallback<BeautifyResponse> {
    private val continuation: CancellableContinuation<BeautifyResponse>

    constructor(continuation: CancellableContinuation<BeautifyResponse>) {
        this.continuation = continuation
    }

    override fun onSuccess(data: BeautifyResponse?) {
        val response = data
        if (continuation.isActive) {
            continuation.resumeWith(
                if (response == null) {
                    kotlin.Result.failure(IllegalStateException("查询抠图任务失败"))
                } else {
                    kotlin.Result.success(response)
                }
            )
        }
    }

    override fun onError(code: String?, message: String?, errorBody: NetResponseBody<*>?) {
        if (continuation.isActive) {
            // A null server message falls back to the default failure text.
            continuation.resumeWith(kotlin.Result.failure(IllegalStateException(message ?: "查询抠图任务失败")))
        }
    }
}
