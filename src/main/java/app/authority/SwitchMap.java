package app.authority;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The answer to one task-status request of a feature task (FeatureTaskRequest.requestTasks): a task
 * still running is asked for again after a while (TasksStatusDelayedQuery), up to MAX_RETRIES
 * times, after which onFailure tells that the server is busy; a finished task hands its picture,
 * gid and tasks to onResult; a failed one, or a failed request, hands empty strings
 * (CallbackInvoker), keeping the reason in lastError. Each end sets the count back for the next
 * task.
 */
public final class SwitchMap extends NetCallback<BeautifyResponse> {
    public static final int MAX_RETRIES = 100;

    public final FeatureTaskRequest request;
    public final String gid;
    public final String tasks;

    public SwitchMap(FeatureTaskRequest request, String gid, String tasks) {
        this.request = request;
        this.gid = gid;
        this.tasks = tasks;
    }

    @Override
    public void onSuccess(BeautifyResponse data) {
        if (request.cancelled) {
            return;
        }
        List<TasksStatusQueryData> list = data != null ? data.getTasks() : null;
        TasksStatusQueryData task = list != null && !list.isEmpty() ? list.get(0) : null;
        String state = task != null ? task.getState() : null;
        if ("running".equals(state)) {
            request.retryCount++;
            if (request.retryCount >= MAX_RETRIES) {
                request.retryCount = 0;
                Function0<kotlin.Unit> onFailure = request.onFailure;
                if (onFailure != null) {
                    onFailure.invoke();
                }
                return;
            }
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) (s, continuation) ->
                            new TasksStatusDelayedQuery(request, tasks, gid).run(continuation));
            return;
        }
        request.retryCount = 0;
        String url = task == null ? "" : task.getNurl() != null && !task.getNurl().isEmpty() ? task.getNurl() : task.getUrl();
        if ("failed".equals(state) || url == null || url.isEmpty()) {
            request.lastError = "生成失败";
            new CallbackInvoker(request).invoke();
            return;
        }
        Function3<? super String, ? super String, ? super String, kotlin.Unit> onResult = request.onResult;
        if (onResult != null) {
            onResult.invoke(url, gid, tasks);
        }
    }

    @Override
    public void onError(String code, String message, NetResponseBody<?> response) {
        if (request.cancelled) {
            return;
        }
        request.retryCount = 0;
        request.lastError = message != null ? message : "";
        new CallbackInvoker(request).invoke();
    }
}
