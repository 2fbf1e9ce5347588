/*
 * Handles one round of task-status polling for an ErasePenUpload flow. The reply is scanned for a
 * running task, and if one is found an ErasePenStatusCoroutine is launched on the IO dispatcher
 * with the same flow id and image ids. Otherwise the result URLs are joined in task-id order and,
 * unless the loading dialog was cancelled, loaded as a bitmap through the top activity into a
 * BitmapDownloadCallback. On a request error the dialog is closed and, unless the user cancelled
 * it, a network-failure toast is shown.
 */
package app.ai.task;

import app.image.ImageLoader;
import logging.Logger2;
import app.screen.ToastUtil;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import com.milaren.asp.utils.qiniu.BitmapDownloadCallback;
import com.milaren.asp.utils.qiniu.ErasePenUpload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TasksStatusPollCallback extends NetCallback<BeautifyResponse> {
    public final String flowId;
    public final List<Integer> imageIds;
    public final ErasePenUpload owner;

    public TasksStatusPollCallback(ErasePenUpload erasePenUpload, String flowId, List<Integer> imageIds) {
        super();
        this.owner = erasePenUpload;
        this.flowId = flowId;
        this.imageIds = imageIds;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        ErasePenUpload erasePenUpload = this.owner;
        // The dialog is dismissed first, and then its cancelled flag decides whether the toast
        // appears, so a flow the user cancelled fails without a message.
        erasePenUpload.getLoadingDialog().dismiss();
        if (erasePenUpload.getLoadingDialog().cancelled) {
            return;
        }
        ToastUtil.show("网络连接失败,请请检查网络");
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(BeautifyResponse beautifyResponse) {
        HashMap map = new HashMap();
        boolean anyRunning = false;
        if (beautifyResponse != null) {
            for (TasksStatusQueryData tasksStatusQueryData : beautifyResponse.getTasks()) {
                // Each task's URL is recorded before its state is checked, so a running task also
                // lands in the map; in that case the map is not used.
                map.put(tasksStatusQueryData.getId(), tasksStatusQueryData.getNurl());
                if (Intrinsics.areEqual(tasksStatusQueryData.getState(), "running")) {
                    anyRunning = true;
                    // The scan stops at the first running task, because one is enough to start
                    // another round.
                    break;
                }
            }
        }
        if (anyRunning) {
            // Still running: poll again in the background
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErasePenStatusCoroutine(this.owner, this.flowId, this.imageIds, null));
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry mVar : (Iterable<Map.Entry>) CollectionsKt.sortedWith(map.entrySet(), new EntryKeyComparatorAlt())) {
            // Every URL gets a trailing comma, including the last one. For example, ids 2 and 1
            // with URLs b and a give a,b,. A null reply leaves the map empty, which gives an empty
            // string.
            sb.append(((String) mVar.getValue()) + ",");
        }
        Logger2.info(sb.toString());
        ErasePenUpload erasePenUpload = this.owner;
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The cancelled flag is checked only after the string is built, just before the download
        // starts.
        if (erasePenUpload.getLoadingDialog().cancelled) {
            Logger2.log(CancelDownloadPicFlowLog.INSTANCE);
            return;
        }
        // AppConfig is created on first use with double-checked locking, so its top activity can
        // be looked up here.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfigInstance = AppConfig.instance;
        Intrinsics.checkNotNull(appConfigInstance);
        ImageLoader.loadBitmap(appConfigInstance.getTopActivity(), string, -1, -1, new BitmapDownloadCallback(erasePenUpload, string));
    }
}
