/*
 * Builds a one-line debug message describing a task item being opened. The string is assembled
 * only when invoke is called, not when the object is created.
 */
package app.ui.listeners;

import com.milaren.asp.bean.ApiTaskListItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatGroupDebugMessage extends Lambda<Object> implements Function0<Object> {
    public final ApiTaskListItem localGroup;
    public final String originalUrl;
    public final String localPayload;

    public FeatGroupDebugMessage(ApiTaskListItem localGroup, String originalUrl, String localPayload) {
        super(0);
        this.localGroup = localGroup;
        this.originalUrl = originalUrl;
        this.localPayload = localPayload;
    }

    @Override
    public final Object invoke() {
        // Each item field is guarded separately. With a null item the message reads
        // localGroup=null status=null taskId=null gid=null, followed by the URL and payload, which
        // also print as null when absent.
        return "openFeatGroup localGroup=" + (localGroup != null ? localGroup.getLocalGroup() : null) + " status=" + (localGroup != null ? Integer.valueOf(localGroup.getStatus()) : null) + " taskId=" + (localGroup != null ? localGroup.getTaskId() : null) + " gid=" + (localGroup != null ? localGroup.getGid() : null) + " originalUrl=" + originalUrl + " localPayload=" + localPayload;
    }
}
