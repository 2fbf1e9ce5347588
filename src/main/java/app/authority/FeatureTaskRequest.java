/*
 * Holds the state of one image-fusion task: the uploaded picture is submitted in a coroutine, and
 * the task status is then asked for through requestTasks with a SwitchMap callback. The cancelled
 * flag and lastError are shared between these steps, and startHandleImg clears both before each
 * submit. onResult, onFailure and onSuccess are hooks a caller can set; templateCode, refPrompt
 * and refUrl describe the scene sent with the submit.
 */
package app.authority;

import app.geo.Enums;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.milaren.asp.repository.SceneFusionLauncher;

public final class FeatureTaskRequest extends QiniuUploader {

    public boolean cancelled;
    public String lastError = "";
    public String gid = "";
    public String taskType = "";
    // 任务信息
    public String tasks = "";
    public int retryCount;
    public Function3<? super String, ? super String, ? super String, Unit> onResult;
    public Function0<Unit> onFailure;

    public Function0<Unit> onSuccess;

    // The fusion's scene template, or the described and referenced scene, sent with the submit.
    public String templateCode = "";
    public String refPrompt = "";
    public String refUrl = "";

    /**
     * Submits the fusion of the picture uploaded at origUrl, in scope: its status is then asked
     * for (SwitchMap); a submit that fails reports empty strings (StartHandleImgContinuation).
     */
    public final void startHandleImg(String origUrl, CoroutineScope scope) {
        // Cleared so a request cancelled or failed earlier can be submitted again; requestTasks
        // does nothing while cancelled is true.
        cancelled = false;
        lastError = "";
        // Runs on the IO dispatcher; the launcher gets this request and origUrl, and
        // StartHandleImgContinuation receives its outcome.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, continuation) ->
                        new SceneFusionLauncher(new StartHandleImgContinuation(this, null), this, origUrl).invokeSuspend(continuation));
    }

    /**
     * Asks the server, with signed params, for the status of tasks under gid unless the request is
     * cancelled; the reply goes to a SwitchMap built from the same request, gid and tasks.
     */
    public static final void requestTasks(FeatureTaskRequest request, String tasks, String gid) {
        if (!request.cancelled) {
            SwitchMap callback = new SwitchMap(request, gid, tasks);
            // 调用请求方法
            PhotoApi api = ApiClient.client;
            RequestParams params = Enums.buildParams("asp_app", "appId", gid, "gid");
            // RequestParams.put takes the value first and the key second, as do the pairs given to
            // buildParams above.
            params.put(tasks, "tasks");
            params.put("aigc", "taskType");
            api.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
        }
    }
}
