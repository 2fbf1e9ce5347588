/*
 * Supplies a log text with the captured progress value, built only on invoke. For example, 40
 * gives "setProgressAe --------------  40".
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetProgressAeMessage extends Lambda<Object> implements Function0<Object> {

    public final int progress;

    public SetProgressAeMessage(int progress) {
        super(0);
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        return "setProgressAe --------------  " + progress;
    }
}
