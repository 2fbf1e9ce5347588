/*
 * Returns a fixed log message mentioning the downLoadPic flow; TasksStatusPollCallback logs it
 * when the loading dialog was cancelled before the result image is fetched.
 */
package app.ai.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CancelDownloadPicFlowLog extends Lambda<Object> implements Function0<Object> {
    public static final CancelDownloadPicFlowLog INSTANCE = new CancelDownloadPicFlowLog();

    public CancelDownloadPicFlowLog() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Object invoke() {
        return "取消了流程downLoadPic";
    }
}
