/*
 * Handles one status reply while polling AI drawing tasks for AiDrawTaskPoller. Each reply or
 * error on an uncancelled call adds one to pollCount. An error, or any task still running, calls
 * pollStatus again. When no task is running, the tasks' nurl values are ordered by
 * EntryKeyComparator on their task IDs, joined with commas and sent to the listener's onSuccess.
 */
package app.ai.task;

import android.util.Log;

import retrofit2.Call;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger2;

public final class StatusQueryCallback extends NetCallback<BeautifyResponse> {
    public final AiDrawTaskPoller owner;

    public StatusQueryCallback(AiDrawTaskPoller aiDrawTaskPoller, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.owner = aiDrawTaskPoller;
    }

    @Override
    public void onError(String code, String msg, NetResponseBody netResponseBody) {
        Call<EncodeResponseBody> apiCall = this.owner.pollCall;
        // Unlike onSuccess, a cancelled call here still tells the listener through
        // onFailure(null).
        if (apiCall != null && apiCall.isCanceled()) {
            Log.i("callTasksStatusQuery", "onFailure - cancel");
            AiDrawTaskPoller.Listener listener = this.owner.listener;
            if (listener != null) {
                listener.onFailure(null);
            }
            return;
        }
        this.owner.pollCount++;
        AiDrawTaskPoller.pollStatus(this.owner);
    }

    @Override
    public void onSuccess(BeautifyResponse data) {
        boolean anyRunning;

        Call<EncodeResponseBody> apiCall = this.owner.pollCall;

        if (apiCall != null && apiCall.isCanceled()) {
            Logger2.log("onSuccess - cancel", "callTasksStatusQuery");
            return;
        }

        this.owner.pollCount++;
        HashMap hashMap = new HashMap();

        if (data != null) {
            // data.getTasks() must be non-null here. The loop records id to nurl and stops at the
            // first running task, so later tasks are left out of this round.
            Iterator<TasksStatusQueryData> it = data.getTasks().iterator();
            while (true) {
                if (!it.hasNext()) {
                    anyRunning = false;
                    break;
                }
                TasksStatusQueryData item = it.next();
                // If an ID repeats, only the last nurl seen for it is kept.
                hashMap.put(item.getId(), item.getNurl());
                if (item.getState().equals("running")) {
                    anyRunning = true;
                    break;
                }
            }
        } else {
            anyRunning = false;
        }

        if (anyRunning) {
            AiDrawTaskPoller.pollStatus(this.owner);
            return;
        }

        ObjectRef objectRef = new ObjectRef();
        objectRef.element = new StringBuilder();

        // 按任务 ID 排序后拼接结果，以逗号分隔
        Set set = hashMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(set, "<get-entries>(...)");
        Iterable<Map.Entry> sortedEntries = (Iterable<Map.Entry>) CollectionsKt.sortedWith((Iterable) set, new EntryKeyComparator());
        // Enough room for all entries, but never less than 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps the sorted order for joining.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : sortedEntries) {
            linkedHashMap.put((Integer) entry.getKey(), (String) entry.getValue());
        }

        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ((StringBuilder) objectRef.element).append((String) entry.getValue() + ",");
        }

        CharSequence charSequence = (CharSequence) objectRef.element;

        // An empty task list leaves the builder empty, so nothing is reported and polling stops.
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        StringBuilderSupplier resultLog = new StringBuilderSupplier(objectRef);

        Logger2.logLazy(resultLog);
        // Drops the trailing comma: entries a then b build a,b, and a,b is sent.
        String resultUrls = ((StringBuilder) objectRef.element).substring(0, ((StringBuilder) objectRef.element).length() - 1);

        Logger2.log(resultUrls, "tasksStatusQuery");

        AiDrawTaskPoller.Listener listener2 = this.owner.listener;
        if (listener2 != null){
            Intrinsics.checkNotNull(resultUrls);
            listener2.onSuccess(resultUrls);
        }
    }
}
