/*
 * Builds a multi-line text report for a failed task-list request: device and OS build values, the
 * activity's paging, filter and sort state, the request params, and the throwable's class,
 * message, cause chain and stack trace. The activity's fields are read when invoke runs, not at
 * construction, so the report shows the state at that moment.
 */
package app.ui.listeners;

import android.os.Build;

import com.milaren.asp.ui.index.BackgroundTasksActivity;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import json.JsonUtil;
import kotlin.jvm.internal.Lambda;
import kotlin.ExceptionsKt;
import kotlin.sequences.SequencesKt;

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
        // The cause chain starts at the outer throwable and walks getCause until null, joining
        // each summary with " <- ", e.g. "RuntimeException:a <- IOException:b"; limit -1 means no
        // truncation. Missing status or pageCount params print as "null".
        String report = new StringBuilder("keyword=ssl_task_list_failure\nbaseUrl=https://api.backend.example/\n").append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append(" sdk=").append(Build.VERSION.SDK_INT).append(" release=").append(Build.VERSION.RELEASE).append("\n").append("taskType=").append(activity.getFeatureGroup()).append(", status=").append(params.get("status")).append(", pageCount=").append(params.get("pageCount")).append(", pageSize=").append(activity.getPageSize()).append(", filterType=").append(activity.filterType).append(", filterValue=").append(activity.filterValue).append(", orderByType=").append(activity.sortType).append(", orderByValue=").append(activity.sortValue).append("\n").append("params=").append(JsonUtil.toJson(params)).append("\n").append("exception=").append(failure.getClass().getName()).append("\n").append("message=").append(failure.getMessage() != null ? failure.getMessage() : "").append("\n").append("causeChain=").append(SequencesKt.joinToString(SequencesKt.generateSequence(failure, CauseExtractor.INSTANCE), " <- ", "", "", -1, "...", ThrowableSummarizer.INSTANCE)).append("\n").append("stacktrace=").append(ExceptionsKt.stackTraceToString(failure)).toString();
        return report;
    }
}
