/*
 * Zero-argument lambda that builds a log message from the preview activity's video path. The path
 * is read each time the lambda is invoked, not when it is constructed.
 */
package app.video.preview;

import app.listeners2.PathJoiner;

import com.milaren.asp.ui.pat.video.PreviewActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InitVideoDataMessage extends Lambda<Object> implements Function0<Object> {
    public final PreviewActivity activity;

    public InitVideoDataMessage(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The prefix, the current path and two trailing spaces go to PathJoiner.appendStrings, and
        // its result is returned.
        return PathJoiner.appendStrings(new StringBuilder("initVideoData    "), activity.getVideoPath(), "  ");
    }
}
