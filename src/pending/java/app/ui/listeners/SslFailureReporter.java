package app.ui.listeners;

import android.os.Build;

import com.milaren.asp.ui.index.BackgroundTasksActivity;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import json.JsonUtil;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a text report for a failed task-list request, covering device, query state, parameters
 * and the error.
 */
public final class SslFailureReporter extends Lambda<Object> implements Function0<Object> {

    public final BackgroundTasksActivity activity;
    public final Map<String, String> params;
    public final Throwable error;

    public SslFailureReporter(BackgroundTasksActivity activity, Map<String, String> params, Throwable error) {
        super(0);
        this.activity = activity;
        this.params = params;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Throwable failure = error;
        // The cause chain is listed with " <- " between entries and ends at the first null cause;
        // 30 is passed as the last argument of that join.
        String report = new StringBuilder("keyword=ssl_task_list_failure\nbaseUrl=https://api.backend.example/\n").append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append(" sdk=").append(Build.VERSION.SDK_INT).append(" release=").append(Build.VERSION.RELEASE).append("\n").append("taskType=").append(activity.taskType).append(", status=").append(activity.status).append(", pageCount=").append(activity.pageCount).append(", pageSize=").append(activity.pageSize).append(", filterType=").append(activity.filterType).append(", filterValue=").append(activity.filterValue).append(", orderByType=").append(activity.orderByType).append(", orderByValue=").append(activity.orderByValue).append("\n").append("params=").append(JsonUtil.toJson(params)).append("\n").append("exception=").append(failure.getClass().getName()).append("\n").append("message=").append(failure.getMessage() != null ? failure.getMessage() : "").append("\n").append("causeChain=").append(rq.r_2.v(rq.m_2.t(failure, CauseExtractor.INSTANCE), " <- ", ThrowableSummarizer.INSTANCE, 30)).append("\n").append("stacktrace=").append(b2.c0_2.j0(failure)).toString();
        return report;
    }
}
