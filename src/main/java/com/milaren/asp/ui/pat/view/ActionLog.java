/*
 * Wraps a touch event in a zero-argument function that, only when invoked, builds a dashed text
 * line ending in the event's action code.
 */
package com.milaren.asp.ui.pat.view;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActionLog extends Lambda<Object> implements Function0<Object> {
    private final MotionEvent event;

    ActionLog(MotionEvent event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        return "--------------------- " + this.event.getAction();
    }
}
