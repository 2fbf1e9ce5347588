/*
 * Processes each task-status reply for a RemoveBgManagerV2 background-removal flow. Unless the
 * owner's status call was cancelled, every reply or error increments pollCount. Errors, and
 * replies with a running task, call pollStatus again, while a failed task ends in
 * onRemoveBgFailed. When all tasks are done, their first URLs are joined in task-id order and
 * loaded as a bitmap into a BitmapCallback, and an empty result goes to errorCallback instead.
 */
package app.ai.task;

import android.util.Log;

import app.format2.ActivityUtil;
import app.image.ImageLoader;
import json.JsonUtil;
import logging.Logger2;

import com.easy.core.AppConfig;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import com.milaren.asp.utils.qiniu.RemoveBgManagerV2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import retrofit2.Call;

public final class TasksStatusQueryCallback extends NetCallback<BeautifyResponse> {
    public final RemoveBgManagerV2 owner;

    public TasksStatusQueryCallback(RemoveBgManagerV2 removeBgManagerV2) {
        super();
        this.owner = removeBgManagerV2;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String msg, NetResponseBody netResponseBody) {
        RemoveBgManagerV2 removeBgManagerV2 = this.owner;
        Call<EncodeResponseBody> apiCall = removeBgManagerV2.statusCall;
        if (apiCall != null && apiCall.isCanceled()) {
            Log.i("callTasksStatusQuery", "onFailure - cancel");
        } else {
            // A failed request counts as one poll and triggers another query rather than failing
            // the flow.
            removeBgManagerV2.pollCount++;
            RemoveBgManagerV2.pollStatus(removeBgManagerV2);
        }
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(BeautifyResponse obj) {
        String substring;
        BeautifyResponse beautifyResponse = (BeautifyResponse) obj;
        RemoveBgManagerV2 removeBgManagerV2 = this.owner;
        Call<EncodeResponseBody> apiCall = removeBgManagerV2.statusCall;
        if (apiCall != null && apiCall.isCanceled()) {
            Logger2.log("onSuccess - cancel", "callTasksStatusQuery");
        } else {
            removeBgManagerV2.pollCount++;
            Ref.BooleanRef runningRef = new Ref.BooleanRef();
            Ref.BooleanRef failedRef = new Ref.BooleanRef();
            HashMap map = new HashMap();
            if (beautifyResponse != null) {
                for (TasksStatusQueryData tasksStatusQueryData : beautifyResponse.getTasks()) {
                    // States are checked in the order running, failed, then URL. The loop stops at
                    // the first running or failed task, so any task after it is not examined.
                    if (tasksStatusQueryData.getState().equals("running")) {
                        runningRef.element = true;
                        break;
                    }
                    if (tasksStatusQueryData.getState().equals("failed")) {
                        failedRef.element = true;
                        break;
                    }
                    // Only the part of nurl before the first comma is kept; for example, u1,u2
                    // stores u1 under the task id. Tasks with a blank nurl are left out.
                    if (ActivityUtil.isNotBlank(tasksStatusQueryData.getNurl())) {
                        map.put(tasksStatusQueryData.getId(), kotlin.text.StringsKt.split(tasksStatusQueryData.getNurl(), new String[]{","}, false, 0).get(0));
                    }
                }
            }
            Logger2.log(new TasksStatusQueryRunLog(runningRef, failedRef));
            Logger2.info(JsonUtil.toJson(map));
            // Because the scan breaks as soon as either flag is set, at most one of the two can be
            // true here.
            if (failedRef.element) {
                removeBgManagerV2.onRemoveBgFailed();
                return;
            }
            if (runningRef.element) {
                Logger2.log(ContinueRoundPollLog.INSTANCE);
                RemoveBgManagerV2.pollStatus(removeBgManagerV2);
                return;
            }
            StringBuilder sb = new StringBuilder();
            Set set = map.entrySet();
            Intrinsics.checkNotNullExpressionValue(set, "<get-entries>(...)");
            // Order the result URLs by task id
            Iterable sortedEntries = (Iterable) CollectionsKt.sortedWith((Iterable) set, new EntryKeyComparator3());
            // The entries sorted by key are copied into a LinkedHashMap, which keeps that task-id
            // order; its capacity is never below 16.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
            int i = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap linkedHashMap = new LinkedHashMap(i);
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                linkedHashMap.put((Integer) entry.getKey(), (String) entry.getValue());
            }
            Iterator it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                sb.append(((String) ((Map.Entry) it.next()).getValue()) + ",");
            }
            // A blank string means no finished task returned a URL. The owner's errorCallback
            // receives an empty string, and if no errorCallback is set the flow simply stops.
            if (ActivityUtil.isBlankOrNull(sb.toString())) {
                Function1<? super String, Unit> function1 = removeBgManagerV2.errorCallback;
                if (function1 != null) {
                    function1.invoke("");
                    return;
                }
                return;
            }
            // Drops the trailing comma: entries 1 to a and 2 to b build a,b, which becomes a,b.
            substring = sb.substring(0, sb.length() - 1);
            Logger2.log(substring, "tasksStatusQuery");
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig appConfigInstance = AppConfig.instance;
            Intrinsics.checkNotNull(appConfigInstance);
            // Loads the joined URL string through the top activity; BitmapCallback then delivers
            // the image, caches it and closes the dialog.
            ImageLoader.loadBitmapForActivity(appConfigInstance.getTopActivity(), substring, new BitmapCallback(removeBgManagerV2));
        }
    }
}
