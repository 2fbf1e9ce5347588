/*
 * Bridges a network callback to a suspended coroutine waiting for a SubmitArt. Success resumes it
 * with the response, and errors resume it with an IllegalStateException. Each path checks isActive
 * first, so a continuation that is no longer active is left alone.
 */
package app.solvoria;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.SubmitArt;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SubmitArtCallback extends NetCallback {
    public final CancellableContinuation<SubmitArt> continuation;

    public SubmitArtCallback(CancellableContinuationImpl continuation) {
        super();
        this.continuation = continuation;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody nrb) {
        CancellableContinuation<SubmitArt> continuation = this.continuation;
        if (continuation.isActive()) {
            // A null message falls back to the fixed text "submit art fail".
            continuation.resumeWith(
                    ResultKt.createFailure(new IllegalStateException(message == null ? "submit art fail" : message)));
        }
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(Object data) {
        Object result = (SubmitArt) data;
        CancellableContinuation<SubmitArt> continuation = this.continuation;
        // A null response on an active continuation becomes the same failure, while an inactive
        // continuation returns early in either case.
        if (result == null || !continuation.isActive()) {
            if (!continuation.isActive()) {
                return;
            }
            result = ResultKt.createFailure(new IllegalStateException("submit art fail"));
        }
        continuation.resumeWith(result);
    }
}
