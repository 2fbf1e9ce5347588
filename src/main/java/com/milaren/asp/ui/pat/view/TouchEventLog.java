/*
 * Wraps a touch event and the progress bar view in a zero-argument function that, when invoked,
 * returns one text line with the action code, the view's clicked flag and its range start. The
 * view fields are read at invocation, not at construction.
 */
package com.milaren.asp.ui.pat.view;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TouchEventLog extends Lambda<Object> implements Function0<Object> {
    private final MotionEvent event;
    private final VideoProgressBarView view;

    TouchEventLog(MotionEvent event, VideoProgressBarView view) {
        super(0);
        this.event = event;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return "----      "
                + this.event.getAction()
                + "      "
                + this.view.clicked
                + "   ------------           "
                + this.view.get_startPosition()
                + " -";
    }
}
