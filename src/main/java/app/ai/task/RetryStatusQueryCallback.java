/*
 * Handles one status reply while polling a background-removal job for RemoveBgUtilsNewV2. An error
 * counts as a poll and starts another round unless statusCall was cancelled. Only the first task
 * of a reply is read: running polls again and failed reports failure. Any other state splits that
 * task's nurl into a result URL and a path, loads the URL as a bitmap in the top activity, and
 * passes the path to BitmapLoadCallback.
 */
package app.ai.task;

import android.util.Log;

import retrofit2.Call;

import com.easy.core.AppConfig;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.BeautifyResponse;
import com.milaren.asp.response.TasksStatusQueryData;
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2;

import java.util.List;

import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import logging.Logger2;
import app.format2.ActivityUtil;

public final class RetryStatusQueryCallback extends NetCallback<BeautifyResponse> {
    public final RemoveBgUtilsNewV2 owner;

    public RetryStatusQueryCallback(RemoveBgUtilsNewV2 removeBgManager) {
        this.owner = removeBgManager;
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onError(String code, String msg, NetResponseBody netResponseBody) {
        Call<EncodeResponseBody> apiCall = this.owner.statusCall;
        // A cancelled call ends the loop here without changing pollCount or calling any callback.
        if (apiCall != null && apiCall.isCanceled()) {
            Log.i("callTasksStatusQuery", "onFailure - cancel");
            return;
        }
        this.owner.pollCount++;
        RemoveBgUtilsNewV2.pollStatus(this.owner);
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onSuccess(BeautifyResponse photoResultData) {
        RemoveBgUtilsNewV2 owner = this.owner;
        Call<EncodeResponseBody> apiCall = owner.statusCall;
        // keepLoading is checked only when a statusCall exists; when there is no call, the reply
        // is always processed.
        if (apiCall != null && (apiCall.isCanceled() || owner.keepLoading)) {
            Logger2.log("onSuccess - cancel", "callTasksStatusQuery");
            return;
        }
        // Counted before the state check, so running, failed and finished replies each add one.
        this.owner.pollCount++;
        BooleanRef booleanRef = new BooleanRef();
        BooleanRef booleanRef2 = new BooleanRef();

        String runningStatus;
        List<TasksStatusQueryData> list;
        TasksStatusQueryData task;
        // A null reply, a null task list or an empty list gives a null state, which matches
        // neither running nor failed and falls through to the result branch.
        if (photoResultData != null && (list = photoResultData.getTasks()) != null && (task = CollectionsKt.firstOrNull(list)) != null) {
            runningStatus = task.getState();
        } else {
            runningStatus = null;
        }

        // The match is case-sensitive, so RUNNING does not continue polling.
        if (StringsKt.equals(runningStatus, "running", false)) {
            Logger2.logLazy(ContinuePollingSupplier.INSTANCE);
            RemoveBgUtilsNewV2.pollStatus(this.owner);
            return;
        }

        String failedStatus;
        List<TasksStatusQueryData> list1;
        TasksStatusQueryData task1;
        if (photoResultData != null && (list1 = photoResultData.getTasks()) != null && (task1 = CollectionsKt.firstOrNull(list1)) != null) {
            failedStatus = task1.getState();
        } else {
            failedStatus = null;
        }

        if (StringsKt.equals(failedStatus, "failed", false)) {
            this.owner.onRemoveBgFailed();
            return;
        }

        // 结果字段为逗号分隔：第一项为结果地址，第二项为路径
        ObjectRef resultRef = new ObjectRef();
        String resultUrl;
        List<TasksStatusQueryData> list2;
        TasksStatusQueryData task2;
        String result;
        if (photoResultData != null && (list2 = photoResultData.getTasks()) != null && (task2 = CollectionsKt.firstOrNull(list2)) != null
                && (result = task2.getNurl()) != null) {
            // For nurl a.png,b/c this gives a.png; with no comma it gives the whole string.
            resultUrl = (String) CollectionsKt.getOrNull(StringsKt.split(result, new String[]{","}, false, 0), 0);
        } else {
            resultUrl = null;
        }
        resultRef.element = resultUrl;

        ObjectRef pathRef = new ObjectRef();
        String path = null;
        if (photoResultData != null) {
            List<TasksStatusQueryData> list3 = photoResultData.getTasks();
            if (list3 != null) {
                TasksStatusQueryData task3 = CollectionsKt.firstOrNull(list3);
                if (task3 != null) {
                    String result1 = task3.getNurl();
                    if (result1 != null) {
                        // When nurl has no comma, index 1 is absent and path stays null; a.png,b/c
                        // gives b/c.
                        path = (String) CollectionsKt.getOrNull(StringsKt.split(result1, new String[]{","}, false, 0), 1);
                    }
                }
            }
        }
        pathRef.element = path;

        Logger2.logLazy(new RemoveBgStatusSupplier(booleanRef, booleanRef2));
        Logger2.logLazy(new RemoveBgResultSupplier(resultRef));
        Logger2.logLazy(new RemoveBgPathSupplier(pathRef));

        // A blank or null URL sends an empty message through errorCallback, or does nothing if no
        // callback is set.
        if (ActivityUtil.isBlankOrNull((String) resultRef.element)) {
            Function1<? super String, Unit> function1 = this.owner.errorCallback;
            if (function1 == null) {
                return;
            }
            function1.invoke("");
            return;
        }

        Logger2.log(resultRef.element, "tasksStatusQuery");

        // Creates the AppConfig singleton on first use with double-checked locking, so
        // getTopActivity has an instance to call.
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

        // The bitmap is loaded in whichever activity is on top, not in one tied to this callback.
        ImageLoader.loadBitmapForActivity(appConfig.getTopActivity(), (String) resultRef.element, new BitmapLoadCallback(this.owner, pathRef));
    }
}
