/*
 * Handles each reply of a task-status poll for an IxlaLorGenerateUtils generator and decides
 * whether to poll again, report an error or deliver the result. Only the first task in the reply
 * is read. A state of "running" or any network error increments attempts and calls poll again, and
 * "failed" reports an error. Any other state is treated as finished and must carry a non-blank
 * URL. Every path that stops polling clears ready; only the success path also sets finished and
 * passes the URL, taskId and tasks to onResult.
 */
package app.ai.task;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateStatusCallback extends NetCallback<BeautifyResponse> {
    public final IxlaLorGenerateUtils generator;

    public GenerateStatusCallback(IxlaLorGenerateUtils generator) {
        this.generator = generator;
    }

    @Override
    public final void onSuccess(BeautifyResponse beautifyResponse) {
        retrofit2.Call<EncodeResponseBody> apiCall = this.generator.request;
        // The response is ignored when the current request reports isCanceled() or the generator is
        // cancelled, so nothing fires after cancellation. With no request set, the response is
        // processed even if cancelled.
        if (apiCall != null && (apiCall.isCanceled() || this.generator.cancelled)) {
            return;
        }
        // A null response, an empty task list or a missing task all yield a null state, which
        // falls through to the URL check and ends as the empty-result error.
        List<TasksStatusQueryData> list = beautifyResponse != null ? beautifyResponse.getTasks() : null;
        TasksStatusQueryData data = list != null ? kotlin.collections.CollectionsKt.firstOrNull(list) : null;
        String state = data != null ? data.getState() : null;
        if (Intrinsics.areEqual(state, "running")) {
            this.generator.attempts++;
            this.generator.poll();
            return;
        }
        if (Intrinsics.areEqual(state, "failed")) {
            this.generator.ready = false;
            Function1 function1 = this.generator.onError;
            if (function1 != null) {
                function1.invoke("生成失败，请稍后重试");
                return;
            }
            return;
        }
        String url = null;
        if (data != null) {
            String nurl = data.getNurl();
            if (nurl != null) {
                // nurl is preferred, and url is used only when nurl is present but blank; for
                // example nurl " " with url "x" gives "x". When nurl is null, url is never read
                // and the result is empty.
                url = kotlin.text.StringsKt.isBlank(nurl) ? data.getUrl() : nurl;
            }
        }
        if (url == null) {
            url = "";
        }
        if (kotlin.text.StringsKt.isBlank(url)) {
            this.generator.ready = false;
            Function1 function12 = this.generator.onError;
            if (function12 != null) {
                function12.invoke("生成结果为空");
                return;
            }
            return;
        }
        this.generator.ready = false;
        this.generator.finished = true;
        Function3 function3 = this.generator.onResult;
        if (function3 != null) {
            function3.invoke(url, this.generator.taskId, this.generator.tasks);
        }
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        retrofit2.Call<EncodeResponseBody> apiCall = this.generator.request;
        // A network error is handled like a running task: it counts an attempt and polls again,
        // unless the same cancellation check as in onSuccess applies.
        if (apiCall == null || !(apiCall.isCanceled() || this.generator.cancelled)) {
            this.generator.attempts++;
            this.generator.poll();
        }
    }
}
