/*
 * Bridges a status-query network callback to a suspended coroutine: a non-null response resumes it
 * with that value, while a null body or an error resumes it with IllegalStateException.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

public final class PlanTaskPollCallback extends NetCallback<BeautifyResponse> {
    public final CancellableContinuation<BeautifyResponse> continuation;

    @Override
    public void onSuccess(BeautifyResponse beautifyResponse) {
        CancellableContinuation<BeautifyResponse> cancellableContinuation = this.continuation;
        // Resuming only while active keeps a cancelled or already-resumed continuation from being
        // resumed again.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(beautifyResponse == null
                    ? ResultKt.createFailure(new IllegalStateException("查询任务结果失败"))
                    : beautifyResponse);
        }
    }

    public PlanTaskPollCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onError(String type, String msg, NetResponseBody errorMsg) {
        CancellableContinuation<BeautifyResponse> cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            // A null message falls back to the fixed query-failure text.
            if (msg == null) {
                msg = "查询任务结果失败";
            }
            cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(msg)));
        }
    }
}
