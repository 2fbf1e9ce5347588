/*
 * Receives each fetchTasksStatus reply for AigcTaskPoller, counts it in retryCount, and sends it
 * either back to checkAndPoll or to the listener's onResult.
 */
package app.ai.task;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.SearchImgData;
import com.milaren.asp.response.SearchImgResponse;

import java.util.Iterator;

import androidx.lifecycle.LifecycleOwner;
import retrofit2.Call;

/**
 * 任务状态查询回调。
 * <ul>
 *     <li>存在 status=running 的任务 → 继续轮询</li>
 *     <li>否则 → 回调第一个任务结果</li>
 * </ul>
 */
public final class TaskStatusPollCallback extends NetCallback<SearchImgResponse> {
    public final AigcTaskPoller poller;

    public TaskStatusPollCallback(AigcTaskPoller aigcTaskPoller, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.poller = aigcTaskPoller;
    }

    @Override
    public void onError(String code, String msg, NetResponseBody netResponseBody) {
        Call<EncodeResponseBody> apiCall = this.poller.pollCall;
        // A cancelled call stops here without being counted; any other error counts as a try and
        // goes through checkAndPoll, which may time out.
        if (apiCall != null && apiCall.isCanceled()) {
            return;
        }
        this.poller.retryCount++;
        AigcTaskPoller.checkAndPoll(this.poller);
    }

    @Override
    public void onSuccess(SearchImgResponse response) {
        boolean anyRunning = false;

        Call<EncodeResponseBody> apiCall = this.poller.pollCall;

        // When pollCall is missing, the reply is still processed; otherwise both the call's cancel
        // state and the poller's cancelled flag are checked.
        if (apiCall == null || !(apiCall.isCanceled() || this.poller.cancelled)) {
            this.poller.retryCount = this.poller.retryCount + 1;
            if (response != null) {
                Iterator<SearchImgData> it = response.getTasks().iterator();
                while (it.hasNext()) {
                    if (it.next().getState().equals("running")) {
                        anyRunning = true;
                        break;
                    }
                }
            }

            // Running tasks go through checkAndPoll, which enforces the retry limit.
            if (anyRunning) {
                System.out.println("还在运行");
                AigcTaskPoller.checkAndPoll(this.poller);
            } else if (response != null) {
                AigcTaskPoller.TaskStatusListener listener = this.poller.listener;
                if (listener != null)
                    listener.onResult((SearchImgData) response.getTasks().get(0));
            }
        }
    }
}
