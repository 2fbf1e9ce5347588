/*
 * Handles the reply to an AI drawing request. On success it records the first returned task number
 * on the shared AiDrawTaskPoller and starts the status query through submitTasks. On error it logs
 * the message and reports it to the poller's listener.
 */
package app.ai.task;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Upload3DShowPhoto;

public final class AiDrawImageCallback extends NetCallback<Upload3DShowPhoto> {
    public final AiDrawTaskPoller state;

    public AiDrawImageCallback(AiDrawTaskPoller state, LifecycleOwner owner) {
        super(owner);
        this.state = state;
    }

    @Override
    public final void onSuccess(Upload3DShowPhoto upload) {
        if (upload != null) {
            state.taskCount = upload.getTaskData().getTasks().get(0).intValue();
        }
        // This runs even when upload is null, so the query then uses whatever taskCount the poller
        // already held.
        AiDrawTaskPoller.submitTasks(state);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody responseBody) {
        if (message != null) {
            Log.i("taskAIDrawImage Fail", message);
        }
        if (state.listener != null) {
            state.listener.onFailure(message);
        }
    }
}
