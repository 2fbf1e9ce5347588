/*
 * Zero-argument lambda that produces a log line with the preview activity's video path. The path
 * is read each time the lambda is invoked.
 */
package app.video.preview;

import com.milaren.asp.ui.pat.video.PreviewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VideoPathMessage extends Lambda<Object> implements Function0<Object> {
    public final PreviewActivity activity;

    public VideoPathMessage(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return "mPath   " + activity.getVideoPath();
    }
}
