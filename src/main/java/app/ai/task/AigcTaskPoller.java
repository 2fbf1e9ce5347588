/*
 * Runs a two-stage lookup for an AI drawing job. start sends searchTaskImage; ImageGuidCallback
 * stores the returned task ID and image GUID and calls queryStatus, which sends fetchTasksStatus
 * and keeps that call in pollCall. TaskStatusPollCallback counts each reply in retryCount, then
 * either hands the first task to the listener or calls checkAndPoll. checkAndPoll reports a
 * timeout or launches SearchImgPollCoroutine on the IO dispatcher for the next round. The poller
 * instance is the state all these callbacks share, so queryStatus must not run before start and
 * the GUID callback have filled lifecycleOwner and imgGuid.
 */
package app.ai.task;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.SearchImgData;

import app.geo.Enums;
import retrofit2.Call;
import androidx.lifecycle.LifecycleOwner;
import ui.base.BaseViewBindingActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * AI 绘画任务轮询器。
 * <p>
 * 轮询流程：
 * <ol>
 *     <li>调用 {@link #start(String, String, BaseViewBindingActivity, TaskStatusListener)}，通过 searchTaskImage 获取任务 ID</li>
 *     <li>通过 fetchTasksStatus 查询任务状态</li>
 *     <li>存在 status=running 的任务 → 继续轮询；否则回调结果</li>
 *     <li>轮询超过 200 次 → 超时回调</li>
 * </ol>
 */
public class AigcTaskPoller {

    /**
     * checkAndPoll times out only when retryCount exceeds this value, so the 201st counted reply
     * is the first to trigger onTimeout.
     */
    private static final int POLL_MAX_RETRIES = 200;

    /**
     * 轮询结果回调
     */
    public interface TaskStatusListener {
        /**
         * 任务完成，返回第一个任务结果
         */
        void onResult(SearchImgData imgData);

        /**
         * 轮询超时
         */
        void onTimeout();
    }

    public TaskStatusListener listener;
    public LifecycleOwner lifecycleOwner;
    /**
     * Goes up by one for each status reply or error; start does not reset it, so a reused poller
     * keeps its earlier count.
     */
    public int retryCount;
    /**
     * The latest fetchTasksStatus call; if it is cancelled, the callbacks and checkAndPoll stop
     * polling.
     */
    public Call<EncodeResponseBody> pollCall;
    /**
     * Cleared by start and read only in TaskStatusPollCallback.onSuccess, where true drops the
     * reply.
     */
    public boolean cancelled;

    public String imgGuid;
    /**
     * Task ID from the first entry of the searchTaskImage reply, sent as a decimal string in the
     * tasks parameter.
     */
    public int taskId;

    /**
     * 开始完整的轮询流程：先获取任务 ID，再轮询任务状态。
     *
     * @param urls            图片地址
     * @param imgGuid         图片 GUID
     * @param lifecycleOwner  生命周期宿主
     * @param listener        结果回调
     */
    public void start(String urls, String imgGuid, BaseViewBindingActivity lifecycleOwner, TaskStatusListener listener) {
        cancelled = false;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;

        // The callback receives imgGuid directly because the poller's own field is set only when
        // the reply arrives.
        ImageGuidCallback callback = new ImageGuidCallback(this, imgGuid, lifecycleOwner);
        RequestParams params = Enums.buildParams(imgGuid, "gid", urls, "urls");
        params.put("", "params");
        params.put("asp_app", "appId");
        ApiClient.client.searchTaskImage(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    /**
     * 轮询任务状态
     */
    public static void queryStatus(AigcTaskPoller poller) {
        String imgGuid = poller.imgGuid;
        // start and ImageGuidCallback fill both fields; calling this earlier throws
        // UninitializedPropertyAccessException and sends no request.
        if (imgGuid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImgGuid");
            throw null;
        }
        String tasks = String.valueOf(poller.taskId);
        LifecycleOwner lifecycleOwner = poller.lifecycleOwner;
        if (lifecycleOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLifecycleOwner");
            throw null;
        }
        TaskStatusPollCallback callback = new TaskStatusPollCallback(poller, lifecycleOwner);
        RequestParams params = Enums.buildParams("asp_app", "appId", imgGuid, "gid");
        params.put(tasks, "tasks");
        params.put("aigc", "taskType");
        Call<EncodeResponseBody> call2 = ApiClient.client.fetchTasksStatus(RequestParams.buildSignedParams(params, false, null, 3));
        call2.enqueue(callback);
        // Stored after enqueue so that later callbacks and checkAndPoll can tell whether this call
        // was cancelled.
        poller.pollCall = call2;
    }

    /**
     * 单次轮询实现
     */
    public static void checkAndPoll(AigcTaskPoller poller) {
        Call<EncodeResponseBody> apiCall = poller.pollCall;
        // A cancelled last call ends polling silently: the listener is not called and no new round
        // starts.
        if (!(apiCall != null && apiCall.isCanceled())) {
            int retryCount = poller.retryCount;

            if(retryCount > POLL_MAX_RETRIES){
                TaskStatusListener listener = poller.listener;
                if (listener != null)
                    listener.onTimeout();
                return;
            }

            // Each round uses a fresh IO-dispatcher scope that is not tied to lifecycleOwner.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchImgPollCoroutine(poller, null));
        }
    }
}
