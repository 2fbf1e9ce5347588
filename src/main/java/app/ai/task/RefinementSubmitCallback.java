/*
 * Turns a callback-style refinement submit request into a suspending call by resuming the given
 * CancellableContinuation. A reply resumes it with the SubmitArt; an error or a null reply resumes
 * it with an IllegalStateException.
 */
package app.ai.task;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.SubmitArt;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class RefinementSubmitCallback extends NetCallback<SubmitArt> {
    public final CancellableContinuation<SubmitArt> completion;

    public RefinementSubmitCallback(CancellableContinuation cancellableContinuation) {
        super();
        this.completion = cancellableContinuation;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        CancellableContinuation<SubmitArt> cancellableContinuation = this.completion;
        // The isActive check avoids resuming a continuation that is no longer waiting, for example
        // one that was already cancelled or resumed.
        if (cancellableContinuation.isActive()) {
            // The server's message is used when one is present; otherwise a fixed fallback message
            // is used.
            cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(msg == null ? "精修任务提交失败" : msg)));
        }
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(SubmitArt submitArt) {
        CancellableContinuation<SubmitArt> cancellableContinuation = this.completion;
        if (cancellableContinuation.isActive()) {
            // A null reply is turned into a failure, so the suspended caller never receives a null
            // SubmitArt.
            cancellableContinuation.resumeWith(submitArt == null ? ResultKt.createFailure(new IllegalStateException("精修任务提交失败")) : submitArt);
        }
    }
}
