/*
 * Supplies a fixed log text marking a sensor change. The shared INSTANCE lets callers reuse one
 * object instead of making one per event.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SensorChangedMessage extends Lambda<Object> implements Function0<Object> {

    public static final SensorChangedMessage INSTANCE = new SensorChangedMessage();

    public SensorChangedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onSensorChanged";
    }
}
