/*
 * Handles one background-removal status reply for a PollingImageTask. Each uncancelled reply or
 * error increments pollCount; while any task reports running it calls checkStatus for another
 * round. Once none is running it keeps the first URL of each task's nurl, joins them in
 * EntryKeyDescComparator order into a comma list and loads that through RemoveBgBitmapCallback, or
 * reports null to the listener and dismisses the dialog when nothing was collected.
 */
package com.milaren.asp.utils.qiniu;

import android.util.Log;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import dialog.BaseDialogFragment;
import app.image.ImageLoader;
import json.JsonUtil;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import app.ai.task.EntryKeyDescComparator;
import app.ai.task.RunningStateLogSupplier;
import app.format2.ActivityUtil;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RemoveBgStatusQueryCallback extends NetCallback<BeautifyResponse> {

    /**
     * 当前对象所依附的实际对象
     */
    public final PollingImageTask owner;

    @Override
    public void onSuccess(BeautifyResponse o) {
        BeautifyResponse beautifyResponse = (BeautifyResponse) o;
        // cancelled is only consulted when pendingCall is non-null; a cancelled reply only logs.
        if (owner.pendingCall != null && (owner.pendingCall.isCanceled() || owner.cancelled)) {
            Logger2.logWithTag("onSuccess - cancel", "callTasksStatusQuery");
            return;
        }
        owner.pollCount++;
        // Held in a BooleanRef so RunningStateLogSupplier can read the final value.
        BooleanRef isRunning = new BooleanRef();
        HashMap idAndUrlMap = new HashMap<>();
        if (beautifyResponse != null) {
            List<TasksStatusQueryData> data = beautifyResponse.getTasks();
            for (TasksStatusQueryData status : data) {
                // The state is checked before the URL, so a running task's URL is never recorded,
                // and the loop stops at the first one.
                if (status.getState().equals("running")) {
                    isRunning.element = true;
                    break;
                }
                // Tasks with an empty nurl are skipped; a value such as "a,b" keeps only "a".
                if (ActivityUtil.isNotEmpty(status.getNurl())) {
                    idAndUrlMap.put(status.getId(), kotlin.text.StringsKt.split(status.getNurl(), new String[]{","}, false, 0).get(0));
                }
            }
        }
        Logger2.logLazy(new RunningStateLogSupplier(isRunning));
        // The collected id-to-URL map is logged as JSON on every uncancelled reply.
        Logger2.log(JsonUtil.toJson(idAndUrlMap));
        if (!isRunning.element) {
            StringBuilder builder2 = new StringBuilder();
            Set entryList = idAndUrlMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entryList, "<get-entries>(...)");
            Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) entryList, new EntryKeyDescComparator<>());
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // e.g. 3 entries give mapCapacity 5, raised to the floor of 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap mutableMap = new LinkedHashMap<>(initialCapacity);
            for (Object obj : iterable) {
                Map.Entry entry = (Map.Entry) obj;
                mutableMap.put((Integer) entry.getKey(), (String) entry.getValue());
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) mutableMap.entrySet()) {
                builder2.append((String) entry2.getValue() + ",");
            }
            // An empty builder, e.g. when every finished task lacked a nurl, reports null to the
            // listener and dismisses the dialog without loading anything.
            boolean isEmpty = ActivityUtil.isEmptyValue(builder2.toString());
            if (isEmpty) {
                PollingImageTask.ResultListener listener = owner.listener;
                if (listener != null) {
                    listener.onResult(null);
                }
                BaseDialogFragment dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            // Removes the trailing comma: "a,b," becomes "a,b".
            String resultIds = builder2.substring(0, builder2.length() - 1);
            Logger2.logWithTag(resultIds, "tasksStatusQuery");
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            AppConfig appConfig = AppConfig.instance;
            Intrinsics.checkNotNull(appConfig);
            // The comma-joined string is the load source; the result goes to a new
            // RemoveBgBitmapCallback bound to the same owner.
            ImageLoader.loadBitmapForActivity(appConfig.getTopActivity(), resultIds, new RemoveBgBitmapCallback(owner));
            return;
        }
        PollingImageTask.checkStatus(owner);
    }

    @Override
    public void onError(String type, String msg, NetResponseBody errorMsg) {
        // A cancelled error returns with no listener call and no further poll.
        if (owner.pendingCall != null && owner.pendingCall.isCanceled()) {
            Log.i("callTasksStatusQuery", "onFailure - cancel");
            return;
        }
        // Errors count toward pollCount like replies do before polling again.
        owner.pollCount++;
        PollingImageTask.checkStatus(owner);
    }

    public RemoveBgStatusQueryCallback(PollingImageTask owner) {
        this.owner = owner;
    }
}
