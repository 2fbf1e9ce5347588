/*
 * Bridges a cutout submission network call to a suspended coroutine. onSuccess resumes the
 * continuation with a CutoutTask holding gid and task id. onError, or a success with no task id,
 * resumes it with an IllegalStateException. Both paths first check isActive, so a continuation
 * that is already cancelled or resumed is not resumed again.
 */
package com.milaren.asp.ui.solvoRia;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.TaskData;
import com.milaren.asp.response.Upload3DShowPhoto;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CutoutTaskCallback extends NetCallback<Upload3DShowPhoto> {
    public final String fallbackPrompt;
    public final CancellableContinuation<SolvoRiaMoreEffectActivity.CutoutTask> pending;

    @Override
    public final void onSuccess(Upload3DShowPhoto upload3DShowPhoto) {
        TaskData taskData;
        List<Integer> tasks;
        String taskId;
        final CancellableContinuation<SolvoRiaMoreEffectActivity.CutoutTask> cancellableContinuation = this.pending;
        if (cancellableContinuation.isActive()) {
            // Any null along response, taskData or tasks, or an empty tasks list, leaves taskId
            // null; otherwise the first entry is used, so tasks [42, 7] gives "42".
            if (upload3DShowPhoto == null || (taskData = upload3DShowPhoto.getTaskData()) == null || (tasks = taskData.getTasks()) == null) {
                taskId = null;
            } else {
                Integer firstTask = CollectionsKt.firstOrNull(tasks);
                if (firstTask != null) {
                    taskId = firstTask.toString();
                } else {
                    taskId = null;
                }
            }
            // A missing id fails the continuation with a fixed message rather than returning a
            // partial task.
            if (taskId == null || StringsKt.isBlank(taskId)) {
                cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException("抠图任务提交失败")));
            } else {
                String gid = upload3DShowPhoto.getTaskData().getGid();
                // A null or blank gid falls back to the value given at construction.
                if (gid == null || StringsKt.isBlank(gid)) {
                    gid = this.fallbackPrompt;
                }
                cancellableContinuation.resumeWith(new SolvoRiaMoreEffectActivity.CutoutTask(gid, taskId));
            }
        }
    }

    public CutoutTaskCallback(CancellableContinuation pending, String fallbackPrompt) {
        this.pending = pending;
        this.fallbackPrompt = fallbackPrompt;
    }

    @Override
    public final void onError(String code, String errorMsg, NetResponseBody errorBody) {
        CancellableContinuation<SolvoRiaMoreEffectActivity.CutoutTask> cancellableContinuation = this.pending;
        if (cancellableContinuation.isActive()) {
            // A null errorMsg is replaced by the same fixed message used when the success path
            // finds no task id.
            if (errorMsg == null) {
                errorMsg = "抠图任务提交失败";
            }
            cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(errorMsg)));
        }
    }
}
