/*
 * Resumes a suspended task submission with a TaskResult holding the gid and the first task id of
 * the response, or with IllegalStateException when there is no task id or the call fails.
 * defaultId replaces a missing gid.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.TaskData;
import com.milaren.asp.response.Upload3DShowPhoto;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

import java.util.List;

public final class PlanTaskSubmitCallback extends NetCallback<Upload3DShowPhoto> {
    /**
     * Fallback gid used when the response gives a null or blank one.
     */
    public final String defaultId;
    public final CancellableContinuation<PlanTaskUtils.TaskResult> continuation;

    @Override
    public void onSuccess(Upload3DShowPhoto upload3DShowPhoto) {
        CancellableContinuation<PlanTaskUtils.TaskResult> cancellableContinuation = this.continuation;
        // Only an active continuation is resumed, so a reply after cancellation is ignored.
        if (cancellableContinuation.isActive()) {
            TaskData taskData;
            List<Integer> tasks;
            Integer firstTask;
            String taskId;
            // Any null along the chain, or an empty task list, leaves taskId null; tasks [42, 7]
            // give "42".
            if (upload3DShowPhoto != null && (taskData = upload3DShowPhoto.getTaskData()) != null
                    && (tasks = taskData.getTasks()) != null && (firstTask = kotlin.collections.CollectionsKt.firstOrNull(tasks)) != null) {
                taskId = firstTask.toString();
            } else {
                taskId = null;
            }
            if (taskId == null || kotlin.text.StringsKt.isBlank(taskId)) {
                cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException("抠图任务提交失败")));
            } else {
                // gid is read again from the response.
                String gid = upload3DShowPhoto.getTaskData().getGid();
                // A null or blank gid falls back to the defaultId given at construction.
                String resultGid = (gid == null || kotlin.text.StringsKt.isBlank(gid)) ? defaultId : gid;
                // TaskResult takes the gid first, then the task id.
                cancellableContinuation.resumeWith(new PlanTaskUtils.TaskResult(resultGid, taskId));
            }
        }
    }

    public PlanTaskSubmitCallback(CancellableContinuation continuation, String defaultId) {
        this.continuation = continuation;
        this.defaultId = defaultId;
    }

    @Override
    public void onError(String type, String msg, NetResponseBody errorMsg) {
        CancellableContinuation<PlanTaskUtils.TaskResult> cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            if (msg == null) {
                // A null message falls back to the fixed submit-failure text.
                msg = "抠图任务提交失败";
            }
            cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(msg)));
        }
    }
}
