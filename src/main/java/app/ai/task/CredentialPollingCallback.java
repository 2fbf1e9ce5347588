/*
 * Handles each status-query reply for a CredentialPollingState. Every reply that is not ignored
 * counts as one poll. If any task is still running, another round is scheduled through pollStatus;
 * otherwise the first task goes to the listener. Errors also count and retry, so the 200-round cap
 * in pollStatus bounds both paths.
 */
package app.ai.task;

import androidx.lifecycle.LifecycleOwner;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.response.SearchImgResponse;
import retrofit2.Call;

public final class CredentialPollingCallback extends NetCallback<SearchImgResponse> {
    public final CredentialPollingState state;

    public CredentialPollingCallback(CredentialPollingState state, LifecycleOwner owner) {
        super(owner);
        this.state = state;
    }

    @Override
    public final void onSuccess(SearchImgResponse responseData) {
        boolean running;

        CredentialPollingState state = this.state;
        Call<EncodeResponseBody> call = state.pollCall;
        // Replies are ignored once the call is cancelled or state.cancelled is true. The error
        // path checks only the call.
        if ((call == null || !call.isCanceled()) && !state.cancelled) {
            state.pollCount++;
            running = false;
            if (responseData != null) {
                for (SearchImgData d : responseData.getTasks()) {
                    // Only the exact state text running keeps polling. Any other state ends the
                    // loop and is reported through onSuccess.
                    boolean isWorkState = d.getState().equals("running") ? true : false;
                    if (isWorkState) {
                        running = true;
                        break;
                    }
                }
            }
            if (!running) {
                // A null reply ends polling with no listener call at all.
                if (responseData != null && state.listener != null) {
                    state.listener.onSuccess(responseData.getTasks().get(0));
                }
            } else {
                System.out.println("还在运行");
                CredentialPollingState.pollStatus(state);
            }
        }
    }

    @Override
    public final void onError(String code, String message, NetResponseBody responseBody) {
        CredentialPollingState state = this.state;
        Call<EncodeResponseBody> call = state.pollCall;
        if (call != null && call.isCanceled()) {
            return;
        }
        state.pollCount++;
        CredentialPollingState.pollStatus(state);
    }
}
