/*
 * Lazily builds a log line for a clip-down touch: invoking it returns text with the stored event's
 * x and y, read when invoke runs.
 */
package com.milaren.asp.ui.photo.view;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClipDownLog extends Lambda<Object> implements Function0<Object> {

    public final MotionEvent event;

    public ClipDownLog(MotionEvent motionEvent) {
        super(0);
        this.event = motionEvent;
    }

    @Override
    public final Object invoke() {
        return "BodyView CLIP DOWN x=" + this.event.getX() + " y=" + this.event.getY();
    }
}
