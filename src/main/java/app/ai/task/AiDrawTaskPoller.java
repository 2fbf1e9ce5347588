/*
 * Drives the status polling of an AI drawing task. submitTasks sends a signed status query for the
 * inherited taskId and taskCount and stores the Call in pollCall. pollStatus either stops with a
 * listener failure or launches a coroutine on the IO dispatcher for the next round. The state
 * lives in public fields that AiDrawImageCallback and the status callback also use, so
 * lifecycleOwner must be set before submitTasks runs.
 */
package app.ai.task;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import app.geo.Enums;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import retrofit2.Call;

public final class AiDrawTaskPoller extends QiniuUploader {
    public LifecycleOwner lifecycleOwner;
    public Listener listener;
    public int pollCount;
    public Call<EncodeResponseBody> pollCall;
    public int taskCount;
    public final int maxPollCount;

    public interface Listener {
        void onFailure(String errorMessage);
        void onSuccess(String imageUrl);
    }

    public AiDrawTaskPoller() {
        // Polling ends only once pollCount exceeds this, so counts 0 through 200 still pass the
        // check in pollStatus.
        maxPollCount = 200;
    }

    public static final void pollStatus(final AiDrawTaskPoller ai) {
        // A cancelled pollCall ends the loop, but the listener still gets onFailure(null).
        // CredentialPollingState.pollStatus instead returns without any call.
        if (ai.pollCall != null && ai.pollCall.isCanceled()) {
            Log.i("tasksStatusQuery ai draw", "onFailure - pollStatus");
            if (ai.listener != null) {
                ai.listener.onFailure(null);
                return;
            }
            return;
        }
        // The test is strictly greater: pollCount 200 launches another round, and 201 reports
        // onFailure(null).
        if (ai.pollCount > ai.maxPollCount) {
            Log.i("tasksStatusQuery ai draw", "max Fail");
            if (ai.listener != null) {
                ai.listener.onFailure(null);
                return;
            }
            return;
        }
        // Each round runs PollStatusCoroutineKt.pollStatusCoroutine in a new IO scope. The
        // launched Job is not kept, so the cancel check above is this method's only stop point.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PollStatusCoroutineKt.pollStatusCoroutine(ai, continuation));
    }

    public static final void submitTasks(AiDrawTaskPoller ai) {
        Logger2.log(AiDrawStatusSupplier.INSTANCE);
        String gid = ai.taskId;
        String tasks = String.valueOf(ai.taskCount);
        LifecycleOwner owner = ai.lifecycleOwner;
        if (owner == null) {
            // The throw helper does not return, so a missing lifecycleOwner stops here before any
            // callback or request is built.
            Intrinsics.throwUninitializedPropertyAccessException("mLifecycleOwner");
        }
        StatusQueryCallback statusQueryCallback = new StatusQueryCallback(ai, owner);
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        PhotoApi api = ApiClient.client;
        // The request sends appId asp_app, gid from taskId, tasks as the decimal text of
        // taskCount, and taskType aigc. Each put takes the value first and the key second.
        RequestParams params = Enums.buildParams("asp_app", "appId", gid, "gid");
        params.put(tasks, "tasks");
        params.put("aigc", "taskType");
        Call<EncodeResponseBody> call = api.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3));
        call.enqueue(statusQueryCallback);
        // pollCall is replaced after enqueue, so the cancellation checks always look at the latest
        // query.
        ai.pollCall = call;
    }
}
