/*
 * Lazily builds a log line describing the parsed intent data. It reads the activity's
 * originalImageUrl and localPayload at invoke time and reports only the length of the task-items
 * JSON, not its content.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParseIntentLogMessage extends Lambda<Object> implements Function0<Object> {
    public final SolvoRiaResultActivity activity;
    public final String taskItemsJson;

    @Override
    public final Object invoke() {
        SolvoRiaResultActivity resulttaskentity = this.activity;
        // taskItemsJson must be non-null here, since length() is called on it.
        return "parseIntentData originalImageUrl=" + resulttaskentity.originalImageUrl + " localPayload=" + resulttaskentity.localPayload + " taskItemsJsonLength=" + this.taskItemsJson.length();
    }

    public ParseIntentLogMessage(SolvoRiaResultActivity fineshootingresultactivity, String taskItemsJson) {
        super(0);
        this.activity = fineshootingresultactivity;
        this.taskItemsJson = taskItemsJson;
    }
}
