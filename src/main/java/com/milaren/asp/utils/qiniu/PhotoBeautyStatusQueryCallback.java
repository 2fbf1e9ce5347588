/*
 * Handles one status-query reply for a PhotoBeautyTask. While any task reports running it calls
 * pollStatus for another round; once none does, it joins the result URLs in EntryKeyComparator2
 * order into a comma list and loads them as one bitmap through PhotoBeautyBitmapCallback. Errors
 * also lead to another poll unless the owner's call was cancelled, which ends with
 * onFailure(null). Each counted reply or error increments the owner's retryCount, which pollStatus
 * compares with maxRetries.
 */
package com.milaren.asp.utils.qiniu;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger2;
import app.ai.task.BuilderStringMessage;
import app.ai.task.EntryKeyComparator2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PhotoBeautyStatusQueryCallback extends NetCallback<BeautifyResponse> {

    /**
     * 当前对象所依附的实际对象
     */
    public final PhotoBeautyTask owner;

    public PhotoBeautyStatusQueryCallback(PhotoBeautyTask owner, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BeautifyResponse o) {
        BeautifyResponse beautifyResponse = (BeautifyResponse) o;
        // statusCancelled is only consulted when pendingRequest is non-null; a cancelled reply is
        // logged and changes nothing else.
        if (owner.pendingRequest != null && (owner.pendingRequest.isCanceled() || owner.statusCancelled)) {
            Logger2.logWithTag("onSuccess - cancel", "callTasksStatusQuery");
            return;
        }
        // Counted before the running check, so every uncancelled reply moves the owner toward
        // maxRetries.
        owner.retryCount++;
        HashMap idAndUrlMap = new HashMap<>();
        boolean allImageFinished = true;
        // A null response leaves allImageFinished true with an empty map, so the empty-builder
        // check below skips loading and no callback fires.
        if (beautifyResponse != null) {
            List<TasksStatusQueryData> data = beautifyResponse.getTasks();
            for (TasksStatusQueryData status : data) {
                // The entry is stored before its state is checked; the loop stops at the first
                // running task, and that map is then not used because another poll follows.
                idAndUrlMap.put(status.getId(), status.getNurl());
                if (status.getState().equals("running")) {
                    allImageFinished = false;
                    break;
                }
            }
        }
        if (!allImageFinished) {
            PhotoBeautyTask.pollStatus(owner);
        } else {
            ObjectRef imageUrl = new ObjectRef<StringBuilder>();
            imageUrl.element = new StringBuilder();
            Set entryList = idAndUrlMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entryList, "<get-entries>(...)");
            Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) entryList, new EntryKeyComparator2<>());
            // Capacity is mapCapacity of the entry count with a floor of 16, e.g. 3 entries give
            // 5, raised to 16.
            LinkedHashMap mutableMap = new LinkedHashMap<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)) < 16 ? 16 : MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            for (Object obj : iterable) {
                mutableMap.put((Integer)((Map.Entry) obj).getKey(), (String)((Map.Entry) obj).getValue());
            }
            // Each URL gets a trailing comma, so entries x then y build "x,y,".
            for (Map.Entry next : (Set<Map.Entry>) mutableMap.entrySet()) {
                ((StringBuilder) imageUrl.element).append((String) next.getValue() + ",");
            }
            CharSequence builderText = (CharSequence) imageUrl.element;
            if (builderText != null && builderText.length() != 0) {
                Logger2.logLazy(new BuilderStringMessage(imageUrl));
                // Drops the final comma: "x,y," becomes "x,y".
                String imageUrlList = ((StringBuilder)imageUrl.element).substring(0, ((StringBuilder)imageUrl.element).length() - 1);
                Logger2.logWithTag(imageUrlList, "tasksStatusQuery");
                // Double-checked creation under the class lock makes sure AppConfig.instance
                // exists before its top activity is read.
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
                // The whole comma-joined string is the load source; the result goes to a new
                // PhotoBeautyBitmapCallback bound to the same owner.
                ImageLoader.loadBitmapForActivity(appConfig.getTopActivity(), imageUrlList, new PhotoBeautyBitmapCallback(owner));
            }
        }
    }

    @Override
    public void onError(String type, String msg, NetResponseBody errorMsg) {
        // Unlike onSuccess, a cancelled error notifies onFailure(null), and statusCancelled alone
        // is not checked here.
        if (owner.pendingRequest != null && owner.pendingRequest.isCanceled()) {
            Log.i("callTasksStatusQuery", "onFailure - cancel");
            PhotoBeautyTask.PhotoBeautyCallback callback = owner.callback;
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        owner.retryCount++;
        PhotoBeautyTask.pollStatus(owner);
    }
}
