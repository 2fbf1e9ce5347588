/*
 * Supplies a log line with the view's current real state, prefixing a fixed label to the stored
 * string; null prints as "null".
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StateLog extends Lambda<Object> implements Function0<Object> {

    public final String state;

    public StateLog(String state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return " bodyView  当前真实状态: " + this.state;
    }
}
