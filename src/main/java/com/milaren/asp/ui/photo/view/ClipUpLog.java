/*
 * Shared single instance of a no-argument supplier that returns a fixed clip-up log line; it holds
 * no state.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClipUpLog extends Lambda<Object> implements Function0<Object> {

    public static final ClipUpLog INSTANCE = new ClipUpLog();

    public ClipUpLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "BodyView CLIP UP";
    }
}
