/*
 * Holds the state of one credential-photo task and drives its polling. start stores the owner and
 * listener and sends a routed request whose callback calls submitTasks. submitTasks sends a signed
 * status query for imgGuid and taskCount and keeps the Call. Its replies go to
 * CredentialPollingCallback, which calls pollStatus to launch a coroutine for the next round. All
 * fields are public and shared with these callbacks, and start does not reset pollCount.
 */
package app.ai.task;

import androidx.lifecycle.LifecycleOwner;
import app.credential.ImgProcessCallback;
import app.geo.Enums;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.SearchImgData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import retrofit2.Call;

public final class CredentialPollingState {
    public String imgGuid;
    public LifecycleOwner lifecycleOwner;
    public Listener listener;
    public Call<EncodeResponseBody> pollCall;
    public int taskCount;
    /**
     * CredentialPollingCallback.onSuccess reads this flag and stops handling replies while it is
     * true.
     */
    public boolean cancelled = false;
    /**
     * CredentialPollingCallback adds one per handled reply. pollStatus gives up once the count
     * passes 200.
     */
    public int pollCount = 0;

    public interface Listener {
        void onFailure(String str);

        void onSuccess(SearchImgData searchImgData);
    }

    public static final void pollStatus(final CredentialPollingState credentialPollingState) {
        // A cancelled call ends polling silently, without notifying the listener.
        if (credentialPollingState.pollCall != null && credentialPollingState.pollCall.isCanceled()) {
            return;
        }
        // The test is strictly greater: pollCount 200 still launches a round, and 201 reports
        // onFailure(null).
        if (credentialPollingState.pollCount > 200) {
            if (credentialPollingState.listener != null) {
                credentialPollingState.listener.onFailure(null);
            }
        } else {
            // The round runs in a new IO-dispatcher scope, and its Job is not kept.
            // PortraitPollCoroutineKt.portraitPollCoroutine carries on the cycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> PortraitPollCoroutineKt.portraitPollCoroutine(credentialPollingState, continuation));
        }
    }

    public static final void submitTasks(CredentialPollingState credentialPollingState) {
        String gid = credentialPollingState.imgGuid;
        if (gid == null) {
            // Both making callbacks set imgGuid just before calling this method, so the throw is
            // reached only on other call paths.
            Intrinsics.throwUninitializedPropertyAccessException("mImgGuid");
        }
        String tasks = String.valueOf(credentialPollingState.taskCount);
        LifecycleOwner owner = credentialPollingState.lifecycleOwner;
        if (owner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLifecycleOwner");
        }
        CredentialPollingCallback credentialPollingCallback = new CredentialPollingCallback(credentialPollingState, owner);
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        PhotoApi api = ApiClient.client;
        // The parameters match the AI drawing query: appId asp_app, gid, tasks as decimal text,
        // and taskType aigc, with each value given before its key.
        RequestParams params = Enums.buildParams("asp_app", "appId", gid, "gid");
        params.put(tasks, "tasks");
        params.put("aigc", "taskType");
        Call<EncodeResponseBody> call = api.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3));
        call.enqueue(credentialPollingCallback);
        credentialPollingState.pollCall = call;
    }

    /**
     * Submits the routed task (type, source url, routing key) for the uploaded image gid and, once it
     * is accepted, polls its status for listener; resets the cancelled flag first.
     */
    public final void start(CredentialsHandleIngActivity owner, String gid, String type, String url, String routingKey, ImgProcessCallback callback) {
        cancelled = false;
        lifecycleOwner = owner;
        listener = callback;
        // The making callback gets the listener and owner directly, and its error path reports the
        // code rather than the message.
        ApiRequests.requestRouted(gid, type, url, routingKey, new CredentialMakingCallback(this, gid, callback, owner));
    }
}
